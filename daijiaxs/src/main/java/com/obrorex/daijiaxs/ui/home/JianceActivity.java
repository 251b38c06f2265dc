/*
 * Runs a self-test screen that checks the network, location permission, location services, server
 * reachability, a value returned by the getWorkStateJc request, and the long-connection state from
 * DriverLocationManager, showing one status row for each. Pressing start resets every row, spins a
 * circle image and posts a runnable. Two seconds later that runnable begins a chain of calls:
 * checkNet, checkLocationPermissiton, isOpenLocationPermission (when permitted), checkLink,
 * checkSound and, once the HTTP request answers, checkchang. Each failed step adds to the shared
 * error counter, and checkchang turns that count into the final green or red verdict, re-enables
 * the button and stops the spin.
 */
package com.obrorex.daijiaxs.ui.home;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.daijiaxs.CoreApp;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.daijia.manager.DriverLocationManager;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.http.api.getWorkState;
import com.obrorex.daijiaxs.hao.http.api.getWorkStateJc;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.utils.HClickListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.permissions.XXPermissions;

public final class JianceActivity extends BaseActivity {
    @BindView(R.id.tvCheckResult)
    TextView tvCheckResult;
    @BindView(R.id.ivCircle)
    ImageView ivCircle;
    @BindView(R.id.btStart)
    FrameLayout btStart;

    @BindView(R.id.tvLocationCheck)
    TextView tvLocationCheck;
    @BindView(R.id.ivLocationCheckpic)
    ImageView ivLocationCheckpic;
    @BindView(R.id.ivLocationCheck)
    ImageView ivLocationCheck;

    @BindView(R.id.tvNetCheck)
    TextView tvNetCheck;
    @BindView(R.id.ivNetCheckpic)
    ImageView ivNetCheckpic;
    @BindView(R.id.ivNetCheck)
    ImageView ivNetCheck;

    @BindView(R.id.tvLinkCheck)
    TextView tvLinkCheck;
    @BindView(R.id.ivLinkCheckpic)
    ImageView ivLinkCheckpic;
    @BindView(R.id.ivLinkCheck)
    ImageView ivLinkCheck;

    @BindView(R.id.tvSoundCheck)
    TextView tvSoundCheck;
    @BindView(R.id.ivSoundCheckpic)
    ImageView ivSoundCheckpic;
    @BindView(R.id.ivSoundCheck)
    ImageView ivSoundCheck;


    /**
     * Cleared in onDestroy so that the delayed runnable does nothing if it fires after the screen
     * is gone.
     */
    boolean alive = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        btStart.setOnClickListener(new HClickListener() {
            @Override
            protected void onHClick(View v) {
                // The button stays disabled until checkchang re-enables it at the end of the
                // chain, so a second run cannot start while the request is pending.
                btStart.setEnabled(false);
                tvCheckResult.setText("正在检测...");
                startCheck();
            }
        });
    }


    void jcdh(){
        AnimationUtils.loadAnimation(mContext, R.anim.rotate_animation);

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    ObjectAnimator animator;
    /**
     * Builds a fresh animator on each run: one full turn of ivCircle every 2500 ms at constant
     * speed, and a repeat count of -1 means it repeats until cancelled.
     */
    ObjectAnimator animate(){
        ObjectAnimator objAnimator = ObjectAnimator.ofFloat(ivCircle,"rotation",0,360);
        objAnimator.setDuration(2500);
        objAnimator.setRepeatCount(-1);
        objAnimator.setInterpolator(new LinearInterpolator());
        return objAnimator;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        alive = false;
        // animator is still null if no check was ever started, so cancel() would throw. The catch
        // absorbs that, and removeCallbacks has already run before it.
        try{
            tvCheckResult.removeCallbacks(runnable);
            animator.cancel();
        }catch (Exception ignored){

        }
    }

    void startCheck(){
        // Stops the previous run's pending runnable and spin before resetting. On the first press
        // animator is null, and the resulting exception is swallowed here.
        try{
            tvCheckResult.removeCallbacks(runnable);
            animator.cancel();
        }catch (Exception ignored){

        }
        // The counter is reset here and again in the runnable, so every run counts failures from
        // zero.
        error = 0;
        tvCheckResult.setText("正在检测...");
        tvCheckResult.setTextColor(Color.parseColor("#333333"));
        tvSoundCheck.setText("检测中");
        tvLinkCheck.setText("检测中");
        tvNetCheck.setText("检测中");
        tvLocationCheck.setText("检测中");

        ivLocationCheckpic.setImageResource(R.mipmap.jcdingwei0);
        ivLocationCheck.setImageResource(R.mipmap.jcdengdai);

        ivNetCheckpic.setImageResource(R.mipmap.jcwangluo0);
        ivNetCheck.setImageResource(R.mipmap.jcdengdai);


        ivLinkCheckpic.setImageResource(R.mipmap.jclianjie0);
        ivLinkCheck.setImageResource(R.mipmap.jcdengdai);

        ivSoundCheckpic.setImageResource(R.mipmap.jctingdan0);
        ivSoundCheck.setImageResource(R.mipmap.jcdengdai);

        animator = animate();
        animator.start();
        // The rows show their waiting icons for two seconds before the runnable calls checkNet.
        tvCheckResult.postDelayed(runnable,2000);
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (!alive){
                return;
            }
            error = 0;
            checkNet();
        }
    };

    /**
     * Number of failed checks in the current run. The network, location and sound steps each add
     * at most one, and checkchang reads the total. For example, a lost network with everything
     * else passing leaves it at 1, which gives a red "检测异常".
     */
    int error = 0;

    void checkchang(){

        // With no failures, the verdict depends only on the long-connection state. A dropped
        // connection also turns the link row red, even if the HTTP step just marked it normal.
        if (error == 0){
            // 检测长链接
            if (DriverLocationManager.getInstance().lianjie()){
                // 长链接正常
                tvCheckResult.setText("检测正常");
                tvCheckResult.setTextColor(Color.parseColor("#28c98b"));
            }else{
                tvLinkCheck.setText("长链接已断开");
                ivLinkCheckpic.setImageResource(R.mipmap.jclianjie2);
                ivLinkCheck.setImageResource(R.mipmap.jcyichang);

                tvCheckResult.setText("检测异常");
                tvCheckResult.setTextColor(Color.parseColor("#f80031"));
            }
        }else{
            tvCheckResult.setText("检测异常");
            tvCheckResult.setTextColor(Color.parseColor("#f80031"));
        }
        // Runs on every outcome and ends the chain: the button becomes pressable again and the
        // spin stops.
        btStart.setEnabled(true);
        animator.cancel();
    }

    // 检测位置权限

    void checkLocationPermissiton(){
        tvLocationCheck.setVisibility(View.VISIBLE);
        // Only fine location is checked. Without it the services check is skipped, and the chain
        // jumps straight to checkLink.
        if (XXPermissions.isGranted(CoreApp.getCoreApp(), "android.permission.ACCESS_FINE_LOCATION")) {
            //检测gps
            isOpenLocationPermission();
        } else {
            tvLocationCheck.setText("检测异常");
            ivLocationCheckpic.setImageResource(R.mipmap.jcdingwei2);
            ivLocationCheck.setImageResource(R.mipmap.jcyichang);
            error++;
            checkLink();
        }
    }


    /**
     * Returns true when either the GPS provider or the network provider is enabled.
     */
    public static boolean isLocServiceEnable(Context context) {
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        // gps定位
        boolean isGpsProvider = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        // 网络定位
        boolean isNetWorkProvider = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return (isGpsProvider || isNetWorkProvider);
    }

    // 判断GPS是否打开
    public boolean isLocationEnabled() {
        int locationMode = 0;
        String locationProviders;
        // From KITKAT on, the system location mode is read: anything other than LOCATION_MODE_OFF
        // counts as on, and a missing setting counts as off. Earlier versions treat any non-empty
        // allowed-providers string as on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                locationMode = Settings.Secure.getInt(this.getContentResolver(),
                        Settings.Secure.LOCATION_MODE);

            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;

        } else {
            locationProviders = Settings.Secure.getString(this.getContentResolver(),
                    Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }

    }

    // 检测定位服务是否开启
    void isOpenLocationPermission(){
        LocationManager locationManager
                = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Both tests must pass: at least one provider enabled, and a location mode that is not
        // off. Either failure shows the same message and adds one error.
        if (gps || network) {
            if (isLocationEnabled()){
                tvLocationCheck.setText("检查正常");
                ivLocationCheckpic.setImageResource(R.mipmap.jcdingwei1);
                ivLocationCheck.setImageResource(R.mipmap.jcok);
            }else{
                tvLocationCheck.setText("未开启GPS定位服务");
                ivLocationCheckpic.setImageResource(R.mipmap.jcdingwei2);
                ivLocationCheck.setImageResource(R.mipmap.jcyichang);
                error++;
            }
        }else{
            tvLocationCheck.setText("未开启GPS定位服务");
            ivLocationCheckpic.setImageResource(R.mipmap.jcdingwei2);
            ivLocationCheck.setImageResource(R.mipmap.jcyichang);
            error++;
        }
        // Reached on every branch, so the chain continues whatever the location result.
        checkLink();
    }

    void checkNet(){

        tvNetCheck.setVisibility(View.VISIBLE);
        if (isNetAvailable()){
            tvNetCheck.setText("检测正常");
            ivNetCheckpic.setImageResource(R.mipmap.jcwangluo1);
            ivNetCheck.setImageResource(R.mipmap.jcok);
        }else {
            tvNetCheck.setText("检测异常");
            ivNetCheckpic.setImageResource(R.mipmap.jcwangluo2);
            ivNetCheck.setImageResource(R.mipmap.jcyichang);
            error++;
        }
        // Called whatever the result, which keeps the checks in a fixed sequence.
        checkLocationPermissiton();
    }

    //判断是否联网
    private boolean isNetAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null)
        {
            return false;
        }
        NetworkInfo avainfo = cm.getActiveNetworkInfo();
        // A missing connectivity service and a missing active network both count as offline.
        return avainfo != null && avainfo.isAvailable();
    }


    void checkLink(){
        checkSound();
    }


    /**
     * One request sets two rows. Any answer from the server marks the link row normal. The sound
     * row is normal only when the request succeeds and the inner data equals "1".
     */
    void checkSound(){
        tvSoundCheck.setVisibility(View.VISIBLE);
        ((PostRequest) EasyHttp.post(this)
                .api(new getWorkStateJc()))
                .request(new HttpCallback<HttpData<getWorkState.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<getWorkState.Bean> data) {
                        tvLinkCheck.setText("检测正常");
                        ivLinkCheckpic.setImageResource(R.mipmap.jclianjie1);
                        ivLinkCheck.setImageResource(R.mipmap.jcok);
                        if (data.isSuccess()){
                            if (data.getData().getData().equals("1")){
                                tvSoundCheck.setText("检测正常");
                                ivSoundCheckpic.setImageResource(R.mipmap.jctingdan1);
                                ivSoundCheck.setImageResource(R.mipmap.jcok);
                            }else{
                                tvSoundCheck.setText("检测异常");
                                ivSoundCheckpic.setImageResource(R.mipmap.jctingdan2);
                                ivSoundCheck.setImageResource(R.mipmap.jcyichang);
                                error++;
                            }

                            // This verdict is provisional: checkchang, called next, sets the final
                            // text and its colour.
                            if (error == 0){
                                if (DriverLocationManager.getInstance().lianjie()){
                                    // 长链接正常
                                    tvCheckResult.setText("检测正常");
                                }else{
                                    tvCheckResult.setText("检测异常");
                                }
                            }else{
                                tvCheckResult.setText("检测异常");
                            }
                            checkchang();
                        }else{
                            tvSoundCheck.setText("检测异常");
                            ivSoundCheckpic.setImageResource(R.mipmap.jctingdan2);
                            ivSoundCheck.setImageResource(R.mipmap.jcyichang);
                            error++;

                            if (error == 0){
                                if (DriverLocationManager.getInstance().lianjie()){
                                    // 长链接正常
                                    tvCheckResult.setText("检测正常");
                                }else{
                                    tvCheckResult.setText("检测异常");
                                }
                            }else{
                                tvCheckResult.setText("检测异常");
                            }
                            checkchang();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        try{
                            // The message decides the link label: exactly "404", a message
                            // containing "not verified", or one containing "code:", whose tail
                            // from "code:" onward is appended. For example, "...code: 500" shows
                            // 检测异常code: 500. A null message throws inside the try and yields 检测异常.
                            // with a trailing period.
                            if (e.getMessage().equals("404")){
                                tvLinkCheck.setText("接口已弃用");

                            }else if (e.getMessage().contains("not verified")){
                                tvLinkCheck.setText("证书到期");
                            }else if (e.getMessage().contains("code:")){
                                tvLinkCheck.setText("检测异常"+e.getMessage().substring(e.getMessage().indexOf("code:")));
                            }else{
                                tvLinkCheck.setText("检测异常");
                            }
                        }catch (Exception er){
                            tvLinkCheck.setText("检测异常.");
                        }
                        ivLinkCheckpic.setImageResource(R.mipmap.jclianjie2);
                        ivLinkCheck.setImageResource(R.mipmap.jcyichang);
                            // A failed request marks both the link and sound rows abnormal, but
                            // adds only one to error.
                            tvSoundCheck.setText("检测异常");
                            ivSoundCheckpic.setImageResource(R.mipmap.jctingdan2);
                            ivSoundCheck.setImageResource(R.mipmap.jcyichang);
                            error++;

                            if (error == 0){
                                if (DriverLocationManager.getInstance().lianjie()){
                                    // 长链接正常
                                    tvCheckResult.setText("检测正常");
                                }else{
                                    tvCheckResult.setText("检测异常");
                                }
                            }else{
                                tvCheckResult.setText("检测异常");
                            }
                            checkchang();
                    }
                });
    }

    /**
     * Starts the screen with an empty bundle; onCreate reads nothing from it.
     */
    public static void open() {
        Bundle bundle = new Bundle();
        ActivityUtils.startActivity(bundle, JianceActivity.class);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setTitle("系统检测");
        setRight("");


        // The left title image closes the screen; onDestroy then stops any pending runnable and
        // the animation.
        setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_xtjc;
    }
}
