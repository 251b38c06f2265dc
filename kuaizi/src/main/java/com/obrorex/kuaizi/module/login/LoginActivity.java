/*
 * Phone-number login screen: a verification code is requested from the server, then the phone,
 * code and a device identifier are sent to log in. onCreate asks for location, phone, storage and
 * optionally audio permissions. On Android Q and later it also starts an OAID lookup whose
 * callback stores the result in ids; login falls back to the IMEI and then to a derived UUID when
 * ids is still empty. A successful login cancels the code countdown, saves the returned member
 * into UserCache, tags crash reports and opens MainActivity, while resuming this screen stops
 * location tracking and Back exits the whole app.
 */
package com.obrorex.kuaizi.module.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.widget.alert.UIAlertDialog;
import com.bun.miitmdid.core.JLibrary;
import com.obrorex.kuaizi.MiitHelper;
import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.base.BaseActivity;
import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.common.AppConstant;
import com.obrorex.kuaizi.manager.DriverLocationManager;
import com.obrorex.kuaizi.module.main.MainActivity;
import com.obrorex.kuaizi.module.mine.NormalInfoActivity;
import com.obrorex.kuaizi.net.Api;
import com.obrorex.kuaizi.net.CoreObserve;
import com.obrorex.kuaizi.response.BaseResponse;
import com.obrorex.kuaizi.response.LoginResult;
import com.obrorex.kuaizi.service.LocationService;
import com.obrorex.kuaizi.utils.AppManager;
import com.obrorex.kuaizi.utils.EditUtils;
import com.obrorex.kuaizi.utils.ToastUtils;
import com.obrorex.kuaizi.utils.statusbar.StatusBarUtil;
import com.flyco.roundview.RoundTextView;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.tencent.bugly.crashreport.CrashReport;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.etAccount)
    EditText etAccount;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.btLogin)
    RoundTextView btLogin;
    @BindView(R.id.btForgetPwd)
    TextView btForgetPwd;
    /**
     * Built in onCreate from the API level and AppConstant.isluyin. Only the AndPermission path
     * below Android R and its two callbacks use it.
     */
    String[] locationPermission;
    /**
     * Request code for the unknown-sources settings screen opened by
     * toInstallPermissionSettingIntent.
     */
    int INSTALL_PERMISS_CODE = 0x42;
    /**
     * Device identifier sent with login. It is filled by the OAID callback or else by the
     * fallbacks in login, and stays empty until one of them succeeds.
     */
    String ids = "";
    @BindView(R.id.zcxy)
    TextView zcxy;
    @BindView(R.id.yszc)
    TextView yszc;
    @BindView(R.id.tv_get_code)
    RoundTextView getCode;
    @BindView(R.id.xieyi)
    LinearLayout xieyi;
    /**
     * The first onTick fires right after start with slightly less than the full time left. The
     * extra 200 ms keeps 60200 / 1000 at 60, so the label starts at 60秒 rather than 59秒.
     */
    private MyCountDownTimer myCountDownTimer = new MyCountDownTimer(60200, 1000);

    @Override
    protected int getContentViewId() {
        // AppConstant.ishuanlogin picks one of two login layouts; each must contain the view ids
        // bound above.
        if (AppConstant.ishuanlogin) {
            return R.layout.activity_loginnew;
        } else {
            return R.layout.activity_login;

        }
    }

    /**
     * Drives the resend button: while counting, it shows the seconds left and is not clickable; on
     * finish, it becomes clickable again with the resend label. It is started only after the
     * server accepts a code request and is cancelled on a successful login.
     */
    class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval){
            super(millisInFuture,countDownInterval);
        }
        @Override
        public void onFinish() {
            getCode.setClickable(true);
            getCode.setText("重新发送");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            getCode.setClickable(false);
            getCode.setText(millisUntilFinished / 1000 + "秒");
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setTransparentForWindow(this);
        // xieyizhengce controls whether the agreement and privacy row is shown.
        if (AppConstant.xieyizhengce){
            xieyi.setVisibility(View.VISIBLE);
        }else {
            xieyi.setVisibility(View.GONE);
        }
        // The OAID lookup runs only on Android Q and later. Any exception is printed and ignored,
        // leaving ids empty so login uses its fallbacks.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                //注册获取OAID,IDS
                JLibrary.InitEntry(this);
                MiitHelper appIdsHelper = new MiitHelper(new MiitHelper.AppIdsUpdater() {
                    @Override
                    public void OnIdsAvalid(String ids) {
                        Log.i("json", "oaid = " + ids);
                        LoginActivity.this.ids = ids;
                    }
                });
                Log.i("json", "oaid = 获取OAID");
                appIdsHelper.getDeviceIds(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Q and later add background location to the array, and isluyin adds RECORD_AUDIO. The
        // array is only requested further down when the device is below R.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (AppConstant.isluyin) {
                locationPermission = new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE,
                };
            } else {
                locationPermission = new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE,
                };
            }

        } else {
            if (AppConstant.isluyin) {
                locationPermission = new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE,
                };
            } else {
                locationPermission = new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE,
                };
            }

        }

        // Android R and later use XXPermissions with its own list. That list asks for
        // MANAGE_EXTERNAL_STORAGE instead of the read and write storage entries and leaves out
        // background location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (AppConstant.isluyin) {
                XXPermissions.with(this)
                        .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                        .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                        .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                        .permission(Manifest.permission.RECORD_AUDIO)
                        .permission(Manifest.permission.READ_PHONE_STATE)
                        .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // A partial grant only shows a toast; the screen stays usable.
                                if (!all) {
                                    ToastUtils.toast("部分权限未正常授予");
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // never means the user blocked further prompts, so the system
                                // permission page for this app is opened with the denied list.
                                if (never) {
                                    ToastUtils.toast("被永久拒绝授权，请手动授予权限");
                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                    XXPermissions.startPermissionActivity(LoginActivity.this, permissions);
                                } else {
                                    ToastUtils.toast("获取权限失败");
                                }
                            }
                        });
            } else {
                XXPermissions.with(this)
                        .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                        .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                        .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                        .permission(Manifest.permission.READ_PHONE_STATE)
                        .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (!all) {
                                    ToastUtils.toast("部分权限未正常授予");
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                if (never) {
                                    ToastUtils.toast("被永久拒绝授权，请手动授予权限");
                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                    XXPermissions.startPermissionActivity(LoginActivity.this, permissions);
                                } else {
                                    ToastUtils.toast("获取权限失败");
                                }
                            }
                        });
            }


        } else {
            // Below R, AndPermission with request code 100 delivers its result to the
            // @PermissionNo(100) and @PermissionYes(100) methods of this activity, which is passed
            // as the callback.
            AndPermission.with(AppManager.getAppManager().mContext).requestCode(100).permission(locationPermission).callback(this).start();
        }
    }

    /**
     * 请求权限的回调
     */
    @PermissionNo(100)
    private void getPermissionNo(List<String> grantedPermissions) {
        // 申请的权限中有不被允许的
        if (!AndPermission.hasPermission(AppManager.getAppManager().mContext, locationPermission)) {
            AndPermission.defaultSettingDialog(AppManager.getAppManager().mContext);
        }
    }


    /**
     * Runs when the request succeeds. Like the no callback, it rechecks the full array, so the
     * settings dialog still appears if any single permission is missing.
     */
    @PermissionYes(100)
    private void getPermissionYess(List<String> grantedPermissions) {
        if (!AndPermission.hasPermission(AppManager.getAppManager().mContext, locationPermission)) {
            AndPermission.defaultSettingDialog(AppManager.getAppManager().mContext);
        }
    }

    /**
     * Returns the result of TelephonyManager.getDeviceId, which can be null. Any exception, such
     * as a SecurityException without phone-state access, yields an empty string.
     */
    public static String getIMEI(Context context) {
        String imei = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            @SuppressLint("MissingPermission") String m_szImei = tm.getDeviceId();
            imei = m_szImei;
        } catch (Exception e) {

        }
        return imei;
    }

    /**
     * Sends the phone number, verification code and ids to login1. ids is resolved in this order:
     * an OAID already stored, then the IMEI, then a UUID built from ANDROID_ID, the device id and
     * the SIM serial, and finally the string 1 when building the UUID throws. The resolved value
     * stays in the field for later attempts.
     */
    void login(final String phone, String code) {
        // 判断获取的OAID是否成功
        if (TextUtils.isEmpty(ids)) {
            // An IMEI result that is null, empty, 0 or one of the listed zero strings counts as
            // failure, and the UUID branch runs instead.
            ids = getIMEI(this);
            // 判断获取的IMEI是否成功
            if (ids == null || TextUtils.isEmpty(ids) || "0".equals(ids) || "00000000000000".equals(ids) || "000000000000000".equals(ids)) {
                try {
                    final TelephonyManager tm = (TelephonyManager) getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
                    final String tmDevice, tmSerial, androidId;

                    @SuppressLint("MissingPermission") String deviceId = "";
                    // String concatenation turns a null device id or SIM serial into the text
                    // null, so hashCode never sees null. An exception from the telephony calls
                    // goes to the catch.
                    tmDevice = deviceId + tm.getDeviceId();
                    tmSerial = "" + tm.getSimSerialNumber();
                    androidId = "" + Settings.Secure.getString(getContentResolver(),
                            Settings.Secure.ANDROID_ID);
                    // The UUID's high 64 bits come from the ANDROID_ID hash. The low 64 bits come
                    // from the device-id hash shifted into the upper 32 bits, ORed with the
                    // SIM-serial hash.
                    UUID deviceUuid = new UUID(androidId.hashCode(),
                            ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
                    ids = deviceUuid.toString();
                } catch (Exception uuidException) {
                    // 那就没办法了，通过IMEI也没获取到，OAID也没获取到
                    ids = "1";
                }
            }

        }

        // bindToLifecycle ties the request to this activity's lifecycle. The call runs on an io
        // thread and its result arrives on the main thread.
        Api.service().login1(phone, code, ids)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<BaseResponse<HashMap<String, LoginResult>>>() {
                    @Override
                    public void success(BaseResponse<HashMap<String, LoginResult>> response) {
                        if (response.isSuccess()) {
                            UserCache.getInstance().setPhone(phone);
                            myCountDownTimer.cancel();
                            // The member entry of the returned map holds the account;
                            // requireNonNull throws NullPointerException when it is absent.
                            intentMain(Objects.requireNonNull(response.getData().get("member")));

                        } else {
                            ToastUtils.toast(response.getMsg());
                        }
                    }

                    @Override
                    public void fail(Throwable e) {
                        // Network or parsing failures show a generic retry toast. Server-side
                        // errors instead show the server's own message, above.
                        showShortToast("登录失败，请稍后重试");
                    }
                });

    }


    void registerLieYingSdk() {
    }

    /**
     * Copies the logged-in member into UserCache. Id, token, nickname, work status and avatar are
     * always stored, sort only when isdongtai is set, and the city on every path.
     */
    void intentMain(LoginResult result) {
        UserCache.getInstance().setUid(result.getId());
        UserCache.getInstance().setToken(result.getToken());
        UserCache.getInstance().setName(result.getNickname());
        UserCache.getInstance().setWorkState(result.getStatus());
        UserCache.getInstance().setHead(result.getHead_img());
        if (AppConstant.isdongtai) {
            UserCache.getInstance().setDuankou(result.getSort());
        }
        if (!AppConstant.isdanchengshi) {
            UserCache.getInstance().setCity(result.getCity());
        } else {
            if (TextUtils.isEmpty("")) {

                UserCache.getInstance().setCity(result.getCity());
            }

        }
        if (!TextUtils.isEmpty(UserCache.getInstance().getUid() + "")) {
            // 以应用名加用户ID作为崩溃上报的用户标识
            CrashReport.setUserId(getResources().getString(R.string.app_name) + UserCache.getInstance().getUid());
        }
        // finish removes the login screen, so Back from MainActivity does not return here.
        intent(MainActivity.class).start();
        finish();
    }


    @OnClick({R.id.tv_get_code, R.id.btLogin, R.id.yszc, R.id.zcxy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btLogin:
                // Login needs both fields non-empty; etPwd holds the verification code, not a
                // password.
                if (EditUtils.isEmpty(etAccount)) {
                    showShortToast("请输入手机号");
                    return;
                }
                if (EditUtils.isEmpty(etPwd)) {
                    showShortToast("请输入验证码");
                    return;
                }

                login(EditUtils.string(etAccount), EditUtils.string(etPwd));
                break;
            case R.id.tv_get_code:
                getCode();
                break;
            // The agreement and privacy links each open NormalInfoActivity with a fixed id and
            // title.
            case R.id.zcxy:
                NormalInfoActivity.start(LoginActivity.this, 7, "司机使用协议");
                break;
            case R.id.yszc:
                NormalInfoActivity.start(LoginActivity.this, 8, "隐私政策");
                break;

        }
    }

    /**
     * Requests a verification code for the text in etAccount, sending fixed state, uid and token
     * values of 1 and an empty city in both branches. Only a successful response starts the
     * 60-second countdown. Server errors show their message, and request failures are only logged.
     */
    private void getCode() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("state", 1);
        map.put("mobile", etAccount.getText().toString());
        map.put("uid", 1);
        map.put("token", 1);
        if (AppConstant.isdanchengshi) {
            map.put("city", "");
        } else {
            map.put("city", "");

        }

        Api.service().getVerifyCode(map)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<BaseResponse<Void>>() {
                    @Override
                    public void success(BaseResponse<Void> response) {
                        if (response.isSuccess()) {
                            myCountDownTimer.start();
                        } else {
                            ToastUtils.toast(response.getMsg());
                        }
                    }

                    @Override
                    public void fail(Throwable e) {
                        Log.i("error", String.valueOf(e.getMessage()));
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * On Android O and later, when the app may not install packages, this shows a dialog whose 开启
     * button opens the unknown-sources settings page. The dialog can be dismissed with 取消, Back or
     * an outside touch. Nothing happens on older versions or when the permission is already held.
     */
    public void setInstallPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!getPackageManager().canRequestPackageInstalls()) {
                UIAlertDialog.DividerIOSBuilder builder = new UIAlertDialog.DividerIOSBuilder(this);
                builder.setBackgroundColor(0xFFFFFFFF)
                        .setTitle("安装权限")
                        .setMessage("需要打开允许来自此来源，请去设置中开启此权限，便于应用更新")
                        .setNegativeButton("开启", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //注意这个是8.0新API
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    toInstallPermissionSettingIntent();
                                }
                            }
                        }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setCancelable(true).setCanceledOnTouchOutside(true).create().show();

                return;
            }
        }
    }

    /**
     * 将用户引导至安装未知应用界面。
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void toInstallPermissionSettingIntent() {
        // The package: URI scopes the settings page to this app; INSTALL_PERMISS_CODE identifies
        // the result in onActivityResult.
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, INSTALL_PERMISS_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 退出程序
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // finishAllActivity closes every tracked activity and System.exit ends the process, so
            // for Back the call to super below is never reached.
            AppManager.getAppManager().finishAllActivity();
            System.exit(0);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 停止定位及定位服务
        DriverLocationManager.getInstance().close();
        // LocationService is stopped on each resume, after DriverLocationManager is closed, so no
        // location tracking runs while the login screen is shown.
        Intent intent = new Intent();
        intent.setClass(this, LocationService.class);
        stopService(intent);
    }
}
