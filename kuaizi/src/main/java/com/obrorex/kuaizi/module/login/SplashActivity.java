/*
 * Routes the start screen to MainActivity when the cached user is logged in and to LoginActivity
 * otherwise, then finishes itself. With AppConstant.ishaveqidongye set, the routing waits five
 * seconds on a main-thread handler. Otherwise it runs at once inside onCreate. onDestroy cancels a
 * pending route, so a splash closed early does not start another screen.
 */
package com.obrorex.kuaizi.module.login;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.base.BaseActivity;
import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.common.AppConstant;
import com.obrorex.kuaizi.module.main.MainActivity;

public class SplashActivity extends BaseActivity {

    /**
     * Created on the constructing thread's looper, which is the main one for an activity, so the
     * delayed task runs on the UI thread.
     */
    private final Handler mHandler = new Handler();
    private Runnable mRouteTask;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_splash;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(AppConstant.ishaveqidongye){
            mRouteTask = () -> {
                if (UserCache.getInstance().isLogin()) {
                    intent(MainActivity.class).start();
                } else {
                    intent(LoginActivity.class).start();
                }
                finish();
            };
            // 5000 ms delay; finish() is inside the task, so the splash stays on screen until
            // routing happens.
            mHandler.postDelayed(mRouteTask, 5000);
        }else {
            if (UserCache.getInstance().isLogin()) {
                intent(MainActivity.class).start();
            } else {
                intent(LoginActivity.class).start();
            }
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        // Null when routing was immediate, because the task is only built in the delayed branch.
        if (mRouteTask != null) {
            mHandler.removeCallbacks(mRouteTask);
        }
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs each time the window regains focus, so full-screen mode is set again after any loss
        // of focus.
        if (hasFocus && Build.VERSION.SDK_INT >= 19) {
            //SYSTEM_UI_FLAG_LAYOUT_STABLE这个是保持内容稳定，就是遮挡了状态栏也不会影响
            //SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION这个是处理自己的内容，遮挡底部，防止底部遮挡
            //SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN这个是让内容延伸到顶部状态栏下面
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }
}
