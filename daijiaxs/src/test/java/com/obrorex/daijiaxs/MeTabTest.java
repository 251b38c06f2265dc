package com.obrorex.daijiaxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.ui.mainFragment.HomeFragment;
import com.obrorex.daijiaxs.ui.wode.AnquanActivity;
import com.obrorex.daijiaxs.ui.wode.FeedBackActivity;
import com.obrorex.daijiaxs.ui.wode.GongpaiActivity;
import com.obrorex.daijiaxs.ui.wode.ShezhiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The me tab, the settings and the feedback, the safety centre, the badge of a driver on duty. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest extends BackendTest {

    @Test
    public void meTabShowsTheDriversAccountAndTheFeedbackReachesTheBackend() throws Exception {
        View me = meTab(open(logIn("13800000003")));
        assertEquals("王师傅", texts(me.findViewById(R.id.mName)).trim());
        assertEquals("工号:A003", texts(me.findViewById(R.id.mPhone)).trim());
        assertEquals("三星", texts(me.findViewById(R.id.mXingji)).trim());
        assertEquals("77.0", texts(me.findViewById(R.id.mYue)).trim());

        me.findViewById(R.id.mShezhi).performClick();
        ShezhiActivity settings = open(nextStarted());
        assertTrue(text(settings, R.id.banben), text(settings, R.id.banben).matches("v\\d+(\\.\\d+)*"));
        settings.findViewById(R.id.btFeedback).performClick();
        FeedBackActivity feedback = open(nextStarted());
        ((EditText) feedback.findViewById(R.id.etContent)).setText("夜间单太少");
        ((EditText) feedback.findViewById(R.id.etContact)).setText("13800000003");
        feedback.findViewById(R.id.btCommit).performClick();

        waitUntil(() -> feedback.isFinishing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(backendLog().contains("[feedback] driver 1003: 夜间单太少"));
    }

    @Test
    public void safetyCentreShowsTheCompanysNumbers() throws Exception {
        meTab(open(logIn("13800000001"))).findViewById(R.id.mAnquan).performClick();
        AnquanActivity safety = open(nextStarted());

        waitUntil(() -> text(safety, R.id.mPhone).equals("4000000001"));
        waitUntil(() -> text(safety, R.id.mChephone).equals("4000000003"));
    }

    @Test
    public void badgeOfADriverOnDutyShowsItsPictureAsACode() throws Exception {
        MainActivity main = open(logIn("13800000006"));
        waitUntil(() -> Integer.valueOf(1).equals(UserCache.getInstance().getWorkState()));
        main.findFragment(HomeFragment.class).getView().findViewById(R.id.btGongpaima).performClick();
        GongpaiActivity badge = open(nextStarted());

        waitUntil(() -> text(badge, R.id.mQiehuan).equals("周师傅 工号A005"));
        assertEquals(View.GONE, badge.findViewById(R.id.mTe).getVisibility());
        String picture = (String) field(((List<?>) field(badge, "list")).get(0), "image");
        assertEquals(UserCache.getInstance().getHead(), picture.substring(picture.indexOf("uploads/")));
        byte[] png = fetch(picture);
        assertEquals("PNG", new String(png, 1, 3, "US-ASCII"));
    }
}
