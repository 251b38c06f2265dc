/*
 * Hosts the main screen. It switches between two or three bottom-tab fragments depending on
 * AppConstant.ishuanshouye, starts the background LocationService and an AMap location client, and
 * raises first-run, overlay and notification prompts. EventBus events drive navigation: a SanEvent
 * with code 300 logs out, a RealTimeOrderEvent opens an order screen or posts a notification, and
 * a FenceStatus stores mileage in UserCache. Each onResume asks the server for unread messages,
 * payment switches and the latest version. A newer version leads to an update dialog, an
 * install-permission check, an AsyncTask download and an install intent.
 */
package com.obrorex.kuaizi.module.main;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.aries.ui.widget.alert.UIAlertDialog;
import com.obrorex.kuaizi.CoreApp;
import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.TgSystem;
import com.obrorex.kuaizi.base.BaseActivity;
import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.common.AppConstant;
import com.obrorex.kuaizi.event.FenceStatus;
import com.obrorex.kuaizi.event.RealTimeOrderEvent;
import com.obrorex.kuaizi.event.SanEvent;
import com.obrorex.kuaizi.manager.Dingshi;
import com.obrorex.kuaizi.manager.DriverLocationManager;
import com.obrorex.kuaizi.module.home.CurrentOrderActivity;
import com.obrorex.kuaizi.module.home.HomeFragment;
import com.obrorex.kuaizi.module.home.HomeFragment1;
import com.obrorex.kuaizi.module.home.RealTimeOrderActivity;
import com.obrorex.kuaizi.module.login.LoginActivity;
import com.obrorex.kuaizi.module.mine.MeActivity;
import com.obrorex.kuaizi.module.mine.NoticeActivity;
import com.obrorex.kuaizi.module.mine.WodeFragment;
import com.obrorex.kuaizi.module.near.NearFragment;
import com.obrorex.kuaizi.module.service.NewMessageService;
import com.obrorex.kuaizi.net.Api;
import com.obrorex.kuaizi.net.CoreObserve;
import com.obrorex.kuaizi.net.NormalObserve;
import com.obrorex.kuaizi.phone.UpService;
import com.obrorex.kuaizi.response.BaseResponse;
import com.obrorex.kuaizi.response.MessageResult;
import com.obrorex.kuaizi.response.RealTimeOrderBean;
import com.obrorex.kuaizi.service.LocationService;
import com.obrorex.kuaizi.utils.AppManager;
import com.obrorex.kuaizi.utils.Hao;
import com.obrorex.kuaizi.utils.IgnoreBatteryOptimizationUtils;
import com.obrorex.kuaizi.utils.NetUtil;
import com.obrorex.kuaizi.utils.SoundPlayUtils;
import com.obrorex.kuaizi.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * Lifecycle pairing matters. onCreate registers with EventBus and creates mLocationClient, and
 * onDestroy unregisters, stops and destroys them before super.onDestroy. Any new subscriber,
 * client or dialog field must be released in the same place.
 */
@SuppressWarnings("ResultOfMethodCallIgnored")
public class MainActivity extends BaseActivity {

    @BindView(R.id.btHome)
    LinearLayout btHome;
    /**
     * ButterKnife does not bind this view. onCreate looks it up only when the three-tab layout is
     * in use, so it stays null with the two-tab layout.
     */
    LinearLayout btMy;
    @BindView(R.id.btNear)
    LinearLayout btNear;
    /**
     * getUnReadMsgStatus switches this icon between the normal note image and the unread image.
     */
    @BindView(R.id.btMsg)
    ImageView btMsg;
    @BindView(R.id.btMe)
    ImageView btMe;
    @BindColor(R.color.colorPrimary)
    int colorCheck;
    @BindColor(R.color.textSecondColor)
    int colorNormal;
    @BindView(R.id.container)
    FrameLayout container;
    /**
     * These two indicators are toggled only by setChecked, the two-tab selector.
     */
    @BindView(R.id.v_home_indicator)
    View homeIndicator;
    @BindView(R.id.v_near_indicator)
    View nearIndicator;
    /**
     * Holds the notification-permission dialog. checkNotification creates it once and dismisses it
     * when notifications turn out to be enabled, and onDestroy dismisses it.
     */
    private AlertDialog dialog;
    AlertDialog batteryDialog;
    /**
     * Shown only on the first launch, and dismissed in onDestroy so the window is not leaked.
     */
    UIAlertDialog autoStartDialog;
    UIAlertDialog overlayDialog;

    /**
     * Tab fragments indexed by tab position. The array has two slots here; onCreate replaces it
     * with three slots for the three-tab layout. Positions passed to setChecked or setChecked1
     * must stay below its current length.
     */
    ISupportFragment[] fragments = new ISupportFragment[2];
    /**
     * Version string from the last update response. updata compares it with the installed
     * versionName.
     */
    String banb = "";

    /**
     * The layout chosen here has to agree with the same flag checks in onCreate, which look up the
     * three-tab text and icon views only when ishuanshouye is true.
     */
    @Override
    protected int getContentViewId() {
        if (AppConstant.ishuanshouye) {
            return R.layout.activity_main1;
        } else {
            return R.layout.activity_main;
        }
    }

    /**
     * Copies text to the clipboard as a plain-text clip with a fixed label. The update dialog uses
     * it as its last fallback, when no activity could open the download page.
     */
    public static void c2c(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("lable",
                text);
        clipboard.setPrimaryClip(clip);

    }

    /**
     * Looked up by hand in onCreate only in three-tab mode and null otherwise, so setChecked1 may
     * only run with the three-tab layout.
     */
    TextView tvShouye, tvFujin, tvMy;
    ImageView ivShouye, ivFujin, ivMy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化
        if (AppConstant.ishuanshouye) {
            tvShouye = findViewById(R.id.tvShouye);
            tvFujin = findViewById(R.id.tvFujin);
            tvMy = findViewById(R.id.tvMy);
            ivShouye = findViewById(R.id.ivShouye);
            ivFujin = findViewById(R.id.ivFujin);
            btMy = findViewById(R.id.btMy);
            ivMy = findViewById(R.id.ivMy);
            // Index 2 must exist before the fragments are created and loaded below, so the
            // two-slot array is replaced first.
            fragments = new ISupportFragment[3];
            no();

            // btMy is missing from the @OnClick list on onBottomItemClick, so its click is wired
            // here instead.
            btMy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (AppConstant.ishuanshouye) {
                        setChecked1(2);
                    } else {
                        setChecked(2);
                    }
                }
            });
        }
        // Restores the selected tab after recreation. Without a saved state, or without the
        // "POSITION" key, the home tab 0 is used.
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt("POSITION", 0);
        }
        if (AppConstant.ishuanshouye) {
            // If the fragment manager already holds a restored home fragment, the existing
            // instances are reused and only the saved tab is re-shown. Loading new root fragments
            // on top would duplicate them. On a fresh start the fragments are created and loaded
            // with index 0 visible.
            if (findFragment(HomeFragment1.class) == null) {
                fragments[0] = new HomeFragment1();
                fragments[1] = new NearFragment();
                fragments[2] = new WodeFragment();
                loadMultipleRootFragment(R.id.container, 0, fragments);
            } else {
                fragments[0] = findFragment(HomeFragment1.class);
                fragments[1] = findFragment(NearFragment.class);
                fragments[2] = findFragment(WodeFragment.class);
                setChecked1(currentPosition);
            }
        } else {
            // Two-tab variant of the same restore-or-create choice, using HomeFragment and
            // setChecked.
            if (findFragment(HomeFragment.class) == null) {
                fragments[0] = new HomeFragment();
                fragments[1] = new NearFragment();
                loadMultipleRootFragment(R.id.container, 0, fragments);
            } else {
                fragments[0] = findFragment(HomeFragment.class);
                fragments[1] = findFragment(NearFragment.class);
                setChecked(currentPosition);
            }
        }

        // Starts the persistent location service, then subscribes this activity to EventBus.
        // onDestroy undoes the subscription, so each created activity registers once and
        // unregisters once.
        startLocationService();
        EventBus.getDefault().register(this);

        // getFirst is true until it is cleared here. Clearing it before the prompts appear means
        // they show only once, even if the user dismisses the dialog without acting.
        if (UserCache.getInstance().getFirst()) {
            UserCache.getInstance().setFirst(false);
            IgnoreBatteryOptimizationUtils.enterWhiteListSetting2(this, batteryDialog);
            // The auto-start prompt can be closed with back or by tapping outside. Only the button
            // leads on to the settings helper.
            autoStartDialog = new UIAlertDialog.DividerIOSBuilder(this)
                    .setBackgroundColor(Color.WHITE)
                    .setTitle("需要开启 " + getResources().getString(R.string.app_name) + " 自启动")
                    .setMessage("核心服务的持续运行需要允许 " + getResources().getString(R.string.app_name) + " 的自启动。\n请点击 确定 ，去相应的设置界面将其打开")
                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            IgnoreBatteryOptimizationUtils.enterWhiteListSetting3(MainActivity.this, batteryDialog);
                            UserCache.getInstance().setFirst(false);
                        }
                    })
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .create();
            autoStartDialog.show();
        }

        // The overlay permission exists only from API 23. The prompt can be closed with back but
        // not by an outside tap, and "去开启" opens the system overlay settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                overlayDialog = new UIAlertDialog.DividerIOSBuilder(this)
                        .setBackgroundColor(Color.WHITE)
                        .setTitle("提示")
                        .setMessage("为了方便获取最新订单信息,需要开启应用显示在最上层权限")
                        .setNegativeButton("去开启", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                                startActivity(intent);
                            }

                        })
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(false)
                        .create();
                overlayDialog.show();
            }
        }
        // The client must be built and configured before startLocation. A failure to start is only
        // logged, so the screen still opens without location updates.
        initLocationOption();
        try {
            mLocationClient.startLocation();
        } catch (Exception e) {
            Log.e(this.getClass().getName(), "定位失败");
            Hao.v("定位信息^", "定位失败");
        }

        // Resumes a pending upload recorded as "uid@start@end@orderId". For uid 12,
        // "12@1000@2000@77" starts UpService with startTime 1000, endTime 2000 and order 77. A
        // record with another uid or another field count is cleared. A string without "@" is left
        // as is, and a non-numeric time throws into the empty catch and leaves the record
        // unchanged.
        try {
            String upstr = UserCache.getInstance().getUp();
            if (!TextUtils.isEmpty(upstr) && upstr.contains("@")) {
                String[] splits = upstr.split("@");
                if (splits.length == 4 && splits[0].equals("" + UserCache.getInstance().getUid())) {
                    Long startTime = Long.parseLong(splits[1]);
                    Long endTime = Long.parseLong(splits[2]);
                    String order_id = splits[3];
                    Intent dIntent = new Intent();
                    dIntent.setClass(this, UpService.class);
                    Bundle bundle = new Bundle();
                    bundle.putLong("startTime", startTime);
                    bundle.putLong("endTime", endTime);
                    bundle.putString("uid", "" + UserCache.getInstance().getUid());
                    bundle.putString("order_id", "" + order_id);
                    // The same keys are written twice. The later putExtra calls overwrite the
                    // bundle's startTime, endTime and order_id with equal values, and uid comes
                    // only from the bundle.
                    dIntent.putExtras(bundle);
                    dIntent.putExtra("startTime", startTime);
                    dIntent.putExtra("endTime", endTime);
                    dIntent.putExtra("order_id", "" + order_id);
                    startService(dIntent);
                } else {
                    UserCache.getInstance().setUp("");
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns true when at least one activity resolving the intent with MATCH_DEFAULT_ONLY belongs
     * to a package whose name contains the stock browser package string. It returns false for an
     * empty result list.
     */
    public boolean hasbrowser(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        boolean b = false;
        for (ResolveInfo info : list) {
            if (info.activityInfo.packageName.contains("com.android.browser")) {
                b = true;
            }
        }
        return b;
    }

    /**
     * Each dialog is dismissed before the window goes away. The AMap client is stopped and then
     * destroyed, releasing the listener that refers to this activity.
     */
    @Override
    protected void onDestroy() {
        if (autoStartDialog != null) {
            autoStartDialog.dismiss();
        }
        if (overlayDialog != null) {
            overlayDialog.dismiss();
        }
        if (batteryDialog != null) {
            batteryDialog.dismiss();
        }
        if (updateDialog != null) {
            updateDialog.dismiss();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }

        super.onDestroy();
    }

    /**
     * A single reused Toast. Repeated calls replace its text instead of queueing one toast after
     * another.
     */
    private Toast mToast = null;  //防止Toast重复提示（Toast不消失）
    /**
     * True from onPause to the next onResume. The location listener checks it so the no-network
     * toast appears only while this screen is in front.
     */
    boolean paused = false;

    /**
     * 防止Toast重复提示（Toast不消失）
     *
     * @param text
     */
    public void showTextToast(String text) {
        if (mToast == null) {
            mToast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(text);
        }
        mToast.show();
    }

    /**
     * Requests the message list for the cached uid, token and city, then sets btMsg to the unread
     * icon if any message has state 2 and to the normal icon otherwise. A failed call, or a
     * response that is not a success, leaves the icon as it was. bindToLifecycle drops the result
     * if the activity is destroyed first.
     */
    private void getUnReadMsgStatus() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserCache.getInstance().getUid());
        map.put("token", UserCache.getInstance().getToken());
        map.put("city", UserCache.getInstance().getCity());
        Api.service().getMessageList(map)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<BaseResponse<HashMap<String, List<MessageResult>>>>() {
                    @Override
                    public void success(BaseResponse<HashMap<String, List<MessageResult>>> homeBeanBaseResponse) {
                        if (homeBeanBaseResponse.isSuccess()) {
                            // A missing or empty "mesg" list counts as having nothing unread.
                            if (homeBeanBaseResponse.getData().get("mesg") == null || homeBeanBaseResponse.getData().get("mesg").isEmpty()) {
                                //没有消息，设置未读消息状态
                                btMsg.setImageResource(R.mipmap.note);
                            } else {
                                List<MessageResult> mList = homeBeanBaseResponse.getData().get("mesg");

                                for (MessageResult result : mList) {

                                    // State 2 marks a message as unread. Returning at the first
                                    // match keeps the icon from being reset to the normal one
                                    // below.
                                    if (result.getState() == 2) {
                                        btMsg.setImageResource(R.mipmap.ic_unread);
                                        return;
                                    }
                                }
                                btMsg.setImageResource(R.mipmap.note);
                            }
                        }
                    }

                    @Override
                    public void fail(Throwable e) {
                    }
                });
    }

    /**
     * Server flag from the last update check, where "1" means a forced update. It stays empty
     * until a response sets it, so until then onResume runs the full check in updata.
     */
    String andro_open = "";

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        // type is cleared so that the "hh" value from the previous resume cannot pick the install
        // path. The next update response fills it again.
        type = "";
        checkNotification();
        getUnReadMsgStatus();

        // Forced ("1") goes to updata, which can show the dialog. Any other non-empty value goes
        // to updatas, which only re-reads the fields and escalates to updata if the server now
        // says "1". Empty means no response has arrived yet, so updata runs.
        if (!TextUtils.isEmpty(andro_open)) {
            if (andro_open.equals("1")) {
                //强制更新
                updata();
            } else {
                updatas();
            }
        } else {
            updata();
        }

        // Reads data.set.wxpay from the raw JSON. "1" sets AppConstant.iswuzhifu to false, and any
        // other value sets it to true. The "jiajia" key is read with getString as well, so a
        // response without it throws into the catch and leaves the flag unchanged, even when wxpay
        // is present.
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserCache.getInstance().getUid());
        map.put("token", UserCache.getInstance().getToken());
        map.put("city", UserCache.getInstance().getCity());
        Api.service().getRechargeNum2(map)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<String>() {
                    @Override
                    public void success(String cityBeanStatus) {
                        Log.e("@@@@", cityBeanStatus);
                        try {
                            JSONObject jsonObject = null;
                            jsonObject = new JSONObject(cityBeanStatus);
                            if (jsonObject.getString("code").equals("200")) {
                                String data = jsonObject.getString("data");
                                JSONObject jsonObject1 = new JSONObject(data);
                                String recharge = jsonObject1.getString("set");
                                JSONObject jsonObject2 = new JSONObject(recharge);
                                String wuzhifu = jsonObject2.getString("wxpay");
                                String gening = jsonObject2.getString("jiajia");
                                if (wuzhifu.equals("1")) {
                                    AppConstant.iswuzhifu = false;
                                } else {
                                    AppConstant.iswuzhifu = true;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void fail(Throwable e) {
                    }
                });
    }

    /**
     * When notifications are enabled, any existing dialog is dismissed 100 ms later on this
     * thread's looper, and the field is kept for reuse. When they are disabled, a dialog is built
     * and shown only if the field is still null. Its only way out is the open button, because it
     * cannot be cancelled.
     */
    private void checkNotification() {
        boolean isNotificationEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (isNotificationEnabled) {
            new Handler().postDelayed(() -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }, 100);
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_notification, null);
        view.findViewById(R.id.btn_open).setOnClickListener(view1 -> openNotification());
        if (dialog == null) {
            dialog = new AlertDialog.Builder(this).setCancelable(false).setView(view).create();
            Window window = dialog.getWindow();
            // A transparent window background lets the custom notification layout draw its own
            // shape.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            dialog.show();
        }
    }

    /**
     * 跳转到通知设置页
     */
    private void openNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Intent intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
            startActivity(intent);
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        }
    }

    /**
     * From API 26 a background-started service must go through startForegroundService, and the
     * service then has to call startForeground within the platform's time limit.
     */
    void startLocationService() {
        Intent service = new Intent();
        service.setClass(this, LocationService.class);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            //做一下8.0新特性的兼容
            startForegroundService(service);
        } else {
            startService(service);
        }
    }


    /**
     * Code 300 means the server rejected the session, as the location listener's reply handling
     * shows. Location tracking is stopped and the cached user and manager state are cleared before
     * LoginActivity starts, so the login screen sees no session. Any other code is ignored.
     */
    @Subscribe
    public void onSanEvent(SanEvent sanEvent) {
        if (sanEvent.code == 300) {

            Intent intent = new Intent();
            intent.setClass(this, LocationService.class);
            stopService(intent);
            UserCache.getInstance().clear();
            DriverLocationManager.getInstance().close();

            Intent intent2 = new Intent();
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The login activity is started from the AppManager context with NEW_TASK and
            // CLEAR_TOP, so the launch does not rely on this finishing activity's task.
            intent2.setClass(AppManager.getAppManager().mContext, LoginActivity.class);
            startActivity(intent2);
            finish();
        }
    }

    /**
     * Without a threadMode this subscriber runs on the posting thread, and the new Handler below
     * binds to that thread's looper. The status "司机" always leads to CurrentOrderActivity. The two
     * cancel statuses are dropped. Any other status needs a current order from
     * DriverLocationManager; without one, nothing happens.
     */
    @Subscribe
    public void onRealTimeEvent(RealTimeOrderEvent realTimeOrderEvent) {
        String zhaungtai = realTimeOrderEvent.zhaungtai;
        if (zhaungtai != null && zhaungtai.equals("司机")) {
            // In the background on API 23 and up with overlay permission, TgSystem.setTopApp runs
            // before the order screen is launched. Without the permission, or below API 23, the
            // screen is launched directly.
            if (isBackground(this)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (Settings.canDrawOverlays(this)) {
                        TgSystem.setTopApp(this);
                        Intent intent = new Intent(this
                                , CurrentOrderActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(this
                                , CurrentOrderActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(this
                            , CurrentOrderActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                }
            } else {
                //跳转
                Intent intent = new Intent(this
                        , CurrentOrderActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        } else {
            String zhaungtai1 = realTimeOrderEvent.zhaungtai;
            if (zhaungtai1 != null && (zhaungtai1.equals("订单已取消") || zhaungtai1.equals("订单取消"))) {
                return;
            }
            // Snapshot of the current order, captured as final so the delayed runnable below reads
            // the same order even if the manager changes in the meantime.
            final RealTimeOrderBean orderBean = DriverLocationManager.getInstance().getCurrentRealTimerOrder();
            if (orderBean != null) {
                String zhaungtai2 = realTimeOrderEvent.zhaungtai;
                String shuju = realTimeOrderEvent.shuju;
                if (zhaungtai2 != null && (zhaungtai2.equals("订单已取消") || zhaungtai2.equals("订单取消"))) {
                    return;
                }
                // For this status in the background on API 23 and up, CurrentOrderActivity opens
                // only with overlay permission. Without it, nothing happens.
                if (zhaungtai2 != null && zhaungtai2.equals("微信")) {
                    if (isBackground(this)) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (Settings.canDrawOverlays(this)) {
                                TgSystem.setTopApp(this);
                                Intent intent = new Intent(this
                                        , CurrentOrderActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        } else {
                            Intent intent = new Intent(this
                                    , CurrentOrderActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);

                        }
                    } else {
                        //跳转
                        Intent intent = new Intent();
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.setClass(MainActivity.this, CurrentOrderActivity.class);
                        startActivity(intent);
                    }
                } else {
                    // New-order handling runs 10 ms later. orderId remembers the last announced
                    // order, and getId must be numeric because parseInt turns it into the
                    // notification id. Say order "57" arrives while the app is in the background
                    // and orderId is null: the else branch runs, sets orderId to "57" and starts
                    // NewMessageService. If "57" arrives again in the foreground, the first branch
                    // opens RealTimeOrderActivity with the same shuju.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            // A repeated order id is announced again. In the background this means
                            // a notification, sound 4 and Dingshi.ds; in the foreground it opens
                            // RealTimeOrderActivity.
                            if (orderId != null && orderId.equals(orderBean.getId())) {
                                orderId = orderBean.getId();
                                if (isBackground(MainActivity.this)) {
                                    int orderId1Int = Integer.parseInt(orderId);
                                    Intent mIntent = new Intent(MainActivity.this, NewMessageService.class);
                                    mIntent.putExtra("title", "您有一条新订单");
                                    mIntent.putExtra("content", "快来抢单吧！");
                                    mIntent.putExtra("shuju", shuju);
                                    mIntent.putExtra("orderId", orderId1Int);
                                    startService(mIntent);
                                    SoundPlayUtils.play(4);
                                    Dingshi.ds(shuju, orderId1Int);
                                } else {
                                    //跳转
                                    Intent intent = new Intent();
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("shuju", shuju);
                                    intent.setClass(MainActivity.this, RealTimeOrderActivity.class);
                                    startActivity(intent);
                                }
                            } else {
                                // A different order id is recorded before anything else, so a
                                // repeat of this order takes the branch above.
                                orderId = orderBean.getId();
                                if (isBackground(MainActivity.this)) {
                                    int orderId1Int = Integer.parseInt(orderId);
                                    Intent mIntent = new Intent(MainActivity.this, NewMessageService.class);
                                    mIntent.putExtra("title", "您有一条新订单");
                                    mIntent.putExtra("content", "快来抢单吧！");
                                    mIntent.putExtra("shuju", shuju);
                                    mIntent.putExtra("orderId", orderId1Int);
                                    startService(mIntent);
                                    // On API 23 and up with overlay permission, the app is brought
                                    // forward and RealTimeOrderActivity opens at once. Without the
                                    // permission only the sound and Dingshi run. Below API 23 the
                                    // sound, Dingshi and the activity launch all happen.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        if (Settings.canDrawOverlays(MainActivity.this)) {
                                            TgSystem.setTopApp(MainActivity.this);
                                            // The notification id cancelled here is the numeric
                                            // order id, the same value handed to NewMessageService
                                            // as "orderId" just above.
                                            NotificationManager manager = (NotificationManager) CoreApp.mCC.getSystemService(NOTIFICATION_SERVICE);
                                            manager.cancel(orderId1Int);
                                            Intent mtIntent = new Intent(MainActivity.this, RealTimeOrderActivity.class);
                                            mtIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            mtIntent.putExtra("notification", true);//直接跳转标记
                                            mtIntent.putExtra("shuju", shuju);
                                            startActivity(mtIntent);
                                        } else {
                                            SoundPlayUtils.play(4);
                                            Dingshi.ds(shuju, orderId1Int);
                                        }
                                    } else {
                                        SoundPlayUtils.play(4);
                                        Dingshi.ds(shuju, orderId1Int);

                                        Intent mtIntent = new Intent(MainActivity.this, RealTimeOrderActivity.class);
                                        mtIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        mtIntent.putExtra("notification", true);//直接跳转标记
                                        mtIntent.putExtra("shuju", shuju);
                                        startActivity(mtIntent);
                                    }

                                } else {
                                    // A new order while in the foreground plays sound 8 instead of
                                    // posting a notification, then opens the order screen with
                                    // CLEAR_TOP.
                                    SoundPlayUtils.play(8);
                                    //跳转
                                    Intent intent = new Intent();
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("shuju", shuju);
                                    intent.setClass(MainActivity.this, RealTimeOrderActivity.class);
                                    startActivity(intent);
                                }
                            }

                        }
                    }, 10);


                }
            }
        }
    }

    /**
     * The result starts as true and changes only for the process whose name equals this package.
     * Only IMPORTANCE_FOREGROUND or IMPORTANCE_VISIBLE yields false, so a process at
     * IMPORTANCE_FOREGROUND_SERVICE counts as background. The order and location handlers use the
     * result to choose between a notification and a direct screen launch.
     */
    public static boolean isBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        String processName = "empty";
        boolean background = true;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                processName = appProcess.processName;
                // only a foreground or visible process of this app counts as foreground
                background = appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND
                        || appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
            }
        }
        if (background) {
            Log.d("PERSISTENT_SERVICE", "后台:" + processName);
        } else {
            Log.d("PERSISTENT_SERVICE", "前台+" + processName);
        }
        return background;
    }

    /**
     * Replaces the default back handling with a choice dialog. "退出程序" finishes and then ends the
     * whole process with System.exit(0), which also stops any services in this process. "后台运行"
     * only launches the home screen, so this activity and its location client stay alive.
     */
    @Override
    public void onBackPressedSupport() {
        new UIAlertDialog.DividerIOSBuilder(this)
                .setBackgroundColor(Color.WHITE)
                .setTitle("温馨提示")
                .setMessage("您是要退出程序还是要后台运行？")
                .setNegativeButton("退出程序", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                        System.exit(0);
                    }

                })
                .setPositiveButton("后台运行", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        //后台运行
                        Intent i = new Intent(Intent.ACTION_MAIN);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.addCategory(Intent.CATEGORY_HOME);
                        startActivity(i);
                    }
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create()
                .show();

    }

    /**
     * Hides only the home indicator. setChecked then sets both indicators explicitly for tabs 0
     * and 1.
     */
    void clearAllState() {
        homeIndicator.setVisibility(View.GONE);
    }

    /**
     * Index of the visible tab. The next switch passes it as the fragment to hide.
     */
    int currentPosition = 0;


    /**
     * Shows fragments[position] and hides fragments[currentPosition]. Going from 0 to 1 shows the
     * near fragment, hides the home fragment and stores 1. Only 0 and 1 change the indicators.
     * Position must be below fragments.length, or the array access throws.
     */
    public void setChecked(int position) {
        clearAllState();
        switch (position) {
            case 0:
                homeIndicator.setVisibility(View.VISIBLE);
                nearIndicator.setVisibility(View.GONE);
                break;
            case 1:
                homeIndicator.setVisibility(View.GONE);
                nearIndicator.setVisibility(View.VISIBLE);
                break;
        }

        showHideFragment(fragments[position], fragments[currentPosition]);
        currentPosition = position;
    }

    /**
     * Three-tab selector. The chosen tab gets its active icon and the highlight colour, and the
     * other two get the grey icons and the dark text colour. The fragment switch follows the same
     * show-new, hide-previous order as setChecked.
     */
    public void setChecked1(int position) {
        clearAllState();


        switch (position) {
            case 0:

                ivShouye.setImageResource(R.mipmap.shouye);
                ivFujin.setImageResource(R.mipmap.fujinhui);
                ivMy.setImageResource(R.mipmap.wodehui);
                tvShouye.setTextColor(Color.parseColor("#2845AF"));
                tvFujin.setTextColor(Color.parseColor("#282828"));
                tvMy.setTextColor(Color.parseColor("#282828"));
                break;
            case 1:
                ivShouye.setImageResource(R.mipmap.shouyehui);
                ivFujin.setImageResource(R.mipmap.fujin);
                ivMy.setImageResource(R.mipmap.wodehui);
                tvShouye.setTextColor(Color.parseColor("#282828"));
                tvFujin.setTextColor(Color.parseColor("#2845AF"));
                tvMy.setTextColor(Color.parseColor("#282828"));
                break;
            case 2:
                ivShouye.setImageResource(R.mipmap.shouyehui);
                ivFujin.setImageResource(R.mipmap.fujinhui);
                ivMy.setImageResource(R.mipmap.wode);
                tvShouye.setTextColor(Color.parseColor("#282828"));
                tvFujin.setTextColor(Color.parseColor("#282828"));
                tvMy.setTextColor(Color.parseColor("#2845AF"));
                break;
        }

        showHideFragment(fragments[position], fragments[currentPosition]);
        currentPosition = position;
    }

    /**
     * Home and near switch tabs through the selector that matches the layout flag. The message and
     * profile buttons open separate activities and leave the selected tab unchanged.
     */
    @OnClick({R.id.btHome, R.id.btNear, R.id.btMsg, R.id.btMe})
    public void onBottomItemClick(View view) {
        switch (view.getId()) {
            case R.id.btHome:

                if (AppConstant.ishuanshouye) {
                    setChecked1(0);
                } else {
                    setChecked(0);
                }
                break;
            case R.id.btNear:

                if (AppConstant.ishuanshouye) {
                    setChecked1(1);
                } else {
                    setChecked(1);
                }
                break;
            case R.id.btMsg:
                Intent intent = new Intent(MainActivity.this, NoticeActivity.class);
                startActivity(intent);
                break;
            case R.id.btMe:
                Intent intent2 = new Intent(MainActivity.this, MeActivity.class);
                startActivity(intent2);
                break;
        }

    }

    /**
     * Update prompt. updata builds it once and reuses it. It is dismissed when a download starts,
     * after installs permission returns, on each progress update and in onDestroy.
     */
    UIAlertDialog updateDialog;


    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    /**
     * Stores the reported mileage under the current order id, turned into a string: with current
     * id 77, the key is "77".
     */
    @Subscribe
    public void onFenceStatusChange(FenceStatus fenceStatus) {
        UserCache.getInstance().setWailicheng("" + UserCache.getInstance().getDangqianId(), fenceStatus.km);
        Log.e("@@@@@#Main", "外里程:" + fenceStatus.km);
        Hao.e("外里程实时订单^", "" + fenceStatus.km);
    }

    /**
     * Called for every AMap fix, about every 2000 ms. A fix with longitude 0 is skipped. Position
     * and address are cached only while work state is 1 and the user is logged in. A report goes
     * to the server only when more than 4000 ms have passed since currentMillis. With callbacks 2,
     * 4 and 6 s after creation, only the 6 s one reports, because 4000 is not greater than 4000;
     * the next report follows at 12 s.
     */
    public class MyLocationListener1 implements AMapLocationListener {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // The no-network toast is suppressed while the activity is paused, so a backgrounded
            // app does not show it on every fix.
            if (!NetUtil.isNetworkAvailable(CoreApp.getCC()) && (!paused)) {
                ToastUtils.getInstance().showTextToast("当前无网络连接，请检查网络设置");
            }
            if (location.getLongitude() != 0) {
                try {
                    if (UserCache.getInstance().getWorkState() == 1 && UserCache.getInstance().isLogin()) {
                        UserCache.getInstance().setLat(location.getLatitude());
                        UserCache.getInstance().setLng(location.getLongitude());
                        UserCache.getInstance().setAddress(location.getAddress());
                        if (UserCache.getInstance().getLat() != 0 && UserCache.getInstance().getLng() != 0) {
                            long leixing = System.currentTimeMillis();
                            if (leixing - currentMillis > 4000) {
                                Api.service().getHomeData100(UserCache.getInstance().getUid(), UserCache.getInstance().getToken(), UserCache.getInstance().getCity(), location.getLatitude() + "", location.getLongitude() + "")
                                        .compose(bindToLifecycle())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeOn(Schedulers.io())
                                        .subscribe(new NormalObserve<BaseResponse<HashMap<String, String>>>() {
                                            @Override
                                            public void success(BaseResponse<HashMap<String, String>> hashMapBaseResponse) {
                                                try {
                                                    // A reply code of 300 is turned into a SanEvent,
                                                    // which logs the user out through onSanEvent.
                                                    if (hashMapBaseResponse.getCode() == 300) {
                                                        //说明身份异常
                                                        EventBus.getDefault().post(new SanEvent(300));
                                                    }
                                                } catch (Exception e) {
                                                }
                                            }

                                            @Override
                                            public void fail(Throwable e) {
                                            }
                                        });
                                // The timestamp is advanced when the request is sent, not when it
                                // succeeds, so a failed report still waits out the full 4-second
                                // gap.
                                currentMillis = leixing;
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Requests version data with an empty uid and token and the cached city. andro_url must be
     * present: if it is missing, the outer catch swallows the error and no dialog appears.
     * andro_open, url and hh are optional and keep their previous values when absent. The dialog
     * shows only when the server version is strictly newer than the installed versionName.
     */
    private void updata() {
        //检测版本更新
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", "");
        map.put("token", "");
        map.put("city", "" + UserCache.getInstance().getCity());


        Api.service().gengxin(map)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new NormalObserve<String>() {
                    @Override
                    public void success(String cityBeanStatus) {
                        try {
                            JSONObject jsonObject = new JSONObject(cityBeanStatus);
                            if (jsonObject.getString("code").equals("200")) {
                                String data = jsonObject.getString("data");
                                JSONObject jsonObject1 = new JSONObject(data);
                                String flow_money = jsonObject1.getString("andro");
                                try {
                                    andro_open = jsonObject1.getString("andro_open");
                                } catch (Exception e) {
                                }
                                banb = flow_money;
                                andro_url = "https://app-server.example/" + jsonObject1.getString("andro_url");
                                try {
                                    url = "https://app-server.example/" + jsonObject1.getString("url");
                                } catch (Exception e) {
                                }
                                try {
                                    type = jsonObject1.getString("hh");
                                } catch (Exception e) {
                                }
                                //验证是否需要更新
                                String versionname = getVersionname();
                                // The literal "null" check covers a server that sends JSON null,
                                // which getString returns as that text. For example, server
                                // "1.2.1" against installed "1.2.0" shows the prompt.
                                if (!TextUtils.isEmpty(banb) && !banb.equals("null") && compareVersions(flow_money, versionname)) {
                                    View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.update, null);
                                    handleLogic(view, andro_url);
                                    // A dialog built earlier is reused. Its cancelability is set
                                    // again because andro_open may have changed: "1" blocks both
                                    // back and outside taps, another non-empty value allows both,
                                    // and empty allows back only.
                                    if (updateDialog != null && !updateDialog.isShowing()) {
                                        if (!TextUtils.isEmpty(andro_open)) {
                                            if (andro_open.equals("1")) {
                                                //强制更新
                                                updateDialog.setCancelable(false);
                                                updateDialog.setCanceledOnTouchOutside(false);
                                            } else {
                                                updateDialog.setCancelable(true);
                                                updateDialog.setCanceledOnTouchOutside(true);
                                            }
                                        } else {
                                            updateDialog.setCancelable(true);
                                            updateDialog.setCanceledOnTouchOutside(false);
                                        }
                                        updateDialog.show();
                                    } else if (updateDialog == null) {
                                        // The button listener captures flow_money from the
                                        // response that first built the dialog, while type and url
                                        // are fields read at click time. Later responses that
                                        // reuse this dialog change only those fields.
                                        updateDialog = new UIAlertDialog.DividerIOSBuilder(MainActivity.this)
                                                .setBackgroundColor(Color.WHITE)
                                                .setTitle("版本更新")
                                                .setMessage("修复问题，增强体验")
                                                .setNegativeButton("马上更新", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // A type of "110", or a server version equal to the
                                                        // fixed value, takes the in-app download path
                                                        // through setInstallPermission. Otherwise the update
                                                        // page at url is opened in a browser.
                                                        if (!TextUtils.isEmpty(type) && type.equals("110")) {
                                                            setInstallPermission();
                                                        } else {
                                                            if (flow_money.equals("442248353")) {
                                                                setInstallPermission();
                                                                return;
                                                            } else {
                                                                try {
                                                                    Intent intent = new Intent();
                                                                    intent.setAction("android.intent.action.VIEW");
                                                                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                                                    intent.setData(Uri.parse(url));
                                                                    startActivity(intent);
                                                                } catch (Exception e) {
                                                                    // Falls back to a plain VIEW intent without the
                                                                    // browsable category. If that also throws, the link
                                                                    // is copied to the clipboard and a long toast
                                                                    // explains that the download link was copied for
                                                                    // manual pasting.
                                                                    Log.e("@@@@@1", e.getMessage());
                                                                    try {
                                                                        Uri uri = Uri.parse(url);
                                                                        Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);
                                                                        startActivity(intent1);
                                                                    } catch (Exception e2) {
                                                                        Log.e("@@@@@2", e.getMessage());
                                                                        c2c(MainActivity.this, "" + url);
                                                                        Toast toast = Toast.makeText(AppManager.getAppManager().mContext, null, Toast.LENGTH_LONG);
                                                                        toast.setText("由于系统原因无法跳转浏览器，下载链接已复制到剪切板，请打开浏览器手动粘贴更新");
                                                                        toast.show();
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                })
                                                .create();
                                        if (!TextUtils.isEmpty(andro_open)) {
                                            if (andro_open.equals("1")) {
                                                //强制更新
                                                updateDialog.setCancelable(false);
                                                updateDialog.setCanceledOnTouchOutside(false);
                                            } else {
                                                updateDialog.setCancelable(true);
                                                updateDialog.setCanceledOnTouchOutside(true);
                                            }
                                        } else {
                                            updateDialog.setCancelable(true);
                                            updateDialog.setCanceledOnTouchOutside(false);
                                        }
                                        updateDialog.show();
                                    }
                                }
                            } else {
                                // A non-200 code shows the server's msg text as a toast.
                                ToastUtils.toast(jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void fail(Throwable e) {
                        try {
                            ToastUtils.toast("update 500");
                        } catch (Exception ex) {
                        }

                    }
                });
    }

    /**
     * Repeats the version request without showing anything itself. It refreshes andro_open, banb,
     * the links and type, and calls updata only when the flag is now "1". A non-forced update is
     * therefore not prompted again on later resumes while andro_open stays non-empty and differs
     * from "1".
     */
    private void updatas() {
        //检测版本更新
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", "");
        map.put("token", "");
        map.put("city", "" + UserCache.getInstance().getCity());


        Api.service().gengxin(map)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new NormalObserve<String>() {
                    @Override
                    public void success(String cityBeanStatus) {
                        try {
                            JSONObject jsonObject = new JSONObject(cityBeanStatus);
                            if (jsonObject.getString("code").equals("200")) {
                                String data = jsonObject.getString("data");
                                JSONObject jsonObject1 = new JSONObject(data);
                                String flow_money = jsonObject1.getString("andro");

                                try {
                                    andro_open = jsonObject1.getString("andro_open");
                                } catch (Exception e) {
                                }
                                banb = flow_money;
                                andro_url = "https://app-server.example/" + jsonObject1.getString("andro_url");
                                try {
                                    url = "https://app-server.example/" + jsonObject1.getString("url");
                                } catch (Exception e) {
                                }
                                try {
                                    type = jsonObject1.getString("hh");
                                } catch (Exception e) {
                                }

                                if (!TextUtils.isEmpty(andro_open)) {
                                    if (andro_open.equals("1")) {
                                        //强制更新
                                        updata();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void fail(Throwable e) {
                    }
                });
    }

    /**
     * Absolute APK link that the in-app download passes to DownloadAPK.
     */
    String andro_url = "";
    /**
     * Update page opened in a browser, and the text copied to the clipboard when no activity can
     * open it.
     */
    String url = "";
    /**
     * Value of the optional "hh" field. "110" selects the in-app download.
     */
    String type = "";
    /**
     * Request code for the unknown-sources settings screen, matched in onActivityResult.
     */
    int INSTALL_PERMISS_CODE = 66;

    /**
     * From API 26, installing an APK requires this app to be allowed to request package installs.
     * Without that permission a dialog that cannot be cancelled sends the user to settings. With
     * it, or below API 26, the download starts at once from andro_url.
     */
    public void setInstallPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean b = getPackageManager().canRequestPackageInstalls();
            if (!b) {//没有权限
                //弹出弹框提示用户手动打开
                new UIAlertDialog.DividerIOSBuilder(this)
                        .setBackgroundColor(Color.WHITE)
                        .setTitle("安装权限")
                        .setMessage("需要打开允许来自此来源，请去设置中开启此权限，便于应用更新")
                        .setNegativeButton("开启", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    toInstallPermissionSettingIntent();
                                }
                            }
                        })
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .create()
                        .show();
            } else {
                showDownloadProgressDialog(this, andro_url);
            }
        } else {
            showDownloadProgressDialog(this, andro_url);
        }

    }


    /**
     * The package URI makes the settings screen open this app's own unknown-sources toggle. Its
     * result comes back to onActivityResult under INSTALL_PERMISS_CODE.
     */
    private void toInstallPermissionSettingIntent() {
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, INSTALL_PERMISS_CODE);
    }

    /**
     * The download starts only when the settings screen returns RESULT_OK for the
     * install-permission request code; other results leave the user at the prompt.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == INSTALL_PERMISS_CODE) {
            showDownloadProgressDialog(this, andro_url);
            if (updateDialog != null) {
                updateDialog.dismiss();
            }
        }
    }


    /**
     * Makes the "shengji" control in the given view dismiss the update dialog and start the in-app
     * download from rl.
     */
    private void handleLogic(View inflate, String rl) {

        TextView shengji = inflate.findViewById(R.id.shengji);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.shengji) {
                    if (updateDialog != null) {
                        updateDialog.dismiss();
                    }
                    showDownloadProgressDialog(MainActivity.this, rl);
                }

            }
        };
        shengji.setOnClickListener(onClickListener);
    }

    /**
     * Shows a horizontal 0 to 100 progress dialog that cannot be cancelled, then starts the
     * AsyncTask. onPostExecute dismisses it, so the dialog stays open until the download finishes
     * or fails.
     */
    private void showDownloadProgressDialog(Context context, String url) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("提示");
        progressDialog.setMessage("正在下载...");
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(100);
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.show();
        DownloadAPK downloadAPK = new DownloadAPK(progressDialog);
        downloadAPK.execute(url);
    }

    /**
     * Downloads to a fixed file and reports percentages to the progress dialog. The String result
     * is unused and always null. The file field carries the outcome to onPostExecute, where null
     * means failure.
     */
    private class DownloadAPK extends AsyncTask<String, Integer, String> {
        ProgressDialog progressDialog;
        File file;

        public DownloadAPK(ProgressDialog progressDialog) {
            this.progressDialog = progressDialog;
        }

        @Override
        protected String doInBackground(String... params) {
            FileOutputStream fileOutputStream = null;
            BufferedInputStream bufferedInputStream = null;
            try {
                URL url = new URL(params[0]);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("GET");
                urlConnection.setConnectTimeout(5000);
                // The percentage below divides by this length, so it is meaningful only with a
                // positive Content-Length. For example, 2048 of 8192 bytes gives 25.
                int length = urlConnection.getContentLength();
                bufferedInputStream = new BufferedInputStream(urlConnection.getInputStream());
                // Every download reuses the same name in the external cache directory. The
                // FileOutputStream truncates it, so an older APK is overwritten rather than
                // appended to.
                file = new File(getExternalCacheDir(), "app.apk");
                if (!file.exists()) {
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    file.createNewFile();
                }
                fileOutputStream = new FileOutputStream(file);
                byte bytes[] = new byte[1024 * 4];
                long total = 0;
                int count;
                while ((count = bufferedInputStream.read(bytes)) != -1) {
                    total += count;
                    publishProgress((int) (100L * total / length));
                    fileOutputStream.write(bytes, 0, count);
                    fileOutputStream.flush();
                }
                fileOutputStream.flush();
            } catch (IOException e) {
                e.printStackTrace();
                file = null;
            } finally {
                // Both streams are closed in finally, so they are released on success and on
                // failure alike.
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (bufferedInputStream != null) {
                    try {
                        bufferedInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // Every progress step also dismisses the update prompt, so it closes as soon as bytes
            // start arriving.
            progressDialog.setProgress(values[0]);
            if (updateDialog != null) {
                updateDialog.dismiss();
            }
        }

        @Override
        protected void onPostExecute(String values) {
            super.onPostExecute(values);
            // The installer is launched before the progress dialog is dismissed. A null file leads
            // to the "下载失败" toast.
            openFile(file);
            progressDialog.dismiss();
        }
    }

    /**
     * Starts the system package installer for the downloaded APK.
     */
    private void openFile(File file) {
        if (file != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            //表示重新开启一个Activity
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // 从Android N开始，不再是传递XXX.apk的Uri，而是传递可供外部访问到该XXX.apk的Uri。
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Log.w("", "版本大于 N ，开始使用 fileProvider 进行安装");
                // setFlags replaces the NEW_TASK flag set above, so on API 24 and up only the
                // read-URI grant is set. From API 24 a content URI is required, and the authority
                // packageName + ".fileprovider" must match a provider declared for this app.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri contentUri = FileProvider.getUriForFile(
                        getApplicationContext()
                        , getPackageName() + ".fileprovider"
                        , file);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                Log.w("", "正常进行安装");
                // Before API 24 the raw file URI is passed to the installer directly.
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            startActivity(intent);
        } else {
            Toast.makeText(getApplication(), "下载失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * compareVersions:(比较两个版本的高低).
     *
     * @param v1 版本号1
     * @param v2 版本号2
     * @return v1 < v2 返回 false;
     */
    public static boolean compareVersions(String v1, String v2) {
        if (TextUtils.equals(v1, "") || TextUtils.equals(v2, "")) {
            return false;
        }
        //注意此处为正则匹配，不能用.；
        String[] version1Array = v1.split("\\.");
        String[] version2Array = v2.split("\\.");
        // Equal part counts: the first differing part decides, and all-equal parts fall through to
        // false at the end.
        if (version1Array.length == version2Array.length) {
            for (int i = 0; i < version1Array.length; i++) {
                if (Integer.parseInt(version1Array[i]) > Integer.parseInt(version2Array[i])) {
                    return true;
                } else if (Integer.parseInt(version1Array[i]) < Integer.parseInt(version2Array[i])) {
                    return false;
                } else {
                    int version1 = Integer.parseInt(version1Array[i]);
                    int version2 = Integer.parseInt(version2Array[i]);
                }
            }
        } else if (version1Array.length > version2Array.length) {
            for (int i = 0; i < version2Array.length; i++) {
                if (Integer.parseInt(version1Array[i]) > Integer.parseInt(version2Array[i])) {
                    return true;
                } else if (Integer.parseInt(version1Array[i]) < Integer.parseInt(version2Array[i])) {
                    return false;
                } else {
                    if (Integer.parseInt(version1Array[i]) == Integer.parseInt(version2Array[i])) {
                        // When the shared prefix is equal, only v1's extra parts are checked. The
                        // first non-zero one returns true, and all zeros return false.
                        if (i == version2Array.length - 1) {
                            for (int j = i + 1; j < version1Array.length; j++) {
                                if (Integer.parseInt(version1Array[j]) != 0) {
                                    return true;
                                } else if (j == version1Array.length - 1) {
                                    return false;
                                }
                            }
                        }
                    }
                }
            }

        } else {
            for (int i = 0; i < version1Array.length; i++) {
                if (Integer.parseInt(version1Array[i]) > Integer.parseInt(version2Array[i])) {
                    return true;
                } else if (Integer.parseInt(version1Array[i]) < Integer.parseInt(version2Array[i])) {
                    return false;
                } else {
                    if (Integer.parseInt(version1Array[i]) == Integer.parseInt(version2Array[i])) {
                        // v1 shorter with an equal prefix returns false at its last part. A
                        // single-part v1, such as "2" against "2.1", finishes the loop and also
                        // reaches false.
                        if (version1Array.length != 1 && i == version1Array.length - 1) {
                            return false;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Reads the installed versionName from this app's own package entry, for comparison with the
     * server version.
     */
    private String getVersionname() {
        PackageManager packageManager = getPackageManager();
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String versionName = packInfo.versionName;
        return versionName;
    }


    /**
     * Created in initLocationOption during onCreate. onDestroy stops and destroys it.
     */
    AMapLocationClient mLocationClient;

    /**
     * Sets up continuous high-accuracy tracking every 2000 ms, with addresses. The listener caches
     * the address, and the 4-second report throttle assumes callbacks arrive at this interval.
     */
    private void initLocationOption() {
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //初始化AMapLocationClientOption对象
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        MyLocationListener1 myLocationListener1 = new MyLocationListener1();
        mLocationClient.setLocationListener(myLocationListener1);
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        // Sensor data is enabled in addition to the high-accuracy mode.
        mLocationOption.setSensorEnable(true);
        //设置是否优先返回GPS定位结果，如果30秒内GPS没有返回定位结果则进行网络定位
        //注意：只有在高精度模式下的单次定位有效，其他方式无效
        mLocationOption.setGpsFirst(true);
        //设置定位间隔,单位毫秒,默认为2000ms
        mLocationOption.setInterval(2000);
        mLocationOption.setKillProcess(false);

        // Continuous mode keeps callbacks coming until stopLocation. That is why onDestroy has to
        // stop the client.
        mLocationOption.setOnceLocation(false);
        mLocationClient.setLocationOption(mLocationOption);
    }

    /**
     * Pauses updates without destroying the client, so startLocation can resume them later. Only
     * onDestroy also calls onDestroy on the client.
     */
    public void stopLocation() {
        if (mLocationClient != null) {
            // 停止定位后，本地定位服务并不会被销毁
            mLocationClient.stopLocation();
        }
    }

    /**
     * Id of the last order announced by onRealTimeEvent. Its delayed runnable writes it, and the
     * field is volatile so that a read on another thread sees the latest id.
     */
    private volatile String orderId;
    /**
     * Set at construction, so the first location report is sent only after more than 4 seconds.
     * Each report then moves it forward to the send time.
     */
    long currentMillis = System.currentTimeMillis();

}
