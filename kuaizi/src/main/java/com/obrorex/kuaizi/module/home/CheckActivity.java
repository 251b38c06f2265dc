/*
 * Runs a self-test of the driver's setup and reports each item on its own line. Pressing start
 * shows every line and spins a ring. Two seconds later, the location, network, connection and
 * order-listening checks run in that order, each adding to the shared error counter; a summary is
 * then written and the ring stops. The order-listening check queries the server asynchronously, so
 * its callback later rewrites both its line and the summary with the updated count. Nothing is
 * checked until the start button is pressed.
 */
package com.obrorex.kuaizi.module.home;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.base.ToolbarActivity;
import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.net.Api;
import com.obrorex.kuaizi.net.CoreObserve;
import com.obrorex.kuaizi.response.BaseResponse;
import com.obrorex.kuaizi.utils.ToastUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class CheckActivity extends ToolbarActivity {
    @BindView(R.id.ivCircle)
    ImageView ivCircle;
    @BindView(R.id.tvCheckResult)
    TextView tvCheckResult;
    @BindView(R.id.tvNetCheck)
    TextView tvNetCheck;
    @BindView(R.id.tvLocationCheck)
    TextView tvLocationCheck;
    @BindView(R.id.tvLinkCheck)
    TextView tvLinkCheck;
    @BindView(R.id.tvSoundCheck)
    TextView tvSoundCheck;
    /**
     * Number of failed checks in the current run. It is reset when a run starts and again when the
     * delayed checks begin, and it grows with each failing check and with the server callback.
     */
    int error = 0;

    @Override
    public String getCenterTitle() {
        return "系统检测";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_check;
    }

    /**
     * Starts an endless, linear 360° turn of ivCircle at one turn per 2.5 s; the caller must
     * cancel the returned animator to stop it.
     */
    ObjectAnimator animate() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(ivCircle, "rotation", 0f, 360.f);
        animator.setDuration(2500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
        return animator;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    void startCheck() {
        error = 0;
        tvCheckResult.setText("检测中...");
        tvSoundCheck.setVisibility(View.VISIBLE);
        tvLinkCheck.setVisibility(View.VISIBLE);
        tvNetCheck.setVisibility(View.VISIBLE);
        tvLocationCheck.setVisibility(View.VISIBLE);
        ObjectAnimator animator = animate();
        // Posting on the view runs the checks on the main thread after 2000 ms, giving the spinner
        // time to show.
        tvCheckResult.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The count restarts here, so only this run's checks are counted.
                error = 0;

                checkLocationPermissiton();

                checkNet();

                checkLink();

                checkSound();
                // This summary covers only the checks that have already answered; checkSound's
                // reply arrives later and rewrites it.
                if (error == 0) {
                    tvCheckResult.setText("检测完成无异常");
                    tvCheckResult.setTextColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    tvCheckResult.setText("检测完成" + error + "处异常");
                    tvCheckResult.setTextColor(getResources().getColor(R.color.colorAccent));
                }

                animator.cancel();
            }
        }, 2 * 1000);
    }

    /**
     * Without location permission the GPS check is skipped, so location counts at most one error.
     */
    void checkLocationPermissiton() {
        tvLocationCheck.setVisibility(View.VISIBLE);
        if (!AndPermission.hasPermission(this, Permission.LOCATION)) {
            tvLocationCheck.setText("无定位权限");
            error++;
        } else {
            isOpenLocationPermission();
        }
    }

    /**
     * Only the GPS provider is tested; a device using network location alone still shows GPS as
     * off.
     */
    void isOpenLocationPermission() {
        LocationManager locationManager = (LocationManager)
                getSystemService(Context.LOCATION_SERVICE);
        //判断GPS是否开启
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            tvLocationCheck.setText("未开启GPS");
            tvLocationCheck.setTextColor(getResources().getColor(R.color.colorAccent));
            error++;

        } else {

            tvLocationCheck.setText("检查正常");
            tvLocationCheck.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    void checkNet() {
        tvNetCheck.setVisibility(View.VISIBLE);

        if (isNetAvailable()) {
            tvNetCheck.setText("网络正常");
            tvNetCheck.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            tvNetCheck.setText("网络异常");
            tvNetCheck.setTextColor(getResources().getColor(R.color.colorAccent));
            error++;
        }
    }

    /**
     * Uses the application context. Returns true only when there is an active network that reports
     * itself available; a null manager counts as no network.
     */
    private boolean isNetAvailable() {
        // 得到连接管理器对象
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isAvailable());
    }

    /**
     * Always reports normal and never adds an error.
     */
    void checkLink() {
        tvLinkCheck.setVisibility(View.VISIBLE);
        tvLinkCheck.setText("连接正常");
        tvLinkCheck.setTextColor(getResources().getColor(R.color.colorPrimary));


    }

    /**
     * Asks the server for the work state, where a "data" value of 1 counts as listening. The reply
     * lands after the two-second summary, so both callbacks repeat the summary logic with the new
     * count.
     */
    void checkSound() {
        tvSoundCheck.setVisibility(View.VISIBLE);
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserCache.getInstance().getUid());
        map.put("city", UserCache.getInstance().getCity());
        map.put("token", UserCache.getInstance().getToken());
        Api.service().workState(map)
                .compose(this.<BaseResponse<HashMap<String, Integer>>>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<BaseResponse<HashMap<String, Integer>>>() {

                    @Override
                    public void success(BaseResponse<HashMap<String, Integer>> result) {
                        if (result.isSuccess()) {
                            // Any value other than 1 marks listening as abnormal and adds one
                            // error.
                            if (result.getData().get("data") == 1) {
                                tvSoundCheck.setText("听单正常");
                                tvSoundCheck.setTextColor(getResources().getColor(R.color.colorPrimary));
                            } else {
                                tvSoundCheck.setText("听单异常");
                                tvSoundCheck.setTextColor(getResources().getColor(R.color.colorAccent));
                                error++;
                            }
                            if (error == 0) {
                                tvCheckResult.setText("检测完成无异常");
                                tvCheckResult.setTextColor(getResources().getColor(R.color.colorPrimary));
                            } else {
                                tvCheckResult.setText("检测完成" + error + "处异常");
                                tvCheckResult.setTextColor(getResources().getColor(R.color.colorAccent));
                            }

                        } else {
                            // A failure reported by the server only shows its message; the sound
                            // line and the count stay unchanged.
                            ToastUtils.toast(result.getMsg());
                        }
                    }

                    @Override
                    public void fail(Throwable e) {
                        // On failure the error is logged, the sound line is marked abnormal and
                        // the summary is rewritten to include it.
                        Log.i("error", String.valueOf(e.getMessage()));
                        tvSoundCheck.setText("听单异常");
                        tvSoundCheck.setTextColor(getResources().getColor(R.color.colorAccent));
                        error++;
                        tvCheckResult.setText("检测完成" + error + "处异常");
                        tvCheckResult.setTextColor(getResources().getColor(R.color.colorAccent));
                    }
                });

    }

    @OnClick(R.id.btStart)
    void onStartCheck() {
        // startCheck immediately replaces this text with its own in-progress label.
        tvCheckResult.setText("检测中");
        startCheck();
    }
}
