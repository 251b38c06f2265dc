package com.obrorex.daijiaxs.hao.service;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Activity whose window is shrunk to 1x1 px in the top-left corner.
 */
public class OnePiexlActivity extends Activity {
    private static final String TAG = "[OnePixelActivity]";
    static Activity activityInstance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        window.setGravity(Gravity.LEFT | Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        // A 1x1 window at the origin keeps the activity effectively invisible while it is running.
        params.height = 1;
        params.width = 1;
        window.setAttributes(params);

        /** keep a reference to the activity */
        new OnePixelManager().setKeepAliveReference(this);
        // Static field holding the most recently created instance; js() reads it.
        activityInstance = OnePiexlActivity.this;
        Log.e(TAG, "onCreate");
    }

    public static Activity js() {
        if (activityInstance == null) {
            activityInstance = new OnePiexlActivity();
        }

        return activityInstance;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e(TAG, "onStop");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e(TAG, "onPause");
    }


    @Override
    protected void onStart() {
        super.onStart();
        Log.e(TAG, "onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e(TAG, "onResume");
    }

    /**
     * Finishes this activity only while the screen is on.
     */
    private void checkScreen() {
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (pm.isScreenOn()) {
            finish();
        } else {
            return;
        }
    }
}
