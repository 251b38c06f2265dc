package com.obrorex.kuaizi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.common.AppConstant;
import com.obrorex.kuaizi.module.login.LoginActivity;
import com.obrorex.kuaizi.module.mine.MeActivity;
import com.obrorex.kuaizi.module.mine.NormalInfoActivity1;
import com.obrorex.kuaizi.module.mine.NormalInfoActivity;
import com.obrorex.kuaizi.module.mine.QuanxianSettingActivity;
import com.obrorex.kuaizi.module.mine.SettingActivity;
import com.obrorex.kuaizi.module.mine.setting.ChangePhoneActivity;
import com.obrorex.kuaizi.module.mine.setting.ChangePwdActivity;
import com.obrorex.kuaizi.module.mine.setting.FeedBackActivity;
import com.obrorex.stubs.server.Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The settings from the personal centre: logout, changing the phone, feedback, the info pages. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends BackendTest {

    @Test
    public void logoutEndsTheSessionAndOpensTheLogin() throws Exception {
        SettingActivity settings = tap(me(logIn("13800000003")).findViewById(R.id.btSysSetting));
        String token = UserCache.getInstance().getToken();
        settings.findViewById(R.id.btLogout).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        Intent next = nextStarted();
        while (!next.getComponent().getClassName().equals(LoginActivity.class.getName())) {
            next = nextStarted();
        }
        assertFalse(UserCache.getInstance().isLogin());
        assertEquals(300, postJson("api/center/index", "uid=1003&token=" + token).getInt("code"));
    }

    @Test
    public void phoneChangesWithTheCodeSentToTheNewNumber() throws Exception {
        SettingActivity settings = tap(me(logIn("13800000002")).findViewById(R.id.btSysSetting));
        try {
            ChangePhoneActivity change = tap(settings.findViewById(R.id.btChangePhone));
            ((EditText) change.findViewById(R.id.etPhone)).setText("13800008002");
            int sent = smsCodes("13800008002").size();
            change.findViewById(R.id.btSendCode).performClick();
            ((EditText) change.findViewById(R.id.etCode)).setText(smsCode("13800008002", sent));
            change.findViewById(R.id.btCommit).performClick();
            waitUntil(change::isFinishing);

            // the driver logs in with the new number
            logIn("13800008002");
            assertEquals(1002, UserCache.getInstance().getUid());
        } finally {
            int sent = smsCodes("13800000002").size();
            String me = "uid=1002&token=" + UserCache.getInstance().getToken() + "&mobile=13800000002";
            postJson("api/mesg/sendyzm", me + "&state=2");
            postJson("api/center/genghuan", me + "&yzm=" + smsCode("13800000002", sent));
        }
    }

    @Test
    public void passwordChangesWithTheCodeSentToTheDriversPhone() throws Exception {
        SettingActivity settings = tap(me(logIn("13800000003")).findViewById(R.id.btSysSetting));
        ChangePwdActivity change = tap(settings.findViewById(R.id.btChangePwd));
        ((EditText) change.findViewById(R.id.etNewPwd)).setText("abc12345");
        ((EditText) change.findViewById(R.id.etSurePwd)).setText("abc12345");
        int sent = smsCodes("13800000003").size();
        change.findViewById(R.id.btSendCode).performClick();
        String code = smsCode("13800000003", sent);

        // a wrong code is refused and the input stays
        ((EditText) change.findViewById(R.id.etCode)).setText(code.equals("000000") ? "111111" : "000000");
        change.findViewById(R.id.btCommit).performClick();
        waitUntil(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());

        ((EditText) change.findViewById(R.id.etCode)).setText(code);
        change.findViewById(R.id.btCommit).performClick();
        waitUntil(change::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("abc12345", Main.state.driverByMobile("13800000003").password);
    }

    @Test
    public void feedbackReachesTheBackend() throws Exception {
        SettingActivity settings = tap(me(logIn("13800000003")).findViewById(R.id.btSysSetting));
        UserCache.getInstance().setLog(true);
        FeedBackActivity feedback = tap(settings.findViewById(R.id.btFeedback));
        ((EditText) feedback.findViewById(R.id.etContent)).setText("接单提示音太小");
        ((EditText) feedback.findViewById(R.id.etContact)).setText("13800000003");
        feedback.findViewById(R.id.btCommit).performClick();

        waitUntil(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertFalse(backendLog().indexOf("[feedback] driver 1003: 接单提示音太小") < 0);
        // any text but the one behind the MD5 switch turns the log off
        assertFalse(UserCache.getInstance().getLog());
    }

    @Test
    public void infoPagesComeFromTheBackend() throws Exception {
        MeActivity me = me(logIn("13800000003"));
        // the fare rules, written from the pricing rules
        WebView rules = ((NormalInfoActivity) tap(me.findViewById(R.id.btPriceRule))).findViewById(R.id.tvContent);
        waitUntil(() -> page(rules) != null);
        assertEquals(AppConstant.CONTENT, page(rules).baseUrl);
        assertFalse(page(rules).data.indexOf("标准计费：起步价30.00元（含5.0公里），超出每公里5.00元") < 0);

        SettingActivity settings = tap(me.findViewById(R.id.btSysSetting));
        WebView tutorial = ((NormalInfoActivity) tap(settings.findViewById(R.id.btQuanxianjc))).findViewById(R.id.tvContent);
        waitUntil(() -> page(tutorial) != null);
        assertEquals("1：权限设置教程<br/><h3>权限设置教程</h3><p>请允许定位、通知和后台运行权限。</p><br/>", page(tutorial).data);
        WebView privacy = ((NormalInfoActivity) tap(settings.findViewById(R.id.btzc))).findViewById(R.id.tvContent);
        waitUntil(() -> page(privacy) != null);
        assertFalse(page(privacy).data.indexOf("<h3>隐私政策</h3>") < 0);

        QuanxianSettingActivity permissions = tap(settings.findViewById(R.id.btQuanxian));
        WebView portal = ((NormalInfoActivity1) tap(permissions.findViewById(R.id.mQxsz))).findViewById(R.id.tvContent);
        String url = shadowOf(portal).getLastLoadedUrl();
        assertEquals(AppConstant.PORTAL + "index/index/index", url);
        try (InputStream in = new URL(url).openStream()) {
            assertFalse(new String(in.readAllBytes(), StandardCharsets.UTF_8).indexOf("关闭电池优化") < 0);
        }
    }

    private static ShadowWebView.LoadDataWithBaseURL page(WebView view) {
        return shadowOf(view).getLastLoadDataWithBaseURL();
    }
}
