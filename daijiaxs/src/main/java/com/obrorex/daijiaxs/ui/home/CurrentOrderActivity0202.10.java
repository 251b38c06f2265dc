package com.obrorex.daijiaxs.ui.home;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import com.amap.api.maps.AMap;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.obrorex.daijiaxs.CoreApp;
import com.obrorex.daijiaxs.MainActivity;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.Shuju;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.daijia.event.DengTime;
import com.obrorex.daijiaxs.daijia.event.LocationEvent;
import com.obrorex.daijiaxs.daijia.event.LuyinEvent;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.http.api.getDangqian;
import com.obrorex.daijiaxs.hao.lx.RideRouteOverlay;
import com.obrorex.daijiaxs.hao.utils.NetUtil;
import com.obrorex.daijiaxs.hao.voice.recorder.RecordHelper;
import com.flyco.roundview.RoundTextView;
import com.google.android.material.snackbar.Snackbar;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.yanzhenjie.permission.AndPermission;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

public final class CurrentOrderActivity0202 extends BaseActivity implements INaviInfoCallback,
        RouteSearch.OnRouteSearchListener {

    /**
     * This flag is static, so its value is shared by every instance and gates route planning for
     * all of them.
     */
    public static boolean zq = true;

    getDangqian.Bean orderInfo;

    AMap aMap;

    boolean havedata = false;
    boolean havedataing = false;
    boolean ss;
    boolean dianjijs = false;
    boolean dq;

    @BindView(R.id.mDengdai)
    RoundTextView mDengdai;

    Dialog ly;

    Snackbar a;


    long currentMillis12111 = 0L;
    long currentMillis12 = 0L;

    @Subscribe
    public void onLocationChange(LocationEvent loginEvent) {
        // When dq is set and the network is down, the handler stops here, so recording checks and
        // route planning wait until the network returns.
        if (dq && !NetUtil.isNetworkAvailable(CurrentOrderActivity0202.this)) {
            a.show();
            return;
        }
        if (a != null) {
            a.dismiss();
        }
        //录音
        if (Config.isluyin || Shuju.useluyin) {
            // Request code 2 matches the branch in onRequestPermissionsResult that starts
            // recording once access is granted.
            checkLuyin(2);
        }
        if (Config.isluyin || Shuju.useluyin) {
            if (MainActivity.recordManager != null) {
                // The start event is posted only while the recorder is idle, dianjijs is false and
                // a current order id exists, so repeated location events do not start recording
                // twice.
                if (MainActivity.recordManager.getState() == RecordHelper.RecordState.IDLE) {
                    if (dianjijs == false) {
                        if (UserCache.getInstance().getDangqianId() > 0) {
                            EventBus.getDefault().post(new LuyinEvent(11));
                        }
                    }
                }
            }
        }

        long currentMillis1 = System.currentTimeMillis();
        if (currentMillis1 - currentMillis12111 > 300) {//如果两次时间小于300ms，就略过当前
            if (havedata == false) {
                if (UserCache.getInstance().isLogin() && havedataing == false) {
                    getData();//获取订单信息
                }
            }
            // The timestamp advances even when getData is skipped because data is already loaded
            // or loading.
            currentMillis12111 = currentMillis1;
        }
        // Falls back to the cached current order id when there is no order info or its id is not
        // positive.
        String oid = "";
        if (orderInfo != null) {
            if (orderInfo.getData() != null) {
                if (orderInfo.getData().getId() > 0) {
                    oid = orderInfo.getData().getId() + "";
                } else {
                    oid = UserCache.getInstance().getDangqianId() + "";
                }
            } else {
                oid = UserCache.getInstance().getDangqianId() + "";
            }
        } else {
            oid = UserCache.getInstance().getDangqianId() + "";
        }

        long currentMillis = System.currentTimeMillis();
        // The route is replanned at most once every 9100 ms, and only while fuwu is false, the
        // order oid is not marked as arrived, and zq is true.
        if (currentMillis - currentMillis12 > 9100 && Shuju.fuwu == false && UserCache.getInstance().isDaoda("" + oid) == false
                && zq) {
            if (UserCache.getInstance().isLogin() && orderInfo != null) {
                if (orderInfo.getData() != null) {
                    if (orderInfo.getData().getQijing() != null) {//规划路线
                        // A qijing value without a comma or with a non-numeric part throws here,
                        // and the exception is swallowed, so no route is drawn on this tick.
                        try {
                            String ss[] = orderInfo.getData().getQijing().split(",");
                            // The qijing string is read as "longitude,latitude": index 1 becomes
                            // the latitude and index 0 the longitude, so "116.40,39.90" gives the
                            // point (39.90, 116.40).
                            LatLonPoint sp2 = new LatLonPoint(Double.parseDouble(ss[1]), Double.parseDouble(ss[0]));
                            LatLonPoint mp2 = new LatLonPoint(UserCache.getInstance().getLat(), UserCache.getInstance().getLng());

                            if (aMap == null) {
                                setUpMapIfNeeded();
                            }
                            // Earlier overlays are removed before each search so that routes from
                            // previous ticks do not pile up on the map.
                            aMap.clear();
                            searchRouteResult1(mp2, sp2);//起点规划
                        } catch (Exception e) {

                        }
                    }
                }
            }

            // This runs even when no route was searched, so the next attempt waits another 9100 ms
            // in every case.
            currentMillis12 = currentMillis;
        }
    }

    @Subscribe
    public void onDengTime(DengTime loginEvent) {
    }


    /**
     * This receives every String event on the bus. Only the two known values change the button,
     * and only when usexingshibudengdai is on.
     */
    @Subscribe
    public void onDengd(String sss) {
        if (!TextUtils.isEmpty(sss)) {
            if (Shuju.usexingshibudengdai) {
                if (sss.equals("dengdaizhong")) {
                    mDengdai.setText("暂停等待");
                    mDengdai.getDelegate().setStrokeColor(getResources().getColor(R.color.lang1));
                    mDengdai.getDelegate().setBackgroundColor(getResources().getColor(R.color.lang1));
                } else if (sss.equals("weidengdai")) {
                    mDengdai.setText("开始等待");
                    mDengdai.getDelegate().setStrokeColor(getResources().getColor(R.color.lang));
                    mDengdai.getDelegate().setBackgroundColor(getResources().getColor(R.color.lang));
                }
            }

        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        setTitle("");
        setRight("");
        setLeftImage(R.mipmap.xinhaoqiang, Color.parseColor("#2efd81"), "GPS信号强");
        setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 closes this screen when the returned flag is positive.
        if (requestCode == 2 && data != null) {
            if (data.getIntExtra("flag", 0) > 0) {
                finish();
            }
        }
    }


    /**
     * 判断是否有录音权限，没有则弹窗申请
     */
    private void checkLuyin(final int flag) {
        boolean hasCallPermission = AndPermission.hasPermission(CoreApp.getCoreApp(), Manifest.permission.RECORD_AUDIO);
        if (!hasCallPermission) {
            // A prompt that is already showing is kept, so frequent location events do not stack
            // dialogs.
            if (ly != null && ly.isShowing()) {
            } else {
                ly = new android.app.AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("需要获取录音权限")
                        .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                            @RequiresApi(api = Build.VERSION_CODES.M)
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, flag);
                                }
                                dialog.dismiss();
                            }
                        }).create();
                // The dialog cannot be cancelled, so the "设置" button is the only way to close it.
                // Below API 23 that button only dismisses it.
                ly.setCanceledOnTouchOutside(false);
                ly.setCancelable(false);
                if (!ly.isShowing()) {
                    ly.show();
                }
            }
        } else {
            // Once the permission is held, any prompt still showing is closed.
            if (ly != null && ly.isShowing()) {
                ly.dismiss();
            }
        }
    }

    boolean first = true;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2) {
            int suuu = 0;
            for (int i : grantResults) {
                if (i == 0) {
                    suuu++;
                }
            }
            // A value of 0 is PackageManager.PERMISSION_GRANTED. An empty result array also passes
            // this check, because 0 equals its length.
            if (suuu == grantResults.length) {
                if (Config.isluyin || Shuju.useluyin) {
                    if (UserCache.getInstance().getDangqianId() > 0) {
                        // first limits this start event to once per activity instance.
                        if (first) {
                            EventBus.getDefault().post(new LuyinEvent(11));
                            first = false;
                        }
                    }
                }
            } else {
                // If any permission is denied, the user is sent to the settings screen instead.
                XXPermissions.startPermissionActivity(this, permissions);//转跳到权限设置界面
            }
        }
    }

    @Override
    public void onArriveDestination(boolean b) {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {

    }

    @Override
    public void onReCalculateRoute(int i) {

    }

    @Override
    public void onExitPage(int i) {

    }

    @Override
    public void onStrategyChanged(int i) {

    }

    @Override
    public View getCustomNaviView() {
        return null;
    }

    @Override
    public View getCustomNaviBottomView() {
        return null;
    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void onNaviDirectionChanged(int i) {

    }

    @Override
    public void onDayAndNightModeChanged(int i) {

    }

    @Override
    public void onBroadcastModeChanged(int i) {

    }

    @Override
    public void onScaleAutoChanged(boolean b) {

    }

    /**
     * Only the first path is drawn. Failure codes other than 3003 and 3001 are ignored without a
     * message.
     */
    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (rideRouteResult != null && rideRouteResult.getPaths() != null) {
                if (rideRouteResult.getPaths().size() > 0) {
                    List<RidePath> paths = rideRouteResult.getPaths();
                    RidePath ridePath = paths.get(0);

                    RideRouteOverlay rideRouteOverlay = new RideRouteOverlay(
                            this, aMap, ridePath,
                            rideRouteResult.getStartPos(),
                            rideRouteResult.getTargetPos());
                    rideRouteOverlay.setNodeIconVisibility(false);
                    rideRouteOverlay.removeFromMap();
                    rideRouteOverlay.addToMap();
                    rideRouteOverlay.zoomToSpan();
                }
            }
        } else if (rCode == 3003) {
            ToastUtils.show("算路起点、终点距离过长，无法规划路线");
        } else if (rCode == 3001) {
            ToastUtils.show("规划点（包括起点、终点、途经点）附近搜不到路，无法规划路线");
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int rCode) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int rCode) {

    }

    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onGetNavigationText(String s) {
    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onStopSpeaking() {
    }


    @Override
    protected int getContentViewId() {
        return R.layout.currentorder;
    }


    @Override
    public View getCustomMiddleView() {
        return null;
    }
}
