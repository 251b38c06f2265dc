package com.obrorex.daijiaxs.ui.home;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import com.amap.api.maps.AMap;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.obrorex.daijiaxs.CoreApp;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.Shuju;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.daijia.event.DengTime;
import com.obrorex.daijiaxs.daijia.event.LuyinEvent;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.event.CaijiEvent;
import com.obrorex.daijiaxs.hao.http.api.getDangqian;
import com.obrorex.daijiaxs.hao.lx.RideRouteOverlay;
import com.obrorex.daijiaxs.hao.utils.AppUtils;
import com.flyco.roundview.RoundTextView;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.yanzhenjie.permission.AndPermission;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//当前订单
public final class CurrentOrderActivity extends BaseActivity
        implements INaviInfoCallback, RouteSearch.OnRouteSearchListener {

    @BindView(R.id.mDengdai)
    RoundTextView mDengdai;
    AMap aMap;
    //权限弹框
    Dialog ly;
    getDangqian.Bean orderInfo;
    boolean ss;
    boolean first;


    /**
     * Receives every String posted on the bus. Empty strings and any value other than the two
     * waiting states are ignored.
     */
    @Subscribe
    public void onDengd(String status) {
        if (TextUtils.isEmpty(status)) {
            return;
        }
        // The waiting button is updated only while Shuju.usexingshibudengdai is on.
        if (!Shuju.usexingshibudengdai) {
            return;
        }
        // While waiting, the button offers to pause. While not waiting, it offers to start.
        if (status.equals("dengdaizhong")) {
            mDengdai.setText("暂停等待");
            mDengdai.getDelegate()
                    .setStrokeColor(getResources().getColor(R.color.lang1));
            mDengdai.getDelegate()
                    .setBackgroundColor(getResources().getColor(R.color.lang1));
        } else if (status.equals("weidengdai")) {
            mDengdai.setText("开始等待");
            mDengdai.getDelegate()
                    .setStrokeColor(getResources().getColor(R.color.lang));
            mDengdai.getDelegate()
                    .setBackgroundColor(getResources().getColor(R.color.lang));
        }
    }

    @Subscribe
    public void onDengTime(DengTime dengTime) {

    }

    @Subscribe
    public void onCaijiEvent(CaijiEvent event) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every onStart, so the title, right text and GPS indicator are reset each
        // time the page comes back to the foreground.
        setTitle("");
        setRight("");
        setLeftImage(R.mipmap.xinhaoqiang, Color.parseColor("#2efd81"), "GPS信号强");
        setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopupWindow();
            }
        });
    }
    
    
    private void checkLuyin(int backgroundLocationRequestCode) {
        boolean hasLuyinPermission =
                AndPermission.hasPermission(CoreApp.getCoreApp(), "android.permission.RECORD_AUDIO");
        if (!hasLuyinPermission) {
            // 如果当前页面未拥有录音权限，需要显示弹框提醒用户授权该权限
            if (ly != null && ly.isShowing()) {
                // 不需要重复显示弹窗
                return;
            }
            AlertDialog alertDialog =
                    new AlertDialog.Builder(this).setTitle("提示").setMessage("需要获取录音权限")
                            .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dlg, int which) {
                                    // Runtime permission requests exist only from API 23 on. On
                                    // older versions the button just closes the dialog.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        // 请求录音权限
                                        requestPermissions(new String[]{"android.permission.RECORD_AUDIO"},
                                                backgroundLocationRequestCode);
                                    }
                                    dlg.dismiss();
                                }
                            }).create();
            // Back and outside touches cannot close the dialog, so the user has to press the
            // settings button.
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
            // Kept in ly so a later call neither stacks a second dialog nor fails to close this
            // one once the permission is held.
            ly = alertDialog;
            if (!ly.isShowing()) {
                ly.show();
            }
        } else {
            // 当前已有录音权限
            // 判断如果弹窗不为空且正在显示中，则关闭弹窗
            if (ly != null && ly.isShowing()) {
                ly.dismiss();
            }
        }
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode,String[] permissions,int[] grantResults){
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        // Only results for request code 2 are handled here. checkLuyin passes its caller's code
        // straight through, so its prompt reaches this branch only when it is called with 2.
        if (requestCode == 2){
            // Counts the granted entries (PERMISSION_GRANTED is 0). Recording may continue only if
            // every requested permission was granted.
            int rt = 0;
            for (int x : grantResults) {
                if (x == 0) {
                    rt++;
                }
            }
            if (rt == grantResults.length) {
                // Recording is started only when a recording switch is on and there is a current
                // order with an id above 0.
                if (Config.isluyin || Shuju.useluyin) {
                    if (UserCache.getInstance().getDangqianId() > 0) {
                        // The first flag makes LuyinEvent(11) post once. It is cleared right
                        // after, so later grants do not post it again.
                        if (first) {
                            EventBus.getDefault().post(new LuyinEvent(11));
                            first = false;
                        }
                    }
                }

            } else {
                // On any denial the user is sent to the system permission settings for the same
                // permissions.
                XXPermissions.startPermissionActivity(this,permissions);
            }
        }
    }

    @Override
    public View getCustomMiddleView() {
        // The middle navigation view is the call-customer dialog layout.
        return getCustomView(0);
    }

    /**
     * 获取自定义 底部view
     */
    @Override
    public View getCustomNaviBottomView() {
        return null;
    }

    /**
     * 获取自定义view
     */
    @Override
    public View getCustomNaviView() {
        return null;
    }

    private View getCustomView(int position) {
        View view = null;
        // Only position 0 builds a view. Any other position returns null.
        switch (position) {
            case 0:
                view = LayoutInflater.from(this)
                        .inflate(R.layout.dlg_callphone, null, false);
                view.findViewById(R.id.mOk).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        callphone();
                    }
                });
                break;
        }
        return view;
    }

    private void callphone() {
        // If the order is not loaded yet, the user is asked to retry and a reload starts. The call
        // is not placed automatically once loading finishes.
        if (orderInfo != null && orderInfo.getData() != null) {
            if (!TextUtils.isEmpty(orderInfo.getData().getMobile())) {
                AppUtils.callPhoneKehu(this, orderInfo.getData().getMobile());
            } else {
                ToastUtils.show("未发现手机号");
            }
        } else {
            ToastUtils.show("数据加载中，请重试");
            getData();
        }
    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onGetNavigationText(String s) {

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
    public void onArriveDestination(boolean b) {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onStopSpeaking() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onScaleAutoChanged(boolean b) {

    }

    @Override
    public void onNaviDirectionChanged(int i) {

    }

    @Override
    public void onBroadcastModeChanged(int i) {

    }

    @Override
    public void onInitNaviFailure() {

    }

    //路线计算
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    //路线计算
    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

    }

    //路线计算
    @Override
    public void onRideRouteSearched(RideRouteResult result, int i) {
        // 1000 is the success code, and only the first returned path is drawn. Codes other than
        // 1000, 3003 and 3001 show nothing.
        if (i == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    final RidePath ridePath = result.getPaths().get(0);
                    RideRouteOverlay rideRouteOverlay = new RideRouteOverlay(this, aMap, ridePath,
                            result.getStartPos(), result.getTargetPos());
                    // Draws the path without node icons, then zooms the map so the whole route
                    // fits.
                    rideRouteOverlay.setNodeIconVisibility(false);
                    rideRouteOverlay.removeFromMap();
                    rideRouteOverlay.addToMap();
                    rideRouteOverlay.zoomToSpan();
                }

            }
        } else if (i == 3003) {
            ToastUtils.show("算路起点、终点距离过长，无法规划路线");
        } else if (i == 3001) {
            ToastUtils.show("规划点（包括起点、终点、途经点）附近搜不到路，无法规划路线");
        }
    }

    //路线计算
    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onDayAndNightModeChanged(int i) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void onStrategyChanged(int i) {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.currentorder;
    }
}
