package com.obrorex.daijiaxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.obrorex.daijiaxs.ui.home.JianceActivity;
import com.obrorex.daijiaxs.ui.login.LoginActivity;
import com.obrorex.daijiaxs.ui.login.LoginCityActivity;
import com.obrorex.daijiaxs.ui.mainFragment.HomeFragment;
import com.obrorex.daijiaxs.ui.wode.H5Activity;
import com.obrorex.daijiaxs.ui.wode.QxszActivity;
import com.obrorex.daijiaxs.ui.wode.RuzhiActivity;
import com.obrorex.daijiaxs.ui.wode.ShezhiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.nio.charset.StandardCharsets;

/** The backend's pages (agreement, joining, rules, permissions) and the self-check. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest extends BackendTest {

    @Test
    public void loginScreenShowsTheAgreementAndTheJoiningPage() throws Exception {
        LoginCityActivity city = open(LoginCityActivity.class, null);
        ((EditText) city.findViewById(R.id.mBianma)).setText(COMPANY_CODE);
        city.findViewById(R.id.btLogin).performClick();
        LoginActivity login = open(nextStarted());
        login.findViewById(R.id.mXieyi).performClick();
        assertTrue(page(nextStarted()).contains("司机应遵守平台规则"));

        login.findViewById(R.id.tv_register).performClick();
        RuzhiActivity joining = open(nextStarted());
        ShadowWebView web = shadowOf((WebView) joining.findViewById(R.id.tvContent));
        waitUntil(() -> web.getLastLoadedUrl() != null);
        assertTrue(new String(fetch(web.getLastLoadedUrl()), StandardCharsets.UTF_8).contains("本地代驾司机入驻"));
    }

    @Test
    public void meTabAndSettingsShowTheRulePages() throws Exception {
        MainActivity main = open(logIn("13800000001"));
        View me = meTab(main);
        me.findViewById(R.id.mBaoxian).performClick();
        assertTrue(page(nextStarted()).contains("保费1元"));
        me.findViewById(R.id.mJifeiguize).performClick();
        assertTrue(page(nextStarted()).contains("标准计费：起步价30.00元（含5.0公里）"));
        me.findViewById(R.id.mDaijiafenguize).performClick();
        assertTrue(page(nextStarted()).contains("完成订单加分"));

        me.findViewById(R.id.mShezhi).performClick();
        ShezhiActivity settings = open(nextStarted());
        settings.findViewById(R.id.btAboutUs).performClick();
        assertTrue(page(nextStarted()).contains("本地代驾服务平台"));
    }

    @Test
    public void selfCheckFindsTheDriverOffDutyAndThePermissionPagesShow() throws Exception {
        MainActivity main = open(logIn("13800000001"));
        main.findFragment(HomeFragment.class).getView().findViewById(R.id.btSystemFind).performClick();
        JianceActivity check = open(nextStarted());
        check.findViewById(R.id.btStart).performClick();
        waitUntil(() -> check.findViewById(R.id.btStart).isEnabled());
        assertEquals("检测正常", text(check, R.id.tvNetCheck));
        assertEquals("检测正常", text(check, R.id.tvLinkCheck));
        // off duty, no orders are heard
        assertEquals("检测异常", text(check, R.id.tvSoundCheck));
        assertEquals("检测异常", text(check, R.id.tvCheckResult));

        View me = meTab(main);
        me.findViewById(R.id.mShezhi).performClick();
        ShezhiActivity settings = open(nextStarted());
        settings.findViewById(R.id.btQuanxianjc).performClick();
        assertTrue(page(nextStarted()).contains("请允许定位、通知和后台运行权限"));
        settings.findViewById(R.id.btQuanxian).performClick();
        QxszActivity permissions = open(nextStarted());
        permissions.findViewById(R.id.mQxsz).performClick();
        assertTrue(portalPage(nextStarted()).contains("关闭电池优化"));
        waitUntil(() -> me.findViewById(R.id.mChuxianLL).getVisibility() == View.VISIBLE);
        me.findViewById(R.id.mChuxian).performClick();
        assertTrue(portalPage(nextStarted()).contains("保护现场并报警"));
    }

    /** The page that the screen of the intent shows from the backend's answer. */
    private String page(android.content.Intent intent) throws Exception {
        Activity screen = open(intent);
        ShadowWebView web = shadowOf((WebView) screen.findViewById(R.id.tvContent));
        waitUntil(() -> web.getLastLoadDataWithBaseURL() != null);
        return web.getLastLoadDataWithBaseURL().data;
    }

    /** The portal page that the screen of the intent loads. */
    private String portalPage(android.content.Intent intent) throws Exception {
        H5Activity screen = open(intent);
        String url = shadowOf((WebView) screen.findViewById(R.id.tvContent)).getLastLoadedUrl();
        return new String(fetch(url), StandardCharsets.UTF_8);
    }
}
