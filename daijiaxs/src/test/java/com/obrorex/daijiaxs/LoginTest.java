package com.obrorex.daijiaxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.ui.home.NoticeActivity;
import com.obrorex.daijiaxs.ui.login.LoginActivity;
import com.obrorex.daijiaxs.ui.login.LoginCityActivity;
import com.obrorex.daijiaxs.ui.mainFragment.HomeFragment;
import com.obrorex.daijiaxs.ui.mainFragment.NearFragment;
import com.obrorex.daijiaxs.ui.mainFragment.WodeFragment;
import com.obrorex.daijiaxs.ui.wode.ShezhiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The driver's way in and out: company code, SMS login, the main screen, logout. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends BackendTest {

    @Test
    public void launcherAsksForTheCompanyCodeThenTheLogin() throws Exception {
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Intent next = nextStarted();
        assertEquals(LoginCityActivity.class.getName(), next.getComponent().getClassName());

        LoginCityActivity city = open(next);
        ((EditText) city.findViewById(R.id.mBianma)).setText(COMPANY_CODE);
        city.findViewById(R.id.btLogin).performClick();

        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("daijia", UserCache.getInstance().getDES());
    }

    @Test
    public void wrongCompanyCodeStaysWithTheServersMessage() throws Exception {
        LoginCityActivity city = open(LoginCityActivity.class, null);
        ((EditText) city.findViewById(R.id.mBianma)).setText("NOSUCH");
        city.findViewById(R.id.btLogin).performClick();
        waitUntil(() -> "公司编码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(city.findViewById(R.id.btLogin).isEnabled());
    }

    @Test
    public void smsCodeLogsTheDriverIn() throws Exception {
        Intent next = logIn("13800000002");

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(UserCache.getInstance().isLogin());
        assertEquals(1002, (int) UserCache.getInstance().getUid());
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        LoginActivity login = open(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.etAccount)).setText("13800000002");
        ((EditText) login.findViewById(R.id.etPwd)).setText("000000");
        ((CheckBox) login.findViewById(R.id.mCheck)).setChecked(true);
        login.findViewById(R.id.btLogin).performClick();
        waitUntil(() -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d.isShowing() && shows(d.getWindow().getDecorView(), "验证码错误或已过期")));

        assertFalse(UserCache.getInstance().isLogin());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void emptyPhoneAsksForIt() {
        LoginActivity login = open(LoginActivity.class, null);
        login.findViewById(R.id.tv_get_code).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mainScreenShowsTheDriversData() throws Exception {
        MainActivity main = open(logIn("13800000001"));

        // home: the orders waiting in the hall
        TextView hall = main.findFragment(HomeFragment.class).getView().findViewById(R.id.tv_daiqiang);
        waitUntil(() -> hall.getVisibility() == View.VISIBLE && hall.length() > 0);
        assertEquals("2", hall.getText().toString());

        // me: the driver's profile
        main.findViewById(R.id.tvMy).performClick();
        TextView name = main.findFragment(WodeFragment.class).getView().findViewById(R.id.mName);
        waitUntil(() -> "张师傅".contentEquals(name.getText()));

        // nearby: the map
        main.findViewById(R.id.tvFujin).performClick();
        waitUntil(() -> main.findFragment(NearFragment.class).isVisible());
    }

    @Test
    public void expiredSessionReturnsToTheCompanyCode() throws Exception {
        open(logIn("13800000001"));
        UserCache.getInstance().setToken("expired");
        CoreApp.BaseUrl(Config.BASE_URL);
        open(NoticeActivity.class, null);

        Intent next = nextStarted();
        while (!next.getComponent().getClassName().equals(LoginCityActivity.class.getName())) {
            next = nextStarted();
        }
        assertFalse(UserCache.getInstance().isLogin());
    }

    @Test
    public void logoutReturnsToTheCompanyCode() throws Exception {
        open(logIn("13800000003"));
        ShezhiActivity settings = open(ShezhiActivity.class, null);
        settings.findViewById(R.id.btLogout).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        Intent next = nextStarted();
        assertEquals(LoginCityActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(UserCache.getInstance().isLogin());
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
