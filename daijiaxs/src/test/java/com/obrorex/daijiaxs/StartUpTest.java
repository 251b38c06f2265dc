package com.obrorex.daijiaxs;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.Shuju;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.ui.home.WoPaidanActivity;
import com.obrorex.daijiaxs.ui.mainFragment.HomeFragment;
import com.obrorex.daijiaxs.ui.mainFragment.WodeFragment;
import com.obrorex.daijiaxs.ui.wode.QianbaoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

/** What the jobs past the login rest on: the company kept over a restart, the licence gate, the duty state. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest extends BackendTest {

    @Test
    public void relaunchKeepsTheTypeOneCompanysScreens() throws Exception {
        logIn("DJ8688", "13800000005");

        // a new process: the statics start at their defaults, then the application starts
        Config.isfuzai = false;
        Config.shangjiapaidanjifensjtg = false;
        app.onCreate();
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        MainActivity main = open(nextStarted());

        main.findViewById(R.id.tvMy).performClick();
        View me = main.findFragment(WodeFragment.class).getView();
        waitUntil(() -> "孙师傅".contentEquals(((TextView) me.findViewById(R.id.mName)).getText()));
        assertEquals(View.VISIBLE, me.findViewById(R.id.mTongjiLL).getVisibility());
        me.findViewById(R.id.mMyqianbao).performClick();
        assertEquals(QianbaoActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void createOrderWaitsForTheLicencePeriod() throws Exception {
        MainActivity main = open(logIn("13800000001"));
        View home = main.findFragment(HomeFragment.class).getView();
        TextView bar = home.findViewById(R.id.mTimes);

        waitUntil(() -> bar.isShown() && bar.length() > 0);
        String end = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(1640995200000L));
        assertEquals("平台授权使用时间截止至 " + end, bar.getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.btDeclaration).getVisibility());
    }

    @Test
    public void dispatchOpensOnceTheDutyStateHasArrived() throws Exception {
        Shuju.chaxunyici = false;
        MainActivity main = open(logIn("13800000002"));
        startLocationService();
        moveTo(30.2800, 120.1600);
        View home = main.findFragment(HomeFragment.class).getView();
        waitUntil(() -> Shuju.chaxunyici);

        home.findViewById(R.id.mGGG).performClick();
        waitUntil(() -> Integer.valueOf(1).equals(UserCache.getInstance().getWorkState()));
        home.findViewById(R.id.btPaidanfanxian).performClick();

        assertEquals(WoPaidanActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
