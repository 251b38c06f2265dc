/*
 * Runs the driver sign-in screen, where a driver logs in with a phone number and an SMS
 * verification code. On creation it sets the title, starts an asynchronous device-ID lookup into
 * ids and requests runtime permissions: XXPermissions on Android 11+, AndPermission below that.
 * getCode posts the code request and starts myCountDownTimer on success. login posts the phone,
 * code and a device identifier; on success it cancels that same timer, and intentMain copies the
 * returned member into UserCache before opening MainActivity. Each onResume stops location
 * tracking and clears cached order data, so nothing keeps running while the driver is logged out.
 */
package com.obrorex.daijiaxs.ui.login;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bun.miitmdid.core.JLibrary;
import com.obrorex.daijiaxs.CoreApp;
import com.obrorex.daijiaxs.MainActivity;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.Shuju;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.daijia.manager.DriverLocationManager;
import com.obrorex.daijiaxs.daijia.service.LocationService;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.gj;
import com.obrorex.daijiaxs.hao.http.api.Login;
import com.obrorex.daijiaxs.hao.http.api.getCode;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.service.LuyinTools;
import com.obrorex.daijiaxs.hao.utils.AppManager;
import com.obrorex.daijiaxs.hao.utils.Danzi;
import com.obrorex.daijiaxs.hao.utils.EditUtils;
import com.obrorex.daijiaxs.hao.utils.MiitHelper;
import com.obrorex.daijiaxs.hao.utils.StatusBarUtil;
import com.obrorex.daijiaxs.hao.view.CenterPopupLogin;
import com.obrorex.daijiaxs.hao.voice.utils.file.FileManager;
import com.obrorex.daijiaxs.ui.wode.GuijiDebugActivity;
import com.obrorex.daijiaxs.ui.wode.H5Activity;
import com.obrorex.daijiaxs.ui.wode.RuzhiActivity;
import com.flyco.roundview.RoundTextView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.tencent.bugly.crashreport.CrashReport;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * Implements OnPermissionCallback so that XXPermissions results, requested on Android 11+, arrive
 * at onDenied and onGranted. AndPermission results arrive at the methods annotated with request
 * code 100.
 */
public final class LoginActivity extends BaseActivity implements OnPermissionCallback {
    @BindView(R.id.tv_register)
    TextView tv_register;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.etAccount)
    EditText etAccount;
    @BindView(R.id.btForgetPwd)
    TextView btForgetPwd;
    @BindView(R.id.btLogin)
    RoundTextView btLogin;
    @BindView(R.id.mCheck)
    CheckBox mCheck;
    @BindView(R.id.yszc)
    TextView yszc;
    @BindView(R.id.zcxy)
    TextView zcxy;
    @BindView(R.id.tv_get_code)
    RoundTextView getCode;
    @BindView(R.id.xieyi)
    LinearLayout xieyi;
    @BindView(R.id.mAppname)
    TextView mAppname;

    public static String[] locationPermissiondw = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION

    };

    /**
     * The storage pair that checkNeicun passes to the system permission settings page when the
     * storage check fails.
     */
    public static String[] locationPermissionsave = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    Dialog tipDialog;
    /**
     * Built by requestPermission according to the SDK level and the recording flags; it stays null
     * until that method runs. It is passed to the permission request only on the pre-Android-11
     * path, and both AndPermission callbacks check it again.
     */
    String[] locationPermission;
    int INSTALL_PERMISS_CODE = 66;
    /**
     * Device identifier sent as udid at login. It is filled by the OAID callback if that has
     * fired; otherwise login works one out and keeps it here for later attempts.
     */
    String ids = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForWindow(this);
        // Clears the shared Shuju.login flag each time this screen is created.
        Shuju.login = false;
        // Under useShifu the title comes from the cached name, otherwise from the app_name
        // resource. The suffix 司机端 is added unless the name already ends with it, so "ABC" shows
        // "ABC司机端", and an empty name shows only the suffix.
        if (Config.useShifu) {
            String aname = UserCache.getInstance().getAname();
            if (TextUtils.isEmpty(aname)) {
                mAppname.setText("司机端");
            } else {
                if (aname.endsWith("司机端")) {
                    mAppname.setText("" + aname);
                } else {
                    mAppname.setText(aname + "司机端");
                }
            }
        }
        else {
            String appname = getResources().getString(R.string.app_name);
            if (TextUtils.isEmpty(appname)) {
                mAppname.setText("司机端");
            } else {
                if (appname.endsWith("司机端")) {
                    mAppname.setText("" + appname);
                } else {
                    mAppname.setText(appname + "司机端");
                }
            }
        }
        // A long press on the title opens GuijiDebugActivity only when the MD5 of gj.getLog() or
        // of gj.getMyPhone() equals the fixed digest. It sets the UserCache log flag first.
        // Returning false leaves the press unconsumed.
        mAppname.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (gj.md5(gj.getLog()).equals("1c8148b010b2d6162040632c902aa940") ||
                        gj.md5(gj.getMyPhone()).equals("1c8148b010b2d6162040632c902aa940")) {
                    UserCache.getInstance().setLog(true);
                    GuijiDebugActivity.open();
                    return true;
                } else {
                    return false;
                }
            }
        });
        // With useBaodanTime the agreement box starts unchecked, so the login click is refused
        // until the driver ticks it.
        if (Config.useBaodanTime) {
            mCheck.setChecked(false);
        }
        // On Android 10+ the MiitHelper lookup runs asynchronously and writes its result into ids
        // through the callback. Any exception is only printed, so the screen still opens; if no ID
        // has arrived by login time, login falls back to its own derivation.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                JLibrary.InitEntry(this);
                MiitHelper appIdsHelper = new MiitHelper(new MiitHelper.AppIdsUpdater() {
                    @Override
                    public void OnIdsAvalid(String ids) {
                        Log.i("json", "oaid = " + ids);
                        LoginActivity.this.ids = ids;
                    }
                });
                Log.i("json", "oaid = " + "获取OAID");
                appIdsHelper.getDeviceIds(this);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        requestPermission();
        // A long press on the login button calls deleteWenjainjia on the FileManager cache folder
        // path and consumes the press.
        btLogin.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                deleteWenjainjia(new File(FileManager.getCacheFolderPath()));
                return true;
            }
        });
        // On Android 11+ background location is not in the XXPermissions request, so a separate
        // dialog asks for it (request code 1), and the storage check runs as well.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            checkBackgroundLocationPermissionAPI30(1);
            checkNeicun(3);
        }
    }

    /**
     * Android 10+ adds ACCESS_BACKGROUND_LOCATION to the array, and isluyin or useluyin adds
     * RECORD_AUDIO. On Android 11+ a smaller set goes through XXPermissions instead: fine and
     * coarse location, phone state, and audio when recording is on.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (Config.isluyin || Shuju.useluyin) {
                locationPermission =
                        new String[]{
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE
                        };
            } else {
                locationPermission =
                        new String[]{
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                        };
            }

        } else {
            if (Config.isluyin || Shuju.useluyin) {
                locationPermission =
                        new String[]{
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE
                        };
            } else {
                locationPermission =
                        new String[]{
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE
                        };
            }

        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Config.isluyin || Shuju.useluyin) {
                XXPermissions.with(this)
                        .permission(Permission.ACCESS_FINE_LOCATION)
                        .permission(Permission.ACCESS_COARSE_LOCATION)//android 11定位
                        .permission(Permission.RECORD_AUDIO)
                        .permission(Permission.READ_PHONE_STATE)
                        .request(this);
            } else {
                XXPermissions.with(this)
                        .permission(Permission.ACCESS_FINE_LOCATION)
                        .permission(Permission.ACCESS_COARSE_LOCATION)//android 11定位
                        .permission(Permission.READ_PHONE_STATE)
                        .request(this);
            }

        } else {
            // Request code 100 ties this request to the @PermissionYes(100) and @PermissionNo(100)
            // handlers below.
            AndPermission.with(AppManager.getAppManager().mContext)
                    .requestCode(100)
                    .permission(locationPermission)
                    .callback(this)
                    .start();
        }

    }

    /**
     * If any entry of locationPermission is still missing, AndPermission's default settings dialog
     * is shown.
     */
    @PermissionNo(100)
    private void getPermissionNo(List<String> grantedPermissions) {
        if (!AndPermission.hasPermission(AppManager.getAppManager().mContext, locationPermission)) {
            AndPermission.defaultSettingDialog(AppManager.getAppManager().mContext);
        }
    }

    /**
     * Same check as the denial handler, because a "yes" result can still leave some of the array
     * ungranted. In that case the settings dialog appears here too.
     */
    @PermissionYes(100)
    private void getPermissionYess(List<String> grantedPermissions) {
        if (!AndPermission.hasPermission(AppManager.getAppManager().mContext, locationPermission)) {
            AndPermission.defaultSettingDialog(AppManager.getAppManager().mContext);
        }
    }

    /**
     * 权限被拒绝时回调
     *
     * @param permissions   被拒绝的权限组
     * @param doNotAskAgain 是否不在询问
     */
    @Override
    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
        // A permanent denial sends the user to the system permission page. A plain denial shows a
        // toast and runs the whole request again, so each new denial repeats the cycle.
        if (doNotAskAgain) {
            ToastUtils.show("授权失败，请手动授予存储权限");
            // 如果是被永久拒绝就跳转到应用权限系统设置页面
            XXPermissions.startPermissionActivity(this, permissions);
        } else {
            ToastUtils.show("请先授予存储权限");
            requestPermission();
        }
    }

    /**
     * 权限被允许时回调
     *
     * @param permissions 申请的权限
     * @param allGranted  是否全部授予了
     */
    @Override
    public void onGranted(List<String> permissions, boolean allGranted) {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }


    /**
     * Returns "" when any exception is thrown, for example when the call is refused. getDeviceId
     * can itself return null, which is why login checks for null.
     */
    public static String getIMEI(Context context) {
        String imei = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(TELEPHONY_SERVICE);
            imei = tm.getDeviceId();
        } catch (Exception e) {
            imei = "";
        }
        return imei;
    }

    /**
     * m is the phone number and y the verification code. The udid comes from ids, which is worked
     * out in this order: the stored OAID, then the IMEI, then a UUID built from ANDROID_ID, the
     * device ID and the SIM serial. If that derivation throws, the value is "1". Shuju.kaifa
     * always forces "1".
     */
    void login(String m, String y) {
        {
            if (TextUtils.isEmpty(ids)) {
                ids = getIMEI(this);
                // Empty, "0" and all-zero IMEIs are treated as missing, so they fall through to
                // the UUID derivation.
                if (ids == null || TextUtils.isEmpty(ids) || "0".equals(ids) || "00000000000000".equals(ids) || "000000000000000".equals(ids)) {
                    TelephonyManager tm;
                    try {
                        tm = (TelephonyManager) getBaseContext().getSystemService(
                                Context.TELEPHONY_SERVICE);
                        // Prefixing with "" turns a null result into the text "null", so hashCode
                        // never runs on null.
                        String tmDevice = "" + tm.getDeviceId();
                        String tmDevice1 = "" + tm.getSimSerialNumber();
                        String androidId = "" + android.provider.Settings.Secure.getString(
                                getContentResolver(),
                                android.provider.Settings.Secure.ANDROID_ID);

                        // The high 64 bits are the ANDROID_ID hash. The low 64 bits are the
                        // device-ID hash in the upper half ORed with the SIM-serial hash. For
                        // example, if every hash were 1 the string would be
                        // 00000000-0000-0001-0000-000100000001.
                        UUID deviceUuid = new UUID(
                                androidId.hashCode(),
                                ((long) tmDevice.hashCode() << 32) | tmDevice1.hashCode());
                        String deviceId = deviceUuid.toString();
                        ids = deviceId;
                    } catch (Exception e) {
                        ids = "1";
                    }
                }
            }
            if (Shuju.kaifa) {
                ids = "1";
            }
            EasyHttp.post(this)
                    .api(new Login().setMobile(m)
                            .setUdid(ids)
                            .setYzm(y))
                    .request(new HttpCallback<HttpData<Login.Bean>>(this) {
                        @Override
                        public void onSucceed(HttpData<Login.Bean> data) {
                            // On success the phone is cached and the resend countdown is stopped
                            // before navigating away. On failure the server message, lock time and
                            // lock reason are gathered into one popup.
                            if (data.isSuccess()) {
                                UserCache.getInstance().setPhone(m);
                                myCountDownTimer.cancel();
                                Login.Bean.MemberBean member = data.getData().getMember();
                                intentMain(member);
                            } else {
                                String msg = "";
                                String time = "";
                                String reason = "";
                                if (!TextUtils.isEmpty(data.getMsg())) {
                                    msg = msg + data.getMsg();
                                }
                                if (data.getData() != null) {
                                    if (!TextUtils.isEmpty(data.getData().getSuoding_time())) {
                                        // suoding_time is taken as seconds and multiplied by 1000
                                        // for milliseconds before formatting. It must be numeric
                                        // text, or Long.parseLong throws inside the callback.
                                        time = time + getDateToString(Long.parseLong(data.getData().getSuoding_time()) * 1000, "yyyy-MM-dd HH:mm:ss");
                                    }
                                }
                                if (data.getData() != null) {
                                    if (!TextUtils.isEmpty(data.getData().getSuoding_yuanyin())) {
                                        reason = reason + data.getData().getSuoding_yuanyin();
                                    }
                                }
                                showTipDialog("温馨提示", msg, time, reason);
                            }
                        }
                    });
        }
    }

    /**
     * Copies the logged-in member into UserCache. The city is set only when the branch rules allow
     * it: under useShifu only a non-empty city, outside single-city mode always, and in
     * single-city mode only when no dancityid is configured. The method then tags crash reports,
     * resets the base URL, opens MainActivity and finishes, so Back cannot return here.
     */
    void intentMain(Login.Bean.MemberBean member) {
        UserCache.getInstance().setUid(member.getId());
        UserCache.getInstance().setToken(member.getToken());
        UserCache.getInstance().setName(member.getNickname());
        UserCache.getInstance().setWorkState(member.getStatus());
        UserCache.getInstance().setHead(member.getHead_img());
        if (!TextUtils.isEmpty(member.getNicheng())) {
            UserCache.getInstance().setNc(member.getNicheng());
        }
        // In isdongtai mode the member's sort value is stored through both setDuankou and
        // setYDuankou.
        if (Config.isdongtai) {
            UserCache.getInstance().setDuankou(member.getSort());
            UserCache.getInstance().setYDuankou(member.getSort());
        }
        if (Config.useShifu) {
            if (!TextUtils.isEmpty(member.getCity())) {
                UserCache.getInstance().setCity(member.getCity());
            }
        } else {
            if (!Config.isdanchengshi) {
                UserCache.getInstance().setCity(member.getCity());
            } else {
                if (TextUtils.isEmpty(Config.dancityid)) {
                    UserCache.getInstance().setCity(member.getCity());
                }
            }
        }
        if (!TextUtils.isEmpty("" + UserCache.getInstance().getUid())) {
            // Crash reports are tagged with the app name followed by the uid.
            CrashReport.setUserId(getResources().getString(R.string.app_name) + UserCache.getInstance().getUid());
        }
        // A missing or empty gonghao leaves any earlier cached value in place.
        if (member.getGonghao() != null && !TextUtils.isEmpty(member.getGonghao())) {
            UserCache.getInstance().setGonghao(member.getGonghao());
        }
        if (Config.isfuzai) {
            UserCache.getInstance().setWss(member.getUrl());
        }
        // The base URL is reset to Config.BASE_URL before MainActivity starts, so that screen's
        // requests use it.
        CoreApp.BaseUrl(Config.BASE_URL);
        intent(MainActivity.class).start();
        finish();
    }

    @OnClick({R.id.btLogin, R.id.tv_register, R.id.mXieyi, R.id.hyzccy, R.id.zcxy, R.id.tv_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btLogin:
                // Checks run in order: phone number, code, then agreement box; only the first
                // failing one is reported.
                if (EditUtils.isEmpty(etAccount)) {
                    ToastUtils.show("请输入手机号");
                } else if (EditUtils.isEmpty(etPwd)) {
                    ToastUtils.show("请输入验证码");
                } else {
                    if (mCheck.isChecked()) {
                        login(EditUtils.string(etAccount), EditUtils.string(etPwd));
                    } else {
                        ToastUtils.show("请阅读并同意《服务人员合作协议》");
                    }
                }
                break;
            case R.id.mXieyi:
                H5Activity.open(7, "司机使用协议");
                break;
            // Builds the ruzhi sign-up page address. Under useShifu it uses the cached URL and
            // DES; multi-city (getDuo) sends only the designation, and otherwise the cached city
            // is sent, with Config.morencity when that city is empty. Outside useShifu it uses
            // Config.IMAGE_URL and Config.designation.
            case R.id.tv_register: {
                String html = "";
                if (Config.useShifu) {
                    String s = UserCache.getInstance().getUrl();
                    String des = UserCache.getInstance().getDES();
                    if (UserCache.getInstance().getDuo()) {
                        html = s + "/index/index/ruzhi?designation=" + des;
                    } else {
                        String city = UserCache.getInstance().getCity();
                        html = s + "/index/index/ruzhi?city=" + (TextUtils.isEmpty(city) ? Config.morencity : city) + "&designation=" + des;
                    }
                } else {
                    if (Config.isdanchengshi) {
                        html = Config.IMAGE_URL + "index/index/ruzhi" + "?city=" + UserCache.getInstance().getCity() + "&designation=" + Config.designation;
                    } else {
                        // This form carries only designation as the query, unlike the "?city=" form
                        // above.
                        html = Config.IMAGE_URL + "index/index/ruzhi?designation=" + Config.designation;
                    }
                }
                RuzhiActivity.open(html);
                break;
            }
            case R.id.tv_get_code:

                // Only the phone field is checked before the code is requested; the code field is
                // not needed yet.
                if (TextUtils.isEmpty(etAccount.getText().toString())) {
                    ToastUtils.show("请输入手机号");
                } else {
                    getCode();
                }
                break;
        }
    }

    /**
     * Shows title, message, lock time and lock reason in a CenterPopupLogin.
     * moveUpToKeyboard(false) keeps the popup from shifting when the keyboard is open. The commit
     * handler does nothing here.
     */
    void showTipDialog(String title, String msg, String time, String reason) {
        CenterPopupLogin basePopupView = new CenterPopupLogin(this,
                title,
                msg, time, reason);
        basePopupView.setOnCommit(new CenterPopupLogin.OnCommit() {
            @Override
            public void onCommit(int id) {

            }
        });
        new XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .asCustom(basePopupView).show();
    }

    /**
     * Drives the resend label. Each tick disables the button and shows the whole seconds left;
     * onFinish enables it again with 重新发送.
     */
    class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            getCode.setClickable(false);
            // Integer division truncates. With the 60200 ms total, the first tick shows 60 rather
            // than 59.
            getCode.setText(millisUntilFinished / 1000 + "秒");

        }

        @Override
        public void onFinish() {
            getCode.setClickable(true);
            getCode.setText("重新发送");
        }
    }

    /**
     * Code request. On success the countdown starts, which locks the button until it finishes; on
     * failure the same lock-info popup as login is shown.
     */
    private void getCode() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("state", 1);
        map.put("mobile", etAccount.getText().toString());
        map.put("uid", 1);
        map.put("token", 1);
        if (!Config.useShifu) {
            if (Config.isdanchengshi) {
                if (Config.useShifu) {
                    map.put("city", UserCache.getInstance().getCity());
                } else {
                    map.put("city", Config.dancityid);
                }
            } else {
                map.put("city", "");
            }
        } else {
            map.put("city", UserCache.getInstance().getCity());
        }
        // The city argument is the cached city under useShifu, Config.dancityid in single-city
        // mode, and "" otherwise.
        EasyHttp.post(this)
                .api(new getCode("1", etAccount.getText().toString(),
                        "1",
                        "1",
                        Config.useShifu ? UserCache.getInstance().getCity() : Config.isdanchengshi ? Config.dancityid : ""))
                .request(new HttpCallback<HttpData<Login.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<Login.Bean> data) {
                        if (data.isSuccess()) {
                            myCountDownTimer.start();
                        } else {
                            String msg = "";
                            String time = "";
                            String reason = "";
                            if (!TextUtils.isEmpty(data.getMsg())) {
                                msg = msg + data.getMsg();
                            }
                            if (data.getData() != null) {
                                if (!TextUtils.isEmpty(data.getData().getSuoding_time())) {
                                    time = time + getDateToString(Long.parseLong(data.getData().getSuoding_time()) * 1000, "yyyy-MM-dd HH:mm:ss");
                                }
                            }
                            if (data.getData() != null) {
                                if (!TextUtils.isEmpty(data.getData().getSuoding_yuanyin())) {
                                    reason = reason + data.getData().getSuoding_yuanyin();
                                }
                            }
                            showTipDialog("温馨提示", msg, time, reason);
                        }
                    }
                });
    }

    /**
     * Created with the activity and shared by getCode, which starts it, and login, which cancels
     * it on success. The 60200 ms span gives a 60-second display with 1-second ticks.
     */
    private MyCountDownTimer myCountDownTimer = new MyCountDownTimer(60200, 1000);

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes every activity tracked by AppManager and ends the process instead of
        // returning to an earlier screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppManager.getAppManager().finishAllActivity();
            System.exit(0);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs every time the screen is shown. It closes the driver location manager, clears the
     * stored danzi bean and Danzi data (any failure is ignored), and stops LocationService.
     */
    @Override
    protected void onResume() {
        super.onResume();
        DriverLocationManager.getInstance().close();
        try {
            Danzi.clearBeanFromSp(this, "danzi", "danziBean");
            Danzi.setShuju("");
        } catch (Exception e) {

        }
        Intent intent = new Intent();
        intent.setClass(this, LocationService.class);
        stopService(intent);
    }

    Dialog backgroundLocationDialog;

    /**
     * If background location is missing and no dialog of ours is showing, it builds one whose 设置
     * button requests the permission with the given code. Once the permission is held, any open
     * dialog is dismissed. Keeping the dialog in a field stops duplicates from stacking up.
     */
    private void checkBackgroundLocationPermissionAPI30(int backgroundLocationRequestCode) {
        if (!AndPermission.hasPermission(CoreApp.getCoreApp(), Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            if (backgroundLocationDialog == null || !backgroundLocationDialog.isShowing()) {
                backgroundLocationDialog = new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("需要获取定位权限")
                        .setPositiveButton("设置", (dialogInterface, i) -> {

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                requestPermissions(new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION}, backgroundLocationRequestCode);
                            }
                            dialogInterface.dismiss();
                        })
                        .create();
                if (!backgroundLocationDialog.isShowing()) {
                    backgroundLocationDialog.show();
                }
            }
        } else {
            if (backgroundLocationDialog != null && backgroundLocationDialog.isShowing()) {
                backgroundLocationDialog.dismiss();
            }
        }

    }

    Dialog recordAudioDialog;

    /**
     * Same pattern as the background-location check, but for RECORD_AUDIO, with its own dialog
     * field.
     */
    private void checkLuyin(int backgroundLocationRequestCode) {
        if (!AndPermission.hasPermission(CoreApp.getCoreApp(), Manifest.permission.RECORD_AUDIO)) {
            if (recordAudioDialog == null || !recordAudioDialog.isShowing()) {
                recordAudioDialog = new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("需要获取录音权限")
                        .setPositiveButton("设置", (dialogInterface, i) -> {

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                                requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, backgroundLocationRequestCode);
                            }
                            dialogInterface.dismiss();
                        })
                        .create();
                if (!recordAudioDialog.isShowing()) {
                    recordAudioDialog.show();
                }
            }
        } else {
            if (recordAudioDialog != null && recordAudioDialog.isShowing()) {
                recordAudioDialog.dismiss();
            }
        }

    }

    /**
     * LuyinTools.jianchasave reports the result through the callback. A false result shows a
     * dialog that opens the system permission page for locationPermissionsave. A new dialog is
     * created for each false result.
     */
    private void checkNeicun(int backgroundLocationRequestCode) {
        LuyinTools.jianchasave(this, new LuyinTools.SaveCallback() {
            @Override
            public void onResult(boolean b) {
                if (!b)
                    new AlertDialog.Builder(LoginActivity.this)
                            .setTitle("提示")
                            .setMessage("需要获取存储权限")
                            .setPositiveButton("设置", (dialogInterface, i) -> {
                                XXPermissions.startPermissionActivity(LoginActivity.this, locationPermissionsave);
                                dialogInterface.dismiss();
                            })
                            .create().show();
            }
        });

    }
}
