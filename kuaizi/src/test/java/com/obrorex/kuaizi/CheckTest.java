package com.obrorex.kuaizi;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.obrorex.kuaizi.module.home.CheckActivity;
import com.obrorex.kuaizi.module.home.HomeFragment;
import com.obrorex.kuaizi.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The self-check from the home tab: location, network, link and whether orders are heard. */
@RunWith(RobolectricTestRunner.class)
public class CheckTest extends BackendTest {

    @Test
    public void checkOnDutyFindsNothingWrong() throws Exception {
        MainActivity main = open(logIn("13800008711"));
        goOnDuty(main);
        CheckActivity check = checkScreen(main);
        TextView result = check.findViewById(R.id.tvCheckResult);
        waitUntil(() -> "听单正常".contentEquals(((TextView) check.findViewById(R.id.tvSoundCheck)).getText()));
        assertEquals("检测完成无异常", result.getText().toString());
        assertEquals("检查正常", ((TextView) check.findViewById(R.id.tvLocationCheck)).getText().toString());
        assertEquals("网络正常", ((TextView) check.findViewById(R.id.tvNetCheck)).getText().toString());
        assertEquals("连接正常", ((TextView) check.findViewById(R.id.tvLinkCheck)).getText().toString());
    }

    @Test
    public void checkOffDutyFindsOrdersUnheard() throws Exception {
        CheckActivity check = checkScreen(open(logIn("13800008711")));
        waitUntil(() -> "听单异常".contentEquals(((TextView) check.findViewById(R.id.tvSoundCheck)).getText()));
        assertEquals("检测完成1处异常", ((TextView) check.findViewById(R.id.tvCheckResult)).getText().toString());
    }

    /** The check started on its screen from the home tab. */
    private CheckActivity checkScreen(MainActivity main) throws Exception {
        main.findFragment(HomeFragment.class).getView().findViewById(R.id.btSystemFind).performClick();
        CheckActivity check = open(nextStarted());
        check.findViewById(R.id.btStart).performClick();
        return check;
    }
}
