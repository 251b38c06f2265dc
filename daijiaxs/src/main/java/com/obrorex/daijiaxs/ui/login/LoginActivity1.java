/*
 * Runs the SMS-code login screen. On creation it requests location, phone-state, storage and
 * optionally audio permissions, and on API 29+ it starts an OAID lookup that fills the shared ids
 * field. The code button calls getCode, and a successful reply starts a countdown that keeps that
 * button disabled. The login button sends the phone number, the code and a device id to the Login
 * API; if no OAID has arrived, login first builds the id from the IMEI or from a UUID of device
 * values. A successful login cancels the countdown, copies the member record into UserCache and
 * opens MainActivity, while onResume stops location tracking and re-checks permissions on Android
 * 11+.
 */
package com.obrorex.daijiaxs.ui.login;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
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
import android.widget.Toast;

import androidx.annotation.NonNull;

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
import com.obrorex.daijiaxs.hao.http.api.Login;
import com.obrorex.daijiaxs.hao.http.api.getCode;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.utils.AppManager;
import com.obrorex.daijiaxs.hao.utils.EditUtils;
import com.obrorex.daijiaxs.hao.utils.MiitHelper;
import com.obrorex.daijiaxs.hao.utils.StatusBarUtil;
import com.obrorex.daijiaxs.hao.voice.utils.file.FileManager;
import com.flyco.roundview.RoundTextView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Implements OnPermissionCallback so XXPermissions can report results to onGranted and onDenied on
 * Android 11 and later; older versions get their results through the AndPermission annotated
 * methods below.
 */
public final class LoginActivity1 extends BaseActivity implements OnPermissionCallback {


    @BindView(R.id.btForgetPwd)
    TextView btForgetPwd;
    @BindView(R.id.btLogin)
    RoundTextView btLogin;
    @BindView(R.id.etAccount)
    EditText etAccount;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.tv_get_code)
    RoundTextView getCode;
    @BindView(R.id.tv_register)
    TextView tv_register;
    @BindView(R.id.zcxy)
    TextView zcxy;
    @BindView(R.id.yszc)
    TextView yszc;
    @BindView(R.id.mAppname)
    TextView mAppname;
    @BindView(R.id.xieyi)
    LinearLayout xieyi;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login1;
    }

    int INSTALL_PERMISS_CODE = 66;
    /**
     * getCode starts this timer after the server accepts a request, and login cancels it on
     * success. The length is 60200 ms rather than 60000, so the first tick, delivered right away
     * with about 60200 ms left, shows 60 (60200/1000) and the label counts down from there.
     */
    private LoginActivity1.MyCountDownTimer myCountDownTimer=new LoginActivity1.MyCountDownTimer(60200,1000);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForWindow(this);
        // Concatenating with an empty string turns the cached name into text, so a null value
        // shows as the word null instead of an empty title.
        if (Config.useShifu){
            mAppname.setText(""+UserCache.getInstance().getAname());
        }
        // The OAID lookup runs only on API 29+, where regular apps can no longer read the IMEI. It
        // reports asynchronously, so ids may still be empty when the user taps login, and login
        // then builds its own identifier. Any exception here is swallowed and leaves ids empty.
        try {
            if (Build.VERSION.SDK_INT>=29) {
                JLibrary.InitEntry(this);
                MiitHelper appIdsHelper = new MiitHelper(new MiitHelper.AppIdsUpdater() {

                    @Override
                    public void OnIdsAvalid(String oaid) {
                        Log.i("json", "oaid = " + oaid);
                        // Writes the shared ids field that login reads; once it is non-empty,
                        // login skips its IMEI and UUID fallback.
                        ids = oaid;
                    }
                });
                Log.i("json", "oaid = 获取OAID");
                appIdsHelper.getDeviceIds(this);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        requestPermission();
        // Long-pressing the login button deletes the cache folder. Returning true consumes the
        // press, so the same press does not also fire the click handler and start a login.
        btLogin.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                BaseActivity.deleteWenjainjia(new File(FileManager.getCacheFolderPath()));
                return true;
            }
        });
    }
    /**
     * Filled by requestPermission and read again by the AndPermission result handlers, which check
     * this whole array rather than the list they are given.
     */
    String[] locationPermission;

    /**
     * Builds locationPermission from two switches: API 29+ adds background location, and
     * Config.isluyin or Shuju.useluyin adds audio recording. On Android 11+ only location, phone
     * state and the optional audio go through XXPermissions, so the storage entries are not
     * requested there; checkNeicun checks storage later in onResume.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT>=29){
            if (Config.isluyin || Shuju.useluyin){
                locationPermission = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE};
            }else {
                locationPermission = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE};
            }
        }else {
            if (Config.isluyin || Shuju.useluyin){
                locationPermission = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE};
            }else {
                locationPermission = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE};
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Config.isluyin || Shuju.useluyin){
                XXPermissions.with(this)
                        .permission(Permission.ACCESS_FINE_LOCATION)
                        .permission(Permission.ACCESS_COARSE_LOCATION)
                        .permission(Permission.RECORD_AUDIO)
                        .permission(Permission.READ_PHONE_STATE)
                        .request(this);
            }else {
                XXPermissions.with(this)
                        .permission(Permission.ACCESS_FINE_LOCATION)
                        .permission(Permission.ACCESS_COARSE_LOCATION)
                        .permission(Permission.READ_PHONE_STATE)
                        .request(this);
            }


        } else {
            // Below Android 11 the whole array goes through AndPermission with request code 100.
            // That code must match the @PermissionYes and @PermissionNo annotations, or their
            // methods never receive the result.
            AndPermission.with(AppManager.getAppManager().mContext)
                    .requestCode(100)
                    .permission(locationPermission)
                    .callback(this)
                    .start();
        }




    }

    /**
     * Runs on a denial; if any entry of the array is still missing, the library's default dialog
     * sends the user to the settings page.
     */
    @PermissionNo(100)
    private void getPermissionNo(List<String> grantPermissions) {
        boolean has = AndPermission.hasPermission(AppManager.getAppManager().mContext, locationPermission);
        if (!has) {
            // 用自带的对话框
            AndPermission.defaultSettingDialog(AppManager.getAppManager().mContext);
        }
    }


    /**
     * Checks again after a grant because the user may have granted only part of the array; a
     * partial grant leads to the same settings dialog.
     */
    @PermissionYes(100)
    private void getPermissionYess(List<String> permissions) {
        boolean has = AndPermission.hasPermission(AppManager.getAppManager().mContext, locationPermission);
        if (!has) {
            // 用自带的对话框
            AndPermission.defaultSettingDialog(AppManager.getAppManager().mContext);
        }
    }

    @Override
    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
    }

    /**
     * A permanent denial opens the system permission page for the denied entries. Any other denial
     * repeats the whole request, so the user is asked again until they grant or choose not to be
     * asked again.
     */
    @Override
    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
        if (doNotAskAgain) {
            ToastUtils.show("授权失败，请手动授予存储权限");
            // 如果是被永久拒绝就跳转到应用权限系统设置页面
            XXPermissions.startPermissionActivity(this, permissions);
        } else {
            ToastUtils.show("请先授予存储权限");
            requestPermission();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }
    /**
     * Returns the telephony device id, or an empty string when the call throws, for example
     * without READ_PHONE_STATE. getDeviceId can also return null, which login checks for.
     */
    public static String getIMEI(Context context) {
        String ret = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(TELEPHONY_SERVICE);
            ret = telephonyManager.getDeviceId();
        } catch (Exception e) {

        }
        return ret;
    }

    /**
     * Device identifier sent with login. The OAID callback fills it; otherwise login computes it
     * once and reuses it on later attempts in this activity.
     */
    String ids="";
    /**
     * Resolves ids before posting. Without an OAID it tries the IMEI; when that is null, empty or
     * one of the all-zero values, it builds a UUID from the Android ID, IMEI and SIM serial. If
     * building the UUID throws, ids becomes the string 1.
     */
    void login(String phone ,String yzm){
       if (TextUtils.isEmpty(ids)){
           ids=getIMEI(LoginActivity1.this);
           if (ids==null || TextUtils.isEmpty(ids) || "0".equals(ids) ||
                   "00000000000000".equals(ids) || "000000000000000".equals(ids)){
               try {
                   TelephonyManager tm = (TelephonyManager) getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
                   // Appending an empty string turns a null result into the text null, so the
                   // hashCode calls below never meet a null.
                   String IMEI = tm.getDeviceId()+"";
                   String SIM = tm.getSimSerialNumber()+"";
                   String AndroidID = Settings.Secure.getString(getContentResolver(), "android_id")+"";
                   // The Android ID hash fills the high 64 bits. The low 64 bits combine the IMEI
                   // hash, shifted into the upper 32 bits, with the SIM hash, so the same device
                   // values give the same UUID on every run.
                   UUID deviceUuid = new UUID(AndroidID.hashCode(), ((long) IMEI.hashCode() << 32) | SIM.hashCode());

                   ids = deviceUuid.toString();
               } catch (Exception e) {
                   ids="1";
               }
           }
       }
        // A successful result stores the phone number and cancels the countdown before leaving the
        // screen; a result with isSuccess false has no branch here and the user stays on this
        // screen.
        EasyHttp.post(LoginActivity1.this)
                .api(new Login()
                        .setMobile(phone)
                        .setUdid(ids)
                        .setYzm(yzm))
                .request(new HttpCallback<HttpData<Login.Bean>>(LoginActivity1.this) {
                    @Override
                    public void onSucceed(HttpData<Login.Bean> data) {
                        if (data.isSuccess()) {
                            UserCache.getInstance().setPhone(phone);
                            myCountDownTimer.cancel();
                            Login.Bean.MemberBean member=data.getData().getMember();
                            intentMain(member);

                        }
                    }
                });
    }
    /**
     * Copies the member record into UserCache, then starts MainActivity and finishes this
     * activity, so going back from the main screen does not return here.
     */
    void intentMain(Login.Bean.MemberBean memberBean){
        UserCache.getInstance().setUid(memberBean.getId());
        UserCache.getInstance().setToken(memberBean.getToken());
        UserCache.getInstance().setName(memberBean.getNickname());
        UserCache.getInstance().setWorkState(memberBean.getStatus());
        UserCache.getInstance().setHead(memberBean.getHead_img());
        // getSort is saved through setDuankou only when Config.isdongtai is set.
        if (Config.isdongtai){
            UserCache.getInstance().setDuankou(memberBean.getSort());
        }
        // With Config.useShifu the server city is kept only if it is non-empty. Otherwise it is
        // always saved when Config.isdanchengshi is false, and when it is true only if
        // Config.dancityid is empty, so a configured dancityid setup keeps its cached city.
        if (Config.useShifu){
            if (!TextUtils.isEmpty(memberBean.getCity())) {
                UserCache.getInstance().setCity(memberBean.getCity());
            }
        }else {
            if (!Config.isdanchengshi) {
                UserCache.getInstance().setCity(memberBean.getCity());
            } else if (TextUtils.isEmpty(Config.dancityid)) {
                UserCache.getInstance().setCity(memberBean.getCity());
            }
        }



        // Tags crash reports with the app name followed by the uid, for example the app name plus
        // 42 for uid 42.
        if (!TextUtils.isEmpty(""+UserCache.getInstance().getUid())) {
            CrashReport.setUserId(getResources().getString(R.string.app_name)+UserCache.getInstance().getUid());
        }
        if (Config.isfuzai){
            // With Config.isfuzai the member's url is saved through setWss.
            UserCache.getInstance().setWss(memberBean.getUrl());
        }
        // Resets the base URL to Config.BASE_URL before MainActivity starts.
        CoreApp.BaseUrl(Config.BASE_URL);
        intent(MainActivity.class).start();
        finish();
    }
    /**
     * Receives clicks from the views the binding class wires up. zcxy and yszc reach this handler
     * but have no case, so they end in default.
     */
    @OnClick({R.id.btLogin, R.id.tv_get_code, R.id.tv_register,R.id.zcxy, R.id.yszc})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btLogin:
                // Only emptiness is checked; the phone number and code are sent as typed, and the
                // server decides whether they are valid.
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

            case R.id.tv_register:
                // When Config.isdanchengshi is set, the cached city goes into the query, giving
                // IMAGE_URL + index/index/ruzhi?city=<city>&designation=<designation>; otherwise
                // only designation is sent.
                String url="";
                if (Config.isdanchengshi){
                    url=Config.IMAGE_URL+"index/index/ruzhi?city="+UserCache.getInstance().getCity()+"&designation="+Config.designation;
                }else {
                    url=Config.IMAGE_URL+"index/index/ruzhi?designation="+Config.designation;
                }
                // Tries an explicit BROWSABLE view intent first, then a plain ACTION_VIEW. If both
                // throw, for example because no app handles the URL, the URL is passed to c2c and
                // a long toast tells the user the link was copied to the clipboard.
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.addCategory("android.intent.category.BROWSABLE");
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                }catch (Exception eee){
                    Log.e("@@@@@1",eee.getMessage());
                    try {

                        Uri uri = Uri.parse(url);
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));


                    }catch (Exception ee){
                        Log.e("@@@@@2",eee.getMessage());
                        c2c(this,""+(url));
                        Toast toast = Toast.makeText(AppManager.getAppManager().mContext, null, Toast.LENGTH_LONG);
                        toast.setText("由于系统原因无法跳转浏览器，下载链接已复制到剪切板，请打开浏览器手动粘贴更新");
                        toast.show();
                    }
                }


                break;
            default:
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        Map<String, Object> map = new HashMap<>();

        map.put("state", 1);
        map.put("mobile", etAccount.getText().toString());
        map.put("uid", 1);
        map.put("token", 1);
        if (Config.isdanchengshi){
            if (Config.useShifu){
                map.put("city",UserCache.getInstance().getCity());
            }else {
                map.put("city", Config.dancityid);
            }

        }else {
            map.put("city", "");
        }

        // Sends the typed number, the fixed 1 values and, when Config.isdanchengshi is set,
        // Config.dancityid as the city. Only a successful reply starts the countdown, so a failed
        // send leaves the button clickable.
        EasyHttp.post(this)
                .api(new getCode("1", ""+etAccount.getText().toString(), "1", "1", Config.isdanchengshi?Config.dancityid:""))
                .request(new HttpCallback<HttpData<Login.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<Login.Bean> data) {
                        if (data.isSuccess()) {
                            myCountDownTimer.start();
                        }
                    }
                });
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back exits the whole app: every activity tracked by AppManager is finished and
        // System.exit ends the process, so the super call is not reached for this key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            {
                AppManager.getAppManager().finishAllActivity();
                System.exit(0);
            }
        }


        return super.onKeyDown(keyCode, event);
    }
    /**
     * Each field holds the last dialog its check method created, so a later check that finds the
     * permission granted can dismiss it.
     */
    Dialog recordAudioDialog;
    Dialog storagePermissionDialog;
    Dialog backgroundLocationDialog;
    /**
     * When background location is missing, shows a dialog whose button requests it with the given
     * request code. When it is present, a dialog still showing from an earlier check is dismissed,
     * which covers returning from settings after granting.
     */
    private void checkBackgroundLocationPermissionAPI30(int backgroundLocationRequestCode) {
        if (!AndPermission.hasPermission(CoreApp.getCoreApp(), Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            backgroundLocationDialog = new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("需要获取定位权限")
                    .setPositiveButton("设置", (dialog, which) -> {
                        // requestPermissions exists only from API 23 (M).
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestPermissions(
                                    new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION},
                                    backgroundLocationRequestCode);
                        }
                        dialog.dismiss();
                    })
                    .create();
            if (!backgroundLocationDialog.isShowing()) {
                backgroundLocationDialog.show();
            }
        } else {
            if (null != backgroundLocationDialog && backgroundLocationDialog.isShowing()) {
                backgroundLocationDialog.dismiss();
            }
        }
    }
    /**
     * Same dialog pattern as above, for RECORD_AUDIO.
     */
    private void checkLuyin(int backgroundLocationRequestCode) {
        if (!AndPermission.hasPermission(CoreApp.getCoreApp(), Manifest.permission.RECORD_AUDIO)) {
            recordAudioDialog = new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("需要获取录音权限")
                    .setPositiveButton("设置", (dialog, which) -> {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestPermissions(
                                    new String[]{
                                            Manifest.permission.RECORD_AUDIO},
                                    backgroundLocationRequestCode);
                        }
                        dialog.dismiss();
                    })
                    .create();
            if (!recordAudioDialog.isShowing()) {
                recordAudioDialog.show();
            }
        } else {
            if (null != recordAudioDialog && recordAudioDialog.isShowing()) {
                recordAudioDialog.dismiss();
            }
        }
    }
    /**
     * Same pattern for storage. hasPermission with both entries is false if either is missing, and
     * the button requests both together.
     */
    private void checkNeicun(int backgroundLocationRequestCode) {
        if (!AndPermission.hasPermission(CoreApp.getCoreApp(), Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            storagePermissionDialog = new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("需要获取存储权限")
                    .setPositiveButton("设置", (dialog, which) -> {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestPermissions(
                                    new String[]{
                                            Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    backgroundLocationRequestCode);
                        }
                        dialog.dismiss();
                    })
                    .create();
            if (!storagePermissionDialog.isShowing()) {
                storagePermissionDialog.show();
            }
        } else {
            if (null != storagePermissionDialog && storagePermissionDialog.isShowing()) {
                storagePermissionDialog.dismiss();
            }
        }
    }

    /**
     * Each return to this screen closes the driver location manager and stops LocationService, so
     * no location tracking runs while this screen is shown. On Android 11+ it then checks
     * background location and storage with request codes 1 and 3.
     */
    @Override
    protected void onResume() {
        super.onResume();
        DriverLocationManager.getInstance().close();
        Intent intent = new Intent();
        intent.setClass(this, LocationService.class);
        stopService(intent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            checkBackgroundLocationPermissionAPI30(1);
            checkNeicun(3);
        }
    }
    /**
     * During the countdown the code button is disabled and shows the remaining whole seconds;
     * onFinish makes it clickable again with a resend label.
     */
    class MyCountDownTimer extends CountDownTimer{

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            getCode.setClickable(false);
            // Integer division truncates, so 59900 ms left shows 59.
            getCode.setText((l/1000)+"秒");
        }

        @Override
        public void onFinish() {
            getCode.setClickable(true);
            getCode.setText("重新发送");
        }
    }

}
