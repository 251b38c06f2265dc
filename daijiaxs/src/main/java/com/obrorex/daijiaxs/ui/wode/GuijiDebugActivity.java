/*
 * Loads a user's track points for a chosen time window and draws them on an AMap map. A logged-in
 * user can then inspect, drag-edit and upload the points. getD requires startTime and endTime from
 * the pickers, then getGuiji queries TrackChaxun and fills mAllList, pointall and pointallinfo.
 * drawLine renders start and end markers, and a later tap on title calls drawLine1, which adds one
 * draggable, clickable marker per point. Long-pressing mCha toggles customMode, in which drags and
 * mCha taps rebuild the line from mAllList, and long-pressing title uploads mAllList for an order
 * id. getWebGuiji feeds a second point set into drawLine2, and onWaiEvent totals km values over a
 * counted series of WaiEvent posts.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.DPoint;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.track.query.entity.Point;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.Shuju;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.daijia.event.WaiEvent;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.http.api.upHuiji;
import com.obrorex.daijiaxs.hao.http.api.upHuiji1;
import com.obrorex.daijiaxs.hao.http.api.webguiji;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.service.TrackChaxun;
import com.obrorex.daijiaxs.hao.service.TrackTools;
import com.obrorex.daijiaxs.hao.utils.DateTimeHelper;
import com.obrorex.daijiaxs.hao.utils.Lisan;
import com.obrorex.daijiaxs.hao.utils.MapInfoWinAdapter;
import com.obrorex.daijiaxs.hao.utils.Wailicheng;
import com.obrorex.daijiaxs.hao.view.ViewUtil;
import com.obrorex.daijiaxs.hao.voice.utils.file.FileManager;
import com.example.zhouwei.library.CustomPopWindow;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.config.MDialogConfig;
import com.maning.mndialoglibrary.listeners.OnDialogDismissListener;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields below are shared by the click handlers, the query callbacks and the draw methods.
 * Each handler reads whatever the last query or edit left in them.
 */
public final class GuijiDebugActivity extends BaseActivity {

    /**
     * Obtained from mapView in onCreate. Every draw, clear and camera call in this class goes
     * through it.
     */
    AMap aMap;
    @BindView(R.id.map)
    MapView mapView;
    /**
     * The editable point list. getGuiji refills it, marker drags change its coordinates, mCha taps
     * replace it with the result of Lisan.getAllPoints, and the title long-press uploads it.
     */
    ArrayList<Point> mAllList = new ArrayList<>();

    /**
     * Passed as the uid to getD. While it is empty, getD uses the mUid text, or the cached uid
     * when that is empty too.
     */
    String uids = "";
    /**
     * While this is empty, the title long-press takes the order id from the mOid field instead.
     */
    String oid = "";
    String debugtod = "";

    @BindView(R.id.left_back)
    TextView leftBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_ok)
    TextView rightOk;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.tvDistance)
    TextView tvDistance;

    @BindView(R.id.tvFee)
    TextView tvFee;
    @BindView(R.id.mS)
    TextView mS;
    @BindView(R.id.mE)
    TextView mE;
    @BindView(R.id.mCC)
    TextView mCC;
    @BindView(R.id.mAll)
    LinearLayout mAll;

    @BindView(R.id.mTrid)
    TextView mTrid;

    @BindView(R.id.mCha)
    TextView mCha;


    @BindView(R.id.mUid)
    EditText mUid;
    @BindView(R.id.mToken)
    EditText mToken;
    @BindView(R.id.mCity)
    EditText mCity;
    /**
     * Only its null state matters to the dialog helpers. Showing, checking and dismissing the
     * progress go through static MProgressDialog calls.
     */
    MProgressDialog myDia;
    @BindView(R.id.mXx)
    TextView mXx;
    @BindView(R.id.mWaidata)
    EditText mWaidata;
    @BindView(R.id.mOid)
    EditText mOid;

    /**
     * Starts this activity with an empty bundle through ActivityUtils, so it needs no extras.
     */
    public static void open() {
        Bundle bundle = new Bundle();
        ActivityUtils.startActivity(bundle, GuijiDebugActivity.class);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_guiji1;
    }

    CustomPopWindow mCustomPopWindow;
    CustomPopWindow mCustomPopWindow1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();

        // The map is fetched and its camera placed before mapView.onCreate runs. It starts on the
        // cached user position at zoom 17 with no tilt or bearing.
        aMap = mapView.getMap();
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new
                CameraPosition(new
                LatLng(UserCache.getInstance().getLat(), UserCache.getInstance().getLng()),
                17, 0, 0)));

        mapView.onCreate(savedInstanceState);
        // The custom style is applied only when Shuju.mapyangshi is set and both style files exist
        // under FileManager.getZiyuanPath(). Any exception here is swallowed, so the map keeps its
        // default style.
        if (Shuju.mapyangshi) {
            try {
                String styleDataPath =
                        FileManager.getZiyuanPath() + "style" + ".data";
                String styleExtraPath =
                        FileManager.getZiyuanPath() + "style_extra" + ".data";
                if (fileIsExists(styleDataPath) && fileIsExists(styleExtraPath)) {
                    aMap.setCustomMapStyle(new CustomMapStyleOptions()
                            .setEnable(Shuju.mapyangshi)
                            .setStyleDataPath(styleDataPath)
                            .setStyleExtraPath(styleExtraPath));
                }
            } catch (Exception e) {

            }
        }
        // Only the drag-end callback does anything. Start and in-progress drags are ignored.
        aMap.setOnMarkerDragListener(new AMap.OnMarkerDragListener() {
            @Override
            public void onMarkerDragStart(Marker marker) {
            }

            @Override
            public void onMarkerDrag(Marker marker) {
            }

            @Override
            public void onMarkerDragEnd(Marker marker) {
                // Edits apply only in custom mode, toggled by long-pressing mCha. The marker
                // period less one serves as the index into mAllList, so this relies on markers
                // placed by drawLine1.
                if (customMode) {
                    int i = marker.getPeriod() - 1;
                    if (mAllList != null && i >= 0 && i < mAllList.size()) {
                        mAllList.get(i).setLat(marker.getPosition().latitude);
                        mAllList.get(i).setLng(marker.getPosition().longitude);

                        // The LatLng list is rebuilt from every point in mAllList, not only the
                        // dragged one. The map is cleared first, so the old markers and line do
                        // not stay under the new drawing.
                        ArrayList<LatLng> latlngList = new ArrayList<>();
                        for (Point latLng3 : mAllList) {
                            LatLng latLng2 = new LatLng(latLng3.getLat(), latLng3.getLng());
                            latlngList.add(latLng2);
                        }
                        aMap.clear();
                        drawLine(latlngList);
                        // Rebinding the title tap makes the next tap draw per-point markers at the
                        // edited positions rather than at the positions from the last query.
                        title.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                drawLine1(latlngList);
                            }
                        });
                    }
                }
            }
        });


        // mS sets startTime and mE sets endTime through the picker. Picking alone starts no query.
        mS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initStartTimePicker(1);
            }
        });
        // A tap clears the distance text, and a long press hands the current text to c2c.
        mCC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCC.setText("");
            }
        });
        mCC.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                c2c(GuijiDebugActivity.this, mCC.getText().toString());

                return true;
            }
        });
        mE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initStartTimePicker(2);
            }
        });


        // A long press on the right button starts the web track query with an empty string
        // argument, and the result is drawn by getWebGuiji's callback.
        rightOk.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                getWebGuiji("");
                ToastUtils.show("WEB轨迹");

                return true;
            }
        });

        // Outside customMode a tap does nothing. In customMode, mAllList is replaced by the list
        // Lisan.getAllPoints returns, and the map is redrawn from it.
        mCha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (customMode) {
                    mAllList = Lisan.getAllPoints(mAllList);
                    ArrayList<LatLng> latlngList = new ArrayList<>();
                    for (Point latLng3 : mAllList) {
                        LatLng latLng2 = new LatLng(latLng3.getLat(), latLng3.getLng());
                        latlngList.add(latLng2);
                    }
                    aMap.clear();
                    drawLine(latlngList);
                    title.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            drawLine1(latlngList);
                        }
                    });

                }
            }
        });
        // A long press flips customMode, and the toast reports the new state. The state gates both
        // marker-drag edits and mCha taps.
        mCha.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                customMode = !customMode;
                if (customMode) {
                    ToastUtils.show("yes");

                } else {
                    ToastUtils.show("no");
                }


                return true;
            }
        });

        // This acts only when UserCache reports a logged-in user. The oid field wins over the mOid
        // text, a missing id stops with a prompt, and an empty mAllList means nothing is sent.
        title.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (UserCache.getInstance().getLog()) {
                    if (TextUtils.isEmpty(oid)) {
                        if (TextUtils.isEmpty(mOid.getText().toString())) {
                            ToastUtils.show("请输入订单ID");
                            return true;
                        }
                        try {
                            if (mAllList != null && mAllList.size() > 0) {
                                uploadTrackPoints(mAllList, mOid.getText().toString());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            if (mAllList != null && mAllList.size() > 0) {
                                uploadTrackPoints(mAllList, oid);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }

                return true;
            }
        });

        // Mode 0 makes getGuiji send the mTrid value as the track id and pass the returned points
        // through Lisan.getAllPoints. The right button uses mode 1 instead, which sends -1 and
        // keeps the raw points.
        leftBack.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                getD(uids, 0);
                return true;
            }
        });

        mXx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The dialog is not dismissed automatically on selection. Only the first entry has
                // a handler.
                new XPopup.Builder(GuijiDebugActivity.this)
                        .autoOpenSoftInput(true)
                        .isDestroyOnDismiss(true)
                        .autoDismiss(false)
                        .asCenterList("", new String[]{"根据数据查询外里程", "待开发"},
                                new OnSelectListener() {
                                    @Override
                                    public void onSelect(int position, String text) {
                                        switch (position) {
                                            case 0:


                                                // An empty mWaidata field does nothing.
                                                if (TextUtils.isEmpty(mWaidata.getText().toString())) {

                                                } else {
                                                    ArrayList<Point> pointall2 = new ArrayList<>();
                                                    String debugxml = mWaidata.getText().toString().trim();
                                                    // The counters are reset before the request, so
                                                    // events from an earlier series do not add to the
                                                    // new total.
                                                    dangqiannum = 0;
                                                    kms = 0d;
                                                    // The returned string must hold an integer. It
                                                    // becomes zongnum, the number of WaiEvent posts
                                                    // onWaiEvent waits for before showing a total.
                                                    String jieguo = Wailicheng.getWailichengDebug(pointall2, "", debugxml);

                                                    zongnum = Integer.parseInt(jieguo);

                                                }

                                                break;

                                        }
                                    }
                                })
                        .show();
            }
        });


    }


    /**
     * dangqiannum counts the WaiEvents received so far, zongnum is the expected count, and kms is
     * the running sum of their km values.
     */
    int dangqiannum = 0;
    int zongnum = 0;
    double kms = 0;

    /**
     * This handler runs only while Config.usewai is set. The activity registers with EventBus in
     * onResume and unregisters in onDestroy, so events also arrive while it is paused.
     */
    @Subscribe
    public void onWaiEvent(WaiEvent event) {
        if (Config.usewai) {

            // The counter goes up before any check, so the "-0" case below also counts the event
            // before it resets the counter.
            dangqiannum++;
            if (zongnum == 0) {
                ToastUtils.show("没出围栏？");
            } else {
                // A km of "-0" discards the series and starts a new request through
                // Wailicheng.getWailicheng. The new count it returns becomes zongnum.
                if (event.km.equals("-0")) {
                    ToastUtils.show("没查询到，正在重试...请稍后");

                    dangqiannum = 0;
                    zongnum = 0;
                    kms = 0d;
                    ArrayList<Point> pointall2 = new ArrayList<>();
                    String jieguo = Wailicheng.getWailicheng(pointall2, "");

                    zongnum = Integer.parseInt(jieguo);


                    return;
                }


                // Example: with zongnum 3 and km values "1.5", "0.25" and "2.0", the third event
                // makes dangqiannum 3 and shows 3.75km.
                kms = kms + Double.parseDouble(event.km);

                // Only the counter and the sum are reset here. zongnum keeps its value, so a
                // further run of the same number of events produces another total.
                if (dangqiannum == zongnum) {
                    dangqiannum = 0;
                    ToastUtils.show("外里程：" + kms + "km");

                    kms = 0d;


                }
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs every time the activity returns to the front. EventBus throws if the same
        // subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // The MapView is told about destruction before the activity's own teardown and before
        // unregistering from EventBus.
        mapView.onDestroy();
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Any exception while checking the path counts as a missing file, so the caller treats the
     * style files as absent.
     */
    public boolean fileIsExists(String strFile) {
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }

        } catch (Exception e) {
            return false;
        }

        return true;
    }

    /**
     * The first five keys are the preferred property names. The defaultKey fields are the
     * fallbacks read when the preferred value is empty: defaultKey1 for time, 2 for address, 3 for
     * status, 4 for wait and 5 for drive info. zhuan may reassign the fallbacks.
     */
    String createTimeKey = "createTimes";
    String locNameKey = "locName";
    String locStatusKey = "locStatus";
    String waitTimesKey = "waitTimes";
    String driveInfoKey = "driveInfo";
    String defaultKey1 = "c_60";
    String defaultKey2 = "c_40";
    String defaultKey3 = "c_20";
    String defaultKey4 = "c_80";
    String defaultKey5 = "c_100";

    /**
     * num counts the drawLine calls that had points. From the second such call on, the start and
     * end markers show this number. startTime and endTime hold epoch milliseconds, and 0 means not
     * chosen yet.
     */
    int num = 0;
    long startTime, endTime;

    /**
     * An i of 1 stores the picked time in startTime, and an i of 2 stores it in endTime. The
     * wheels cover the year down to the second, and the range runs from the parsed start day to
     * now.
     */
    private void initStartTimePicker(int i) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();//起始时间
        try {
            // If parsing fails, startDate stays at the current time, and the picker range shrinks
            // to the present moment.
            startDate.setTime(DateTimeHelper.parseStringToDate("2021-01-01"));
        } catch (ParseException e2) {
            e2.printStackTrace();
        }
        Calendar endDate = Calendar.getInstance();//终止时间

        OnTimeSelectListener onTimeSelectListener = new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (i == 1) {
                    startTime = date.getTime();
                }
                if (i == 2) {
                    endTime = date.getTime();
                }

            }
        };

        TimePickerBuilder pvTime = new TimePickerBuilder(this, onTimeSelectListener);
        pvTime.setType(new boolean[]{true, true, true, true, true, true})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setTitleText("日期选择")
                .setTitleSize(20)
                .setTitleColor(getResources().getColor(R.color.black))
                .setCancelText("取消")//取消按钮文字
                .setCancelColor(Color.parseColor("#999999"))//取消按钮文字颜色
                .setSubmitText("确定")//确认按钮文字
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setContentTextSize(20)
                .setLineSpacingMultiplier(1.8f).setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .build()
                .show();
    }


    /**
     * Precondition: both times must be set. The first missing one opens its picker and the call
     * returns, so a first long press only asks for the start time.
     */
    void getD(String uid, int a) {
        if (startTime == 0) {
            ToastUtils.show("选择开始时间");
            initStartTimePicker(1);
            return;
        }
        if (endTime == 0) {
            ToastUtils.show("选择结束时间");
            initStartTimePicker(2);
            return;
        }

        // The uid is chosen in this order: the uid argument, then the mUid text, then the cached
        // uid turned into a string.
        if (TextUtils.isEmpty(uid)) {

            if (TextUtils.isEmpty(mUid.getText().toString())) {
                getGuiji("" + UserCache.getInstance().getUid(), a);
            } else {
                getGuiji(mUid.getText().toString(), a);
            }
        } else {
            getGuiji(uid, a);
        }


    }

    /**
     * This reports false until showDialog1 has created myDia, even if some other MProgressDialog
     * is showing.
     */
    public boolean isShowDialog1() {
        if (myDia != null) {
            return MProgressDialog.isShowing();
        } else {
            return false;
        }
    }

    /**
     * myDia is created once and only marks that this activity has used the dialog. The progress is
     * shown only when none is showing already.
     */
    public void showDialog1() {

        if (myDia == null) {
            myDia = new MProgressDialog();
        }
        if (!MProgressDialog.isShowing()) {
            // Outside taps and the back key cannot close the progress, so a query callback must
            // call hideDialog1.
            MProgressDialog.showProgress(this, "正在获取行驶数据...",
                    new MDialogConfig.Builder()
                            //点击屏幕外部，是否关闭弹框
                            .isCanceledOnTouchOutside(false)
                            //是否响应返回键
                            .isCancelable(false)
                            //字体大小
                            .setTextSize(15)
                            //dialog消失的监听
                            .setOnDialogDismissListener(new OnDialogDismissListener() {
                                @Override
                                public void onDismiss() {

                                }
                            })
                            .build());
        }
    }

    /**
     * Dismissal is skipped when myDia was never created here.
     */
    public void hideDialog1() {

        if (myDia != null) {
            if (MProgressDialog.isShowing()) {
                MProgressDialog.dismissProgress();
            }
        }

    }

    /**
     * DateFormat.parse(String) accepts text that starts with the pattern and ignores anything
     * after it. A lenient format also rolls out-of-range fields over instead of rejecting them.
     */
    public boolean isDateStringValid(String dateString) {
        // 首先检查字符串是否为null或为空
        if (TextUtils.isEmpty(dateString)) {
            return false;
        }
        // 使用SimpleDateFormat尝试解析字符串
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            Date date = sdf.parse(dateString);
            // 如果解析没有抛出异常，则字符串格式正确
            return true;
        } catch (ParseException e) {
            // 如果解析时抛出异常，则字符串格式不正确
            return false;
        }
    }

    /**
     * Any text Double.parseDouble accepts counts, for example "12", "3.5", "1e3" or "NaN". Used by
     * zhuan to find the wait-time key.
     */
    public boolean isWaits(String zhuangtai) {

        if (TextUtils.isEmpty(zhuangtai)) {
            return false;
        }


        try {
            double v = Double.parseDouble(zhuangtai);
            return true;
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * Only a non-empty string that starts with "@@@" passes. That marker is the spot the draw and
     * upload code later fill with a distance.
     */
    public boolean isDriverinfo(String zhuangtai) {
        if (TextUtils.isEmpty(zhuangtai)) {
            return false;
        }


        try {
            if (zhuangtai.startsWith("@@@")) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }

        return false;
    }

    /**
     * Example: "a-b-c-d-e-f" has five dashes and passes, while "1-2-3" fails. Used by zhuan to
     * find the status key.
     */
    public static boolean isZhuangtai(String input) {
        // 如果字符串为null或为空字符串，返回false
        if (TextUtils.isEmpty(input)) {
            return false;
        }

        // 计算字符串中短横线的数量
        int dashCount = 0;
        for (int i = 0; i < input.length(); i++) {
            if (input.charAt(i) == '-') {
                dashCount++;
            }
        }

        // 如果短横线数量大于等于5，返回true
        return dashCount >= 5;
    }

    /**
     * zhuan calls this with probe key names, not values. It therefore picks the first probe key
     * that no earlier step has claimed.
     */
    public static boolean isAddress(String string) {
        // 首先检查字符串是否为null或空字符串
        if (TextUtils.isEmpty(string)) {
            return false;
        }
        // 检查字符串是否不等于"yyds"
        return !string.equals("yyds");
    }


    /**
     * These are the candidate key names zhuan tests. A key that a step claims is overwritten with
     * "yyds" so later steps skip it, and nothing in this class restores them between queries.
     */
    String probeKey1 = "c_60";
    String probeKey2 = "c_40";
    String probeKey3 = "c_20";
    String probeKey4 = "c_80";
    String probeKey5 = "c_100";

    /**
     * Set by getGuiji to false when the query reports a raw distance of -1. drawLine1 refuses to
     * draw per-point markers while it is false.
     */
    boolean zhuantu = false;

    // 根据首个点的属性值推断各字段实际使用的键，已占用的键标记为"yyds"
    void zhuan(Map<String, String> props) {

        // Remapping happens only when the first point lacks a createTimes value. Otherwise every
        // fallback key keeps its current name.
        if (TextUtils.isEmpty(props.get(createTimeKey))) {
            // Time step: if the c_60 slot holds a non-date, the next probe whose value parses as a
            // date is claimed. For example, a date under c_40 makes defaultKey1 c_40 and probeKey2
            // "yyds". If no probe holds a date, probeKey5 is taken without a check.
            if (!TextUtils.isEmpty(props.get(probeKey1)) && !isDateStringValid(props.get(probeKey1))) {
                if (isDateStringValid(props.get(probeKey2))) {
                    defaultKey1 = probeKey2;
                    probeKey2 = "yyds";
                } else if (isDateStringValid(props.get(probeKey3))) {
                    defaultKey1 = probeKey3;
                    probeKey3 = "yyds";
                } else if (isDateStringValid(props.get(probeKey4))) {
                    defaultKey1 = probeKey4;
                    probeKey4 = "yyds";
                } else {
                    defaultKey1 = probeKey5;
                    probeKey5 = "yyds";
                }
            }


            // Wait step: this looks at the probeKey4 slot. Because a claimed probe now reads as
            // "yyds", its lookup finds no value (unless the map has a "yyds" entry) and is
            // skipped.
            if (!TextUtils.isEmpty(props.get(probeKey4)) && !isWaits(props.get(probeKey4))) {
                if (isWaits(props.get(probeKey2))) {
                    defaultKey4 = probeKey2;
                    probeKey2 = "yyds";
                } else if (isWaits(props.get(probeKey3))) {
                    defaultKey4 = probeKey3;
                    probeKey3 = "yyds";
                } else if (isWaits(props.get(probeKey1))) {
                    defaultKey4 = probeKey1;
                    probeKey1 = "yyds";
                } else {
                    defaultKey4 = probeKey5;
                    probeKey5 = "yyds";
                }
            }
            // Drive-info step: when the probeKey5 slot does not start with "@@@", the first other
            // probe whose value does is claimed. If none does, probeKey4 is taken.
            if (!TextUtils.isEmpty(props.get(probeKey5)) && !isDriverinfo(props.get(probeKey5))) {
                if (isDriverinfo(props.get(probeKey2))) {
                    defaultKey5 = probeKey2;
                    probeKey2 = "yyds";
                } else if (isDriverinfo(props.get(probeKey3))) {
                    defaultKey5 = probeKey3;
                    probeKey3 = "yyds";
                } else if (isDriverinfo(props.get(probeKey1))) {
                    defaultKey5 = probeKey1;
                    probeKey1 = "yyds";
                } else {
                    defaultKey5 = probeKey4;
                    probeKey4 = "yyds";
                }
            }

            // Status step: this uses the same scheme with isZhuangtai, testing probeKey2, then 5,
            // then 4, and falling back to probeKey1. A slot claimed earlier reads as empty and
            // skips the step.
            if (!TextUtils.isEmpty(props.get(probeKey3)) && !isZhuangtai(props.get(probeKey3))) {
                if (isZhuangtai(props.get(probeKey2))) {
                    defaultKey3 = probeKey2;
                    probeKey2 = "yyds";
                } else if (isZhuangtai(props.get(probeKey5))) {
                    defaultKey3 = probeKey5;
                    probeKey5 = "yyds";
                } else if (isZhuangtai(props.get(probeKey4))) {
                    defaultKey3 = probeKey4;
                    probeKey4 = "yyds";
                } else {
                    defaultKey3 = probeKey1;
                    probeKey1 = "yyds";
                }
            }
            // Address step: no value is tested here. defaultKey2 becomes the first probe key still
            // unclaimed, and it keeps its old value if all five are claimed.
            if (isAddress(probeKey1)) {
                defaultKey2 = probeKey1;
            } else if (isAddress(probeKey2)) {
                defaultKey2 = probeKey2;
            } else if (isAddress(probeKey3)) {
                defaultKey2 = probeKey3;
            } else if (isAddress(probeKey4)) {
                defaultKey2 = probeKey4;
            } else if (isAddress(probeKey5)) {
                defaultKey2 = probeKey5;
            }


        }

    }


    /**
     * pointall and pointallinfo are parallel lists, indexed by marker period less one in
     * drawLine1. pointall1 and pointallinfo1 play the same role for drawLine2 and are filled by
     * getWebGuiji.
     */
    ArrayList<Point> pointall = new ArrayList<>();
    ArrayList<webguiji.Bean.DataBean.TracksBean.PointsBean> pointall1 = new ArrayList<>();
    ArrayList<Map<String, String>> pointallinfo = new ArrayList<>();
    ArrayList<webguiji.Bean.DataBean.TracksBean.PointsBean.PropsBean> pointallinfo1 = new ArrayList<>();


    void getGuiji(String uid, int a) {
        // The track name is "user" plus the designation plus uid when Shuju.useApple is set.
        // Otherwise it is "user" plus uid, followed by the designation only under
        // Shuju.useJianrong, so uid "42" with both flags off gives "user42". The designation is
        // the cached DES under Config.useShifu and Config.designation otherwise.
        new TrackChaxun().getGuijidianDebug(1, startTime, endTime, a == 1 ? -1 : (TextUtils.isEmpty(mTrid.getText().toString().trim()) ? -1 : Integer.parseInt(mTrid.getText().toString().trim())), 0, Shuju.useApple ? "user" + (Config.useShifu ? UserCache.getInstance().getDES() : Config.designation) + uid : "user" + uid + (Shuju.useJianrong ? Config.useShifu ? UserCache.getInstance().getDES() : Config.designation : ""), new TrackChaxun.GuijidianCallbackDebug() {
            @Override
            public void onOk(ArrayList<Point> datas, double yuanjuli) {
                hideDialog1();
                // A null result leaves the previous points and drawing in place.
                if (datas == null) return;
                // mAllList is emptied and refilled from the same point objects that go into
                // pointall. Drag edits made through mAllList therefore also show in the marker
                // popups.
                mAllList.clear();
                if (a == 0) {
                    datas = Lisan.getAllPoints(datas);
                }
                mAllList.addAll(datas);
                ArrayList<LatLng> latlngList = new ArrayList<>();
                for (Point latLng3 : datas) {
                    LatLng latLng2 = new LatLng(latLng3.getLat(), latLng3.getLng());
                    latlngList.add(latLng2);
                }

                // Both lists are rebuilt in the order of latlngList, so the period i+1 that
                // drawLine1 gives each marker finds its point and property map at index i.
                pointall.clear();
                pointallinfo.clear();
                for (int i = 0; i < datas.size(); i++) {
                    pointall.add(datas.get(i));
                    pointallinfo.add(datas.get(i).getProps());
                    // Key remapping runs only under Shuju.fangyichang, and only from the first
                    // point's properties. Any exception it throws is ignored and leaves whatever
                    // keys it had already set.
                    if (Shuju.fangyichang) {


                        if (i == 0) {


                            try {
                                zhuan(datas.get(i).getProps());
                            } catch (Exception e) {

                            }


                        }
                    }

                }

                drawLine(latlngList);
                // For a logged-in user, mCC shows the device id, the raw distance from the query
                // and the distance Lisan.getJuli computes from the returned points. The title tap
                // is bound here.
                if (UserCache.getInstance().getLog()) {
                    String juli = Lisan.getJuli(datas);
                    mCC.setText(Shuju.LocationDeviceId + "\n原" + yuanjuli + "km\n纠偏" + juli + "km");
                    ToastUtils.show("原" + yuanjuli + "km\n纠偏" + juli + "km");
                    title.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            drawLine1(latlngList);
                        }
                    });
                }
                // A raw distance of exactly -1 disables drawLine1. Any other value enables it.
                if (yuanjuli == -1) {
                    zhuantu = false;
                } else {
                    zhuantu = true;
                }


            }

            @Override
            public void onShibai(String shibai) {
                // On failure the dialog is hidden, and mCC keeps only the device id.
                hideDialog1();
                ToastUtils.show(shibai);
                mCC.setText(Shuju.LocationDeviceId + "");

            }
        });
    }

    /**
     * Each entry is "lng,lat", and index 1 becomes the latitude, so "120.5,30.25" gives
     * LatLng(30.25, 120.5). A null or empty entry stops the method before anything is drawn.
     */
    private void createFence(List<String> points, String Message) {
        ArrayList<DPoint> dPoints = new ArrayList();
        ArrayList<LatLng> jieguo = new ArrayList<>();

        for (String po : points) {
            if (points != null && !TextUtils.isEmpty(po)) {
                String[] d = po.split(",");

                double a = Double.parseDouble(d[1]);
                double b = Double.parseDouble(d[0]);
                DPoint dPoint = new DPoint(a, b);
                dPoints.add(dPoint);
                LatLng ll = new LatLng(a, b);
                jieguo.add(ll);

            } else {
                return;
            }
        }

        addFenceToMap(jieguo);

    }

    private void addFenceToMap(ArrayList<LatLng> polygon) {
        // The fill is the outline red at alpha 0x33. The outline is 3 pixels wide.
        PolygonOptions polygonOption = new PolygonOptions();
        polygonOption.fillColor(Color.parseColor("#33E33231"));
        polygonOption.strokeColor(Color.parseColor("#E33231"));
        polygonOption.strokeWidth(3);
        polygonOption.setPoints(polygon);
        aMap.addPolygon(polygonOption);

    }


    void drawLine1(List<LatLng> latlngList) {
        // This refuses when the last getGuiji reported a raw distance of -1. It does not fall back
        // to the plain line.
        if (!zhuantu) {
            ToastUtils.show("数量太多啦，无法转");
            return;
        }
        // The map is cleared first, so the start and end markers from drawLine are replaced by one
        // marker per point.
        aMap.clear();
        if (!latlngList.isEmpty()) {
            ToastUtils.show(latlngList.size() + "个点");


            LatLng latLminLng = latlngList.get(0);
            CameraUpdate cameraUpdate = CameraUpdateFactory.changeLatLng(latLminLng);

            aMap.moveCamera(cameraUpdate);


            for (int i = 0; i < latlngList.size(); i++) {
                MarkerOptions msb = new MarkerOptions();
                msb.position(latlngList.get(i));
                msb.draggable(true);

                msb.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_start)));
                msb.setFlat(false);
                // The period ties each marker to its list index plus one (the SDK raises a period
                // below 1 to 1); the drag and click handlers read it back less one.
                msb.period(i + 1);
                aMap.addMarker(msb);

            }

            // MapInfoWinAdapter renders the info window, and tapping an open window hides it.
            MapInfoWinAdapter mapInfoWindowAdapter = new MapInfoWinAdapter(this);
            aMap.setInfoWindowAdapter(mapInfoWindowAdapter);
            aMap.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
                @Override
                public void onInfoWindowClick(Marker marker) {
                    if (marker.isInfoWindowShown()) {
                        marker.hideInfoWindow();
                    }
                }
            });
            // The marker period less one is the point index set below and is used to read
            // pointall and pointallinfo, so those lists must match the list drawn. Returning false
            // leaves the click unconsumed by this listener.
            aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    Log.i("mapdebug", "dianjiddd====" + marker.getPeriod());
                    int i = marker.getPeriod() - 1;
                    String markinfo;
                    // The first point has no distance before it, so its drive-info text is shown
                    // as stored, with any "@@@" left in place.
                    if (i == 0) {
                        markinfo = "速度:" + pointall.get(i).getSpeed() + "\n经度:" + pointall.get(i).getLng() + "\n纬度:" + pointall.get(i).getLat() + "\n精度:" + pointall.get(i).getAccuracy() + "\n高度:" + pointall.get(i).getHeight() + "\n圆周度数:" + pointall.get(i).getDirection() + "\n时间:" + (TextUtils.isEmpty(pointallinfo.get(i).get(createTimeKey)) ? pointallinfo.get(i).get(defaultKey1) : pointallinfo.get(i).get(createTimeKey)) + "" + "\n地址:" + (TextUtils.isEmpty(pointallinfo.get(i).get(locNameKey)) ? pointallinfo.get(i).get(defaultKey2) : pointallinfo.get(i).get(locNameKey)) + "" + "\n状态:" + (TextUtils.isEmpty(pointallinfo.get(i).get(locStatusKey)) ? pointallinfo.get(i).get(defaultKey3) : pointallinfo.get(i).get(locStatusKey)) + "" + "\n等待:" + (TextUtils.isEmpty(pointallinfo.get(i).get(waitTimesKey)) ? pointallinfo.get(i).get(defaultKey4) : pointallinfo.get(i).get(waitTimesKey)) + "" + "\n行驶:" + (TextUtils.isEmpty(pointallinfo.get(i).get(driveInfoKey)) ? pointallinfo.get(i).get(defaultKey5) : pointallinfo.get(i).get(driveInfoKey)) + "" + "\n第" + (i + 1) + "个\n";
                    } else {
                        // This sums the segment distances from point 0 up to point i through
                        // Lisan.getJulis. For i = 3 it adds the 2–3, 1–2 and 0–1 segments.
                        double alljuli = 0;
                        for (int j = i; j > 0; j--) {
                            double oneDistance = Lisan.getJulis(pointall.get(j - 1).getLat(),
                                    pointall.get(j - 1).getLng(),
                                    pointall.get(j).getLat(),
                                    pointall.get(j).getLng());
                            alljuli = alljuli + oneDistance;

                        }

                        String jingliao = "";

                        try {
                            // The "@@@" in the drive-info value is replaced with the summed
                            // distance, formatted by baoliuerwei and followed by 米. If this
                            // throws, jingliao stays empty and the popup still shows.
                            jingliao = (TextUtils.isEmpty(pointallinfo.get(i).get(driveInfoKey)) ? (pointallinfo.get(i).get(defaultKey5).replace("@@@", baoliuerwei(String.valueOf(alljuli)) + "米")) : (pointallinfo.get(i).get(driveInfoKey).replace("@@@", baoliuerwei(String.valueOf(alljuli)) + "米"))) + "" + "\n";

                        } catch (Exception e) {

                        }

                        // Each field reads its preferred key and falls back to the remapped
                        // defaultKey when that value is empty.
                        markinfo = "速度:" + pointall.get(i).getSpeed() + "\n经度:" + pointall.get(i).getLng() + "\n纬度:" + pointall.get(i).getLat() + "\n精度:" + pointall.get(i).getAccuracy() + "\n高度:" + pointall.get(i).getHeight() + "\n圆周度数:" + pointall.get(i).getDirection() + "\n时间:" + (TextUtils.isEmpty(pointallinfo.get(i).get(createTimeKey)) ? pointallinfo.get(i).get(defaultKey1) : pointallinfo.get(i).get(createTimeKey)) + "" + "\n地址:" + (TextUtils.isEmpty(pointallinfo.get(i).get(locNameKey)) ? pointallinfo.get(i).get(defaultKey2) : pointallinfo.get(i).get(locNameKey)) + "" + "\n状态:" + (TextUtils.isEmpty(pointallinfo.get(i).get(locStatusKey)) ? pointallinfo.get(i).get(defaultKey3) : pointallinfo.get(i).get(locStatusKey)) + "" + "\n等待:" + (TextUtils.isEmpty(pointallinfo.get(i).get(waitTimesKey)) ? pointallinfo.get(i).get(defaultKey4) : pointallinfo.get(i).get(waitTimesKey)) + "" + "\n行驶:" + jingliao + "第" + (i + 1) + "个\n";
                    }

                    Log.d("markinfo^", markinfo);
                    marker.setTitle(markinfo);
                    marker.showInfoWindow();
                    return false;
                }
            });


            List<BitmapDescriptor> bitmapDescriptor = new ArrayList<>();
            BitmapDescriptor textureTexture = BitmapDescriptorFactory.fromAsset("amap_track1.png");
            bitmapDescriptor.add(textureTexture);

            ArrayList<Integer> textureIndex = new ArrayList<Integer>();
            textureIndex.add(0);

            // One polyline through every point, drawn with the amap_track1.png asset as its
            // texture and 5dp wide.
            PolylineOptions mPolylineOptions = new PolylineOptions()
                    .addAll(latlngList)
                    .width(ViewUtil.dip2px(5))
                    .setCustomTexture(textureTexture)
                    .setUseTexture(true);
            aMap.addPolyline(mPolylineOptions);


        }
    }

    /**
     * Unlike drawLine1, this neither checks zhuantu nor clears the map. The getWebGuiji title
     * handler clears the map before calling it.
     */
    void drawLine2(List<LatLng> latlngList) {

        if (!latlngList.isEmpty()) {
            ToastUtils.show(latlngList.size() + "个点");


            LatLng latLminLng = latlngList.get(0);
            CameraUpdate cameraUpdate = CameraUpdateFactory.changeLatLng(latLminLng);

            aMap.moveCamera(cameraUpdate);


            for (int i = 0; i < latlngList.size(); i++) {
                MarkerOptions msb = new MarkerOptions();
                msb.position(latlngList.get(i));
                msb.draggable(true);


                msb.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_start)));
                msb.setFlat(false);
                msb.period(i + 1);
                aMap.addMarker(msb);

            }

            MapInfoWinAdapter mapInfoWindowAdapter = new MapInfoWinAdapter(this);
            aMap.setInfoWindowAdapter(mapInfoWindowAdapter);
            aMap.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
                @Override
                public void onInfoWindowClick(Marker marker) {
                    if (marker.isInfoWindowShown()) {
                        marker.hideInfoWindow();
                    }
                }
            });
            aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    Log.i("mapdebug", "dianjiddd====" + marker.getPeriod());
                    // The period less one indexes pointall1 and pointallinfo1. Their location
                    // string is "lng,lat", so part 0 is shown as longitude.
                    int i = marker.getPeriod() - 1;
                    String markinfo;
                    if (i == 0) {

                        markinfo = "速度:" + pointall1.get(i).getSpeed() + "\n经度:" + pointall1.get(i).getLocation().split(",")[0] + "\n纬度:" + pointall1.get(i).getLocation().split(",")[1] + "\n时间:" + pointallinfo1.get(i).getCreateTimes() + "" + "\n地址:" + pointallinfo1.get(i).getLocName() + "" + "\n状态:" + pointallinfo1.get(i).getLocStatus() + "" + "\n等待:" + pointallinfo1.get(i).getWaitTimes() + "" + "\n行驶:" + pointallinfo1.get(i).getDriveInfo() + "" + "\n第" + (i + 1) + "个\n";
                    } else {
                        double alljuli = 0;
                        // The running distance is summed from latlngList, the same points drawn,
                        // rather than from pointall1.
                        for (int j = i; j > 0; j--) {
                            double oneDistance = Lisan.getJulis(latlngList.get(j - 1).latitude,
                                    latlngList.get(j - 1).longitude,
                                    latlngList.get(j).latitude,
                                    latlngList.get(j).longitude);
                            alljuli = alljuli + oneDistance;

                        }


                        markinfo = "速度:" + pointall1.get(i).getSpeed() + "\n经度:" + pointall1.get(i).getLocation().split(",")[0] + "\n纬度:" + pointall1.get(i).getLocation().split(",")[1] + "\n时间:" + pointallinfo1.get(i).getCreateTimes() + "" + "\n地址:" + pointallinfo1.get(i).getLocName() + "" + "\n状态:" + pointallinfo1.get(i).getLocStatus() + "" + "\n等待:" + pointallinfo1.get(i).getWaitTimes() + "" + "\n行驶:" + pointallinfo1.get(i).getDriveInfo().replace("@@@", baoliuerwei(String.valueOf(alljuli)) + "米") + "" + "\n第" + (i + 1) + "个\n";
                    }

                    Log.d("markinfo^", markinfo);
                    marker.setTitle(markinfo);
                    marker.showInfoWindow();
                    return false;
                }
            });


            List<BitmapDescriptor> bitmapDescriptor = new ArrayList<>();
            BitmapDescriptor textureTexture = BitmapDescriptorFactory.fromAsset("amap_track1.png");
            bitmapDescriptor.add(textureTexture);

            ArrayList<Integer> textureIndex = new ArrayList<Integer>();
            textureIndex.add(0);

            PolylineOptions mPolylineOptions = new PolylineOptions()
                    .addAll(latlngList)
                    .width(ViewUtil.dip2px(5))
                    .setCustomTexture(textureTexture)
                    .setUseTexture(true);
            aMap.addPolyline(mPolylineOptions);


        }
    }


    /**
     * This starts false, so marker drags and mCha taps change nothing until mCha is long-pressed.
     */
    boolean customMode = false;

    void drawLine(List<LatLng> latlngList) {
        ToastUtils.show(latlngList.size() + "个点");
        // An empty list only moves the camera to the cached user position. Nothing is drawn and
        // num is not counted.
        if (latlngList == null || latlngList.size() == 0) {
            LatLng userLatLng = new LatLng(UserCache.getInstance().getLat(), UserCache.getInstance().getLng());
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(userLatLng));
        }
        if (!latlngList.isEmpty()) {
            // num is counted before the markers are built, so the first non-empty draw uses the
            // icqi and iczhong icons and later draws show their number.
            num++;


            LatLng latLminLng = latlngList.get(0);
            CameraUpdate cameraUpdate = CameraUpdateFactory.changeLatLng(latLminLng);

            aMap.moveCamera(cameraUpdate);


            MarkerOptions msb = new MarkerOptions();
            msb.position(latLminLng);
            msb.draggable(true);

            if (num > 1) {
                View numView = LayoutInflater.from(this).inflate(R.layout.view_mystary, null, false);
                TextView imageView = numView.findViewById(R.id.mNum);
                imageView.setText(num + "");
                View numView1 = LayoutInflater.from(this).inflate(R.layout.view_myend, null, false);
                TextView imageView1 = numView1.findViewById(R.id.mNum);
                imageView1.setText(num + "");
                // (1 << 30) - 1 is the largest size a MeasureSpec can carry. AT_MOST with it lets
                // the inflated view measure at its natural wrap size.
                int w = View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST);
                int h = View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST);
                //根据最后布局的view生成bitmap
                numView.measure(w, h);
                // The measured view is rendered into a bitmap so that a layout with a number can
                // serve as a marker icon.
                Bitmap bitmap1 = createBitmap3(numView, numView.getMeasuredWidth(), numView.getMeasuredHeight());
                msb.icon(BitmapDescriptorFactory.fromBitmap(bitmap1));

            } else {
                msb.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icqi)));

            }
            msb.setFlat(false);
            aMap.addMarker(msb);


            LatLng latLminLng4 = latlngList.get(latlngList.size() - 1);

            MarkerOptions msb4 = new MarkerOptions();
            msb4.position(latLminLng4);
            msb4.draggable(true);

            if (num > 1) {
                View numView = LayoutInflater.from(this).inflate(R.layout.view_mystary, null, false);
                TextView imageView = numView.findViewById(R.id.mNum);
                imageView.setText(num + "");
                View numView1 = LayoutInflater.from(this).inflate(R.layout.view_myend, null, false);
                TextView imageView1 = numView1.findViewById(R.id.mNum);
                imageView1.setText(num + "");
                int w = View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST);
                int h = View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST);
                //根据最后布局的view生成bitmap
                numView.measure(w, h);
                // The end marker renders the view_myend layout but uses the measured size of the
                // start layout.
                Bitmap bitmap1 = createBitmap3(numView1, numView.getMeasuredWidth(), numView.getMeasuredHeight());
                msb4.icon(BitmapDescriptorFactory.fromBitmap(bitmap1));

            } else {
                msb4.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.iczhong)));

            }
            msb4.setFlat(false);
            aMap.addMarker(msb4);


            List<BitmapDescriptor> bitmapDescriptor = new ArrayList<>();
            BitmapDescriptor textureTexture = BitmapDescriptorFactory.fromAsset("amap_track1.png");
            bitmapDescriptor.add(textureTexture);

            ArrayList<Integer> textureIndex = new ArrayList<Integer>();
            textureIndex.add(0);

            PolylineOptions mPolylineOptions = new PolylineOptions()
                    .addAll(latlngList)
                    .width(ViewUtil.dip2px(5))
                    .setCustomTexture(textureTexture)
                    .setUseTexture(true);
            aMap.addPolyline(mPolylineOptions);


            // The camera is fitted to a box around only the first and last points with 100 px
            // padding. Middle points outside that box can fall off screen.
            zoomToSpan(latLminLng.longitude, latLminLng.latitude, latLminLng4.longitude, latLminLng4.latitude);

        }
    }

    private void uploadTrackPoints(ArrayList<Point> allList, String oid) throws JSONException {
        JSONArray ja = new JSONArray();

        // For each point, the four text fields read the preferred key and fall back to the
        // remapped defaultKey. A missing fallback is sent as the text "null".
        for (int i = 0; i < allList.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("longitude", allList.get(i).getLng());
            jsonObject.put("latitude", allList.get(i).getLat());
            jsonObject.put("create_time", TextUtils.isEmpty(allList.get(i).getProps().get(createTimeKey)) ? allList.get(i).getProps().get(defaultKey1) + "" : allList.get(i).getProps().get(createTimeKey) + "" + "");
            jsonObject.put("loc_name", TextUtils.isEmpty(allList.get(i).getProps().get(locNameKey)) ? allList.get(i).getProps().get(defaultKey2) + "" : allList.get(i).getProps().get(locNameKey) + "" + "");
            jsonObject.put("loc_status", TextUtils.isEmpty(allList.get(i).getProps().get(locStatusKey)) ? allList.get(i).getProps().get(defaultKey3) + "" : allList.get(i).getProps().get(locStatusKey) + "" + "");
            jsonObject.put("wait_time", TextUtils.isEmpty(allList.get(i).getProps().get(waitTimesKey)) ? allList.get(i).getProps().get(defaultKey4) + "" : allList.get(i).getProps().get(waitTimesKey) + "" + "");
            // On the first point "@@@" becomes "0". On each later point it becomes the distance
            // from the previous point alone, unlike the running sum shown by drawLine1.
            if (i == 0) {
                if (allList.get(i).getProps().get(driveInfoKey) != null) {
                    jsonObject.put("drive_info", (allList.get(i).getProps().get(driveInfoKey)).replace("@@@", "0") + "");

                } else {
                    jsonObject.put("drive_info", String.valueOf(allList.get(i).getProps().get(defaultKey5)).replace("@@@", "0") + "");

                }
            } else {
                if (allList.get(i).getProps().get(driveInfoKey) != null) {
                    double juli2 = Lisan.getJulis(allList.get(i - 1).getLat(), allList.get(i - 1).getLng(), allList.get(i).getLat(), allList.get(i).getLng());
                    jsonObject.put("drive_info", (allList.get(i).getProps().get(driveInfoKey)).replace("@@@", baoliuerwei(String.valueOf(juli2))) + "");

                } else {
                    double juli2 = Lisan.getJulis(allList.get(i - 1).getLat(), allList.get(i - 1).getLng(), allList.get(i).getLat(), allList.get(i).getLng());
                    jsonObject.put("drive_info", String.valueOf(allList.get(i).getProps().get(defaultKey5)).replace("@@@", baoliuerwei(String.valueOf(juli2))) + "");

                }

            }


            // Each object is stored as its JSON text with the quotes escaped. The array's own
            // escaping then doubles those backslashes, and the next line collapses each triple
            // backslash back to one, so {"a":1} ends up as the string element "{\"a\":1}".
            ja.put(jsonObject.toString().replace("\"", "\\\""));
        }
        String data = ja.toString().replace("\\\\\\", "\\");
        // Each of uid, token and city comes from its edit field when that field is filled, and
        // from UserCache otherwise.
        upHuiji1 huiji = new upHuiji1(oid, data, TextUtils.isEmpty(mUid.getText().toString()) ? UserCache.getInstance().getUid() + "" : mUid.getText().toString(), TextUtils.isEmpty(mToken.getText().toString()) ? UserCache.getInstance().getToken() + "" : mToken.getText().toString(), TextUtils.isEmpty(mCity.getText().toString()) ? UserCache.getInstance().getCity() + "" : mCity.getText().toString());

        ((PostRequest) EasyHttp.post(this)
                .api(huiji)
        ).request(new HttpCallback<HttpData<upHuiji.Bean>>(GuijiDebugActivity.this) {
            @Override
            public void onSucceed(HttpData<upHuiji.Bean> data) {
                // Only a successful response gives feedback. Any other response shows nothing, and
                // a transport failure shows the exception message.
                if (data.isSuccess()) {

                    ToastUtils.show("ok");


                }
            }

            @Override
            public void onFail(Exception e) {
                ToastUtils.show(e.getMessage());

            }
        });
    }


    /**
     * Measures the view to exactly width by height, lays it out at the origin and draws it onto a
     * cleared ARGB_8888 bitmap. Bitmap.createBitmap throws if either size is zero.
     */
    public Bitmap createBitmap3(View view, int width, int height) {

        //指定框宽度
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        //指定框高度
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);

        view.measure(measuredWidth, measuredHeight);

        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);

        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

        view.draw(canvas);

        return bitmap;

    }


    public void zoomToSpan(double lon, double lat, double lon2, double lat2) {

        // Before the map exists this does nothing. Any Throwable from building the bounds or
        // animating is printed instead of thrown.
        if (aMap == null)
            return;
        try {
            LatLngBounds bounds = getLatLngBounds(lon, lat, lon2, lat2);
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The arguments come longitude first, while LatLng takes latitude first, hence the swapped
     * order below. The bounds are the smallest box holding both points.
     */
    protected LatLngBounds getLatLngBounds(double lon, double lat, double lon2, double lat2) {
        LatLngBounds.Builder b = LatLngBounds.builder();
        LatLng p1 = new LatLng(lat, lon);
        LatLng p2 = new LatLng(lat2, lon2);
        b.include(p1).include(p2);
        return b.build();
    }


    @Override
    protected void onStart() {
        super.onStart();

        // The title, the right label and both header handlers are set again each time onStart
        // runs.
        setTitle("行驶轨迹");
        setRight("y轨迹");


        setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right button clears the map and queries in mode 1, with track id -1 and the
                // points left as returned.
                aMap.clear();
                getD(uids, 1);

            }
        });


    }

    void getWebGuiji(String mm) {


        // endTime is passed ahead of startTime here, and mm is forwarded as given.
        TrackTools.getInstance().webGuiji(1, endTime, startTime, mm, new TrackTools.TrackWebCallback() {
            @Override
            public void onDistanceChange(ArrayList<webguiji.Bean.DataBean.TracksBean.PointsBean> datas, double juli, int status) {

                // A null result leaves the map and the web point lists unchanged.
                if (datas == null) return;

                ArrayList<webguiji.Bean.DataBean.TracksBean.PointsBean> webPoints = new ArrayList<>();

                webPoints.addAll(datas);
                ArrayList<LatLng> latlngList = new ArrayList<>();
                for (webguiji.Bean.DataBean.TracksBean.PointsBean latLng3 : webPoints) {
                    // The location string is "lng,lat", so part 1 becomes the latitude and part 0
                    // the longitude.
                    LatLng latLng2 = new LatLng(Double.parseDouble(latLng3.getLocation().split(",")[1]), Double.parseDouble(latLng3.getLocation().split(",")[0]));
                    latlngList.add(latLng2);
                }

                // The web lists are rebuilt in drawing order, so marker period i+1 in drawLine2
                // maps to index i.
                pointall1.clear();
                pointallinfo1.clear();
                for (int i = 0; i < webPoints.size(); i++) {
                    pointall1.add(webPoints.get(i));
                    pointallinfo1.add(webPoints.get(i).getProps());

                }

                drawLine(latlngList);
                if (UserCache.getInstance().getLog()) {

                    ToastUtils.show(juli + "距离");

                    // For a logged-in user the distance is shown and the title tap is bound to
                    // clear the map and draw the web points one marker each.
                    title.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            aMap.clear();
                            drawLine2(latlngList);
                        }
                    });
                }
            }

            @Override
            public void onFail(String res) {
                ToastUtils.show(res);


            }
        });


    }


}
