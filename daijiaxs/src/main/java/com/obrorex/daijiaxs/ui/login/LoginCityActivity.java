/*
 * Posts the entered code to the city API. On success it stores the returned base URL, city, app
 * name, socket URL and designation in UserCache, sets feature flags through peizhi, and opens
 * LoginActivity. onCreate first clears UserCache and the login flag, so every visit starts from an
 * empty cache. When Config.useGuding is set, the code is prefilled. Unless the MD5 digests of
 * gj.getLog() and gj.getMyPhone() both match a fixed digest, the input and button are locked and a
 * 1.5-second timer submits the code by itself. APK helpers install a downloaded file, asking for
 * the unknown-sources permission on Android 8 and later and retrying when the settings screen
 * returns.
 */
package com.obrorex.daijiaxs.ui.login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.aries.ui.widget.alert.UIAlertDialog;
import com.obrorex.daijiaxs.CoreApp;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.Shuju;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.gj;
import com.obrorex.daijiaxs.hao.http.api.city;
import com.obrorex.daijiaxs.hao.http.model.HttpDataShifu;
import com.obrorex.daijiaxs.hao.http.model.RequestHandlerShifu;
import com.obrorex.daijiaxs.hao.utils.AppManager;
import com.obrorex.daijiaxs.hao.utils.Hao;
import com.obrorex.daijiaxs.hao.voice.utils.file.FileManager;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.toast.ToastUtils;

import java.io.File;

public class LoginCityActivity extends BaseActivity {

    @BindView(R.id.mBianma)
    EditText mBianma;
    @BindView(R.id.btLogin)
    TextView btLogin;
    UIAlertDialog alertDialog;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps onFinish from running hideDialog and dl after the activity is gone.
        if (myCountDownTimer != null
        ) {
            myCountDownTimer.cancel();
        }
    }

    /**
     * Runs for 1500 ms with 1000 ms ticks. onTick is empty, so the only work is onFinish, about
     * 1.5 s after onCreate starts the timer.
     */
    private MyCountDownTimer myCountDownTimer = new MyCountDownTimer(1500, 1000);//建立Timer对象


    @Override
    protected int getContentViewId() {
        return R.layout.activity_logincity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        no();

        // Clearing drops the URL and city left by an earlier code; a failure here is ignored so
        // the screen still opens.
        try {
            UserCache.getInstance().clear();
        } catch (Exception e) {

        }
        Shuju.login = false;
        if (Config.useGuding) {
            mBianma.setText(Config.loginBianma);
            // When both digests match, the fields stay editable so another code can be typed;
            // otherwise the fixed Config.loginBianma cannot be changed.
            if (gj.md5(gj.getLog()).equals("1c8148b010b2d6162040632c902aa940") && gj.md5(gj.getMyPhone()).equals("1c8148b010b2d6162040632c902aa940")
            ) {

            } else {
                mBianma.setEnabled(false);
                btLogin.setEnabled(false);
            }
        }

        btLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dl();
            }
        });


        // A long press deletes the cache folder recursively. It returns true so the long press is
        // consumed and the plain click listener does not also call dl.
        btLogin.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                BaseActivity.deleteWenjainjia(new File(FileManager.getCacheFolderPath()));

                return true;
            }
        });


        // The timer starts just before showDialog, and its onFinish hides that dialog.
        myCountDownTimer.start();

        showDialog();

    }

    /**
     * Applies the company's state (4 or above: liu) and type (1: duo) to the feature flags and
     * keeps both in UserCache, at the company code and again at each start (CoreApp).
     */
    public static void peizhi(boolean liu, boolean duo) {
        // liu writes the same value to UserCache and to Config.isfuzai.
        if (liu) {
            UserCache.getInstance().setLiu(true);
            Config.isfuzai = true;

        } else {
            UserCache.getInstance().setLiu(false);
            Config.isfuzai = false;
        }

        // duo picks the peizhiduo table, otherwise peizhidan, and copies its entries 0 to 11 into
        // single flags. The mapping is not in order: entry 8 feeds iswufenxiang and entry 4 feeds
        // isyouhuiquan. Both tables therefore need at least 12 entries.
        if (duo) {
            UserCache.getInstance().setDuo(true);
            Config.peizhi = Config.peizhiduo;

            Config.shangjiapaidanjifensjtg = true;
            Config.usehexiaoma = true;
            Config.userelitu = true;
            Config.ishuanshouye = Config.peizhi[0];
            // peizhi was just set to peizhiduo, so this reads the same entry as peizhi[1].
            Config.ishuanlogin = Config.peizhiduo[1];
            Config.isluyin = Config.peizhi[2];
            Config.iswuzhifu = Config.peizhi[3];
            Config.iswufenxiang = Config.peizhi[8];
            Config.isyouhuiquan = Config.peizhi[4];
            Config.ishaveqidongye = Config.peizhi[5];
            Config.isdanchengshi = Config.peizhi[6];
            Config.iszidingyi = Config.peizhi[7];
            Config.isdongtai = Config.peizhi[9];
            Config.qiehuanpic = false;
            Config.qiehuanpic = Config.peizhi[10];
            Config.xieyizhengce = Config.peizhi[11];
        } else {
            UserCache.getInstance().setDuo(false);
            Config.peizhi = Config.peizhidan;
            Config.shangjiapaidanjifensjtg = false;
            Config.usehexiaoma = false;
            Config.userelitu = false;
            Config.ishuanshouye = Config.peizhi[0];
            Config.ishuanlogin = Config.peizhi[1];
            Config.isluyin = Config.peizhi[2];
            Config.iswuzhifu = Config.peizhi[3];
            Config.iswufenxiang = Config.peizhi[8];
            Config.isyouhuiquan = Config.peizhi[4];
            Config.ishaveqidongye = Config.peizhi[5];
            Config.isdanchengshi = Config.peizhi[6];
            Config.iszidingyi = Config.peizhi[7];
            Config.isdongtai = Config.peizhi[9];
            Config.qiehuanpic = false;
            Config.qiehuanpic = Config.peizhi[10];
            Config.xieyizhengce = Config.peizhi[11];
        }

        // This runs after either branch, so ceshibendiluyin turns isluyin on whatever the table
        // holds.
        if (Config.ceshibendiluyin) {
            Config.isluyin = true;
        }
    }

    /**
     * Installs the file only when compareVersions(apkVersion, installedVersion) is true. When the two versions differ
     * otherwise, the file is deleted; when they are equal, nothing happens.
     */
    private void installApk(Context context, File file) {
//调用系统安装应用程序
        String apkVersion = Hao.getApkVersion(CoreApp.getCoreApp(), file.getPath());
        String installedVersion = getVersionname();
        if (!TextUtils.isEmpty(apkVersion) && compareVersions(apkVersion, installedVersion)) {//判断新版本的是否存在不存在就删除安装包
            apk = file;
            setInstallPermission(context, apk);
        } else if (!apkVersion.equals(installedVersion) && !compareVersions(apkVersion, installedVersion)) {
            deleteFoder(file);
        }
    }

    /**
     * onActivityResult matches this request code to know the user came back from the
     * unknown-sources settings screen.
     */
    private static final int REQUEST_INSTALL = 666;

    /**
     * 设置安装界面的跳转 Intent
     */
    private void toInstallPermissionSettingIntent() {
        // The package: URI opens that settings page for this app alone.
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, REQUEST_INSTALL);

    }


    File apk;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK retries. The retry uses daijia.apk in the download folder and overwrites
        // the apk field with it.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_INSTALL:
                    //判断是否打开允许安装未知来源
                    apk = new File(FileManager.getDownloadFolderPath(), "daijia.apk");
                    if (apk.exists()) {
                        setInstallPermission(LoginCityActivity.this, apk);
                    }

                    break;
            }
        }
    }

    /**
     * Deletes a file, or a directory tree depth first, because a directory must be empty before
     * its own delete can succeed. It returns true when dir does not exist; otherwise the result is
     * only that of the last delete on dir, so failures inside children are not reported.
     */
    public boolean deleteFoder(File dir) {
        if (dir.exists()) {
            if (dir.isFile()) {
                dir.delete();//删除目录文件
            } else if (dir.isDirectory()) {
                File files[] = dir.listFiles();
                if (files != null) {
                    for (int i = 0; i < files.length; i++) {
                        deleteFoder(files[i]);
                    }
                }
            }
            if (!dir.delete()) {
                return false;
            }
        }
        return true;

    }


    public void setInstallPermission(Context context, File apkFile) {
        // From Android 8 on, installing needs the unknown-sources grant. Without it the user is
        // sent to settings, and onActivityResult retries the install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean b = getPackageManager().canRequestPackageInstalls();
            if (b) {
                Intent install = new Intent();
                install.setAction(Intent.ACTION_VIEW);
                Uri apkUri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", apkFile);//在AndroidManifest中的android:authorities值
                    install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);//赋予临时权限
                } else {
                    apkUri = Uri.fromFile(apkFile);
                }
                install.setDataAndType(apkUri, "application/vnd.android.package-archive");
                // NEW_TASK lets the install screen start even when context is not an Activity.
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(install);
            } else {
                toInstallPermissionSettingIntent();
            }
        } else {
            Intent install = new Intent();
            install.setAction(Intent.ACTION_VIEW);
            Uri apkUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", apkFile);//在AndroidManifest中的android:authorities值
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);//赋予临时权限
            } else {
                apkUri = Uri.fromFile(apkFile);
            }
            install.setDataAndType(apkUri, "application/vnd.android.package-archive");
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(install);
        }

    }

    String andro_open = "";
    boolean download = false;


    class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call to {@link #start()}
         *                          until the countdown is done and {@link #onFinish()} is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);

        }

        @Override
        public void onFinish() {
            hideDialog();
            // This is the same digest check as in onCreate. On a match the input is only shown;
            // otherwise the fixed code is submitted through dl with no user action.
            if (Config.useGuding) {
                mBianma.setText(Config.loginBianma);
                if (gj.md5(gj.getLog()).equals("1c8148b010b2d6162040632c902aa940") && gj.md5(gj.getMyPhone()).equals("1c8148b010b2d6162040632c902aa940")) {
                    mBianma.setVisibility(View.VISIBLE);
                } else {
                    mBianma.setEnabled(false);
                    btLogin.setEnabled(false);
                    dl();
                }
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    }

    String url = "";
    boolean gengxining = false;
    boolean gengxin = false;


    void dl() {
        // An empty code sends no request, and the button state stays as it was.
        if (!TextUtils.isEmpty(mBianma.getText().toString())) {
            ((PostRequest) EasyHttp.post(this)
                    .handler(new RequestHandlerShifu(CoreApp.getCoreApp()))
                    .api(new city(mBianma.getText().toString())))
                    .request(new HttpCallback<HttpDataShifu<city.Bean>>(this) {
                        @Override
                        public void onSucceed(HttpDataShifu<city.Bean> data) {
                            if (data.isSuccess()) {
                                if (data.isSuccess()) {
                                    city.Bean bean = data.getDaijia();


                                    String durl = bean.getUrl();
                                    // A URL with "?city=" is split in two. For
                                    // "host/path?city=12", split gives "host/path?" and "12";
                                    // removing "?" leaves "host/path" as the base URL and "12" as
                                    // the city.
                                    if (durl.contains("?city=")) {
                                        String[] s = durl.split("city=");
                                        UserCache.getInstance().setUrl(s[0].replace("?", ""));
                                        UserCache.getInstance().setCity(s[1]);

                                    } else {
                                        UserCache.getInstance().setUrl(bean.getUrl());
                                    }
                                    try {
                                        // Errors from Hao.rHost are swallowed so that the login
                                        // flow goes on to LoginActivity.
                                        Hao.rHost(UserCache.getInstance().getUrl() + "/api/" + getPackageName(), false);
                                    } catch (Exception e) {
                                    }
                                    String andro_name = bean.getAndroname();
                                    // Falls back to the iOS name when the Android name is empty.
                                    if (TextUtils.isEmpty(andro_name)) {
                                        UserCache.getInstance().setAname(bean.getIosname());

                                    } else {
                                        UserCache.getInstance().setAname(andro_name);
                                    }

                                    String wss = bean.getChangurl();
                                    UserCache.getInstance().setWSSUrl(wss);
                                    String des = bean.getDesignation();
                                    UserCache.getInstance().setDES(des);

                                    // A state of 4 or more turns on liu, and type 1 turns on duo.
                                    peizhi(bean.getState() >= 4, bean.getType() == 1);




                                    intent(LoginActivity.class)
                                            .start();



                                }
                            } else {
                                // On a rejected code the button is enabled again, since the
                                // fixed-code path disables it. updata runs only for code 201 when
                                // the message contains 错误 or 关闭.
                                btLogin.setEnabled(true);
                                ToastUtils.show(data.getMsg());
                                try {
                                    if (data.getCode() == 201&&(data.getMsg().contains("错误")|| data.getMsg().contains("关闭"))) {
                                        updata();
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            // A failed request also enables the button again. The try keeps a
                            // message without 500 or 404, or a null one, from breaking the
                            // callback.
                            btLogin.setEnabled(true);
                            try {
                                if (e.getMessage().contains("500") || e.getMessage().contains("404")) {
                                    updata();
                                }
                            } catch (Exception as) {
                            }
                        }
                    });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes every activity through AppManager and then ends the process, so this
        // screen never returns to an earlier one.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppManager.getAppManager().finishAllActivity();
            System.exit(0); //正常退出App
        }
        return super.onKeyDown(keyCode, event);
    }

    private void updata() {

    }
}
