package com.obrorex.daijiaxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrorex.daijiaxs.ui.wode.XiaoduiActivity;
import com.obrorex.daijiaxs.ui.wode.XiaoduiChengyuanActivity;
import com.obrorex.daijiaxs.ui.wode.XiaoduiCyDetailActivity;
import com.obrorex.daijiaxs.ui.wode.XiaoduiJiangliActivity;
import com.obrorex.daijiaxs.ui.wode.XiaoduiYaoqingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The team: its captain's screens (members, a member's rewards, the rewards, the invitation) and a member's captain. */
@RunWith(RobolectricTestRunner.class)
public class TeamTest extends BackendTest {

    @Test
    public void theCaptainSeesItsMembersAndAMemberItsCaptain() throws Exception {
        View me = meTab(open(logIn("13800000001")));
        waitUntil(() -> me.findViewById(R.id.mLXiaodui).getVisibility() == View.VISIBLE);
        me.findViewById(R.id.mXiaodui).performClick();
        XiaoduiActivity team = open(nextStarted());
        waitUntil(() -> text(team, R.id.mCy).equals("小队总人数：1人，今日新增队员：0人"));
        assertTrue(text(team, R.id.mJl), text(team, R.id.mJl).startsWith("小队总奖励："));

        team.findViewById(R.id.chengyuan).performClick();
        XiaoduiChengyuanActivity members = open(nextStarted());
        RecyclerView rows = members.findViewById(R.id.recyclerView);
        waitUntil(() -> rows.getChildCount() == 1);
        assertEquals("李师傅", ((TextView) rows.getChildAt(0).findViewById(R.id.mName)).getText().toString());
        rows.getChildAt(0).findViewById(R.id.mBack).performClick();
        XiaoduiCyDetailActivity member = open(nextStarted());
        assertEquals("李师傅", text(member, R.id.mName));
        waitUntil(() -> text(member, R.id.mZong).endsWith("元"));

        team.findViewById(R.id.jiangli).performClick();
        XiaoduiJiangliActivity rewards = open(nextStarted());
        waitUntil(() -> text(rewards, R.id.mZong).startsWith("小队总奖励："));
        team.findViewById(R.id.yaoqing).performClick();
        XiaoduiYaoqingActivity invitation = open(nextStarted());
        assertNotNull(((ImageView) invitation.findViewById(R.id.mPic)).getDrawable());

        View member2 = meTab(open(logIn("13800000002")));
        waitUntil(() -> member2.findViewById(R.id.mLDz).getVisibility() == View.VISIBLE);
        assertEquals("队长：张师傅", ((TextView) member2.findViewById(R.id.mDz)).getText().toString());
    }
}
