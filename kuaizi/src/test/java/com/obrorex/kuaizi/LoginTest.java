package com.obrorex.kuaizi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.module.home.HomeFragment;
import com.obrorex.kuaizi.module.login.LoginActivity;
import com.obrorex.kuaizi.module.main.MainActivity;
import com.obrorex.kuaizi.module.mine.MeActivity;
import com.obrorex.kuaizi.module.near.NearFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The driver's way in and out: the start screen's choice, the SMS login and its refusal, the main screen, the expired session. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends BackendTest {

    @Test
    public void launcherOpensTheLoginWithoutASession() throws Exception {
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));

        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void launcherRestoresTheSession() throws Exception {
        logIn("13800000003");
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));

        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void smsCodeLogsTheDriverIn() throws Exception {
        Intent next = logIn("13800000002");

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(UserCache.getInstance().isLogin());
        assertEquals(1002, UserCache.getInstance().getUid());
        assertEquals("李师傅", UserCache.getInstance().getName());
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        LoginActivity login = open(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.etAccount)).setText("13800000002");
        ((EditText) login.findViewById(R.id.etPwd)).setText("000000");
        login.findViewById(R.id.btLogin).performClick();
        waitUntil(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(UserCache.getInstance().isLogin());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void expiredSessionReturnsToTheLogin() throws Exception {
        Intent main = logIn("13800000003");
        UserCache.getInstance().setToken("expired");
        open(main);

        Intent next = nextStarted();
        while (!next.getComponent().getClassName().equals(LoginActivity.class.getName())) {
            next = nextStarted();
        }
        assertFalse(UserCache.getInstance().isLogin());
    }

    @Test
    public void mainScreenShowsTheBackendsData() throws Exception {
        MainActivity main = open(logIn("13800000001"));

        // home: the orders waiting in the hall
        TextView hall = main.findFragment(HomeFragment.class).getView().findViewById(R.id.tv_daiqiang);
        waitUntil(() -> hall.getVisibility() == View.VISIBLE && hall.length() > 0);
        assertEquals("2", hall.getText().toString());

        // nearby: the map tab
        main.findViewById(R.id.btNear).performClick();
        waitUntil(() -> main.findFragment(NearFragment.class).isVisible());
        assertFalse(main.findFragment(HomeFragment.class).isVisible());

        // me: the driver's profile
        main.findViewById(R.id.btMe).performClick();
        MeActivity me = open(nextStarted());
        TextView name = me.findViewById(R.id.tvName);
        waitUntil(() -> "张师傅".contentEquals(name.getText()));
    }
}
