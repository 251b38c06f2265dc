package com.obrorex.daijiaxs.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obrorex.daijiaxs.MainActivity;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.UserCache;

/**
 * Launcher: a logged-in driver goes straight to the main screen; otherwise the company code comes
 * first in multi-tenant mode (Config.useShifu), then the login.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class<?> next;
        if (UserCache.getInstance().isLogin()) {
            next = MainActivity.class;
        } else if (Config.useShifu) {
            next = LoginCityActivity.class;
        } else {
            next = LoginActivity.class;
        }
        startActivity(new Intent(this, next));
        finish();
    }
}
