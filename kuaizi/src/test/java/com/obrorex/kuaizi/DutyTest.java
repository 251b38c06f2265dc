package com.obrorex.kuaizi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.common.AppConstant;
import com.obrorex.kuaizi.module.home.HomeFragment;
import com.obrorex.kuaizi.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Going on and off duty from the home tab, with the backend's figures and its WebSocket. */
@RunWith(RobolectricTestRunner.class)
public class DutyTest extends BackendTest {

    @Test
    public void onDutyOpensTheBackendsWebSocketAndOffDutyClosesIt() throws Exception {
        MainActivity main = open(logIn("13800000003"));
        View home = main.findFragment(HomeFragment.class).getView();
        TextView orders = home.findViewById(R.id.tvOrderCnt);
        View onDuty = home.findViewById(R.id.btSoundOrder);
        View slider = home.findViewById(R.id.slideview);
        waitUntil(() -> slider.getVisibility() == View.GONE && "1".contentEquals(orders.getText()));
        // today's order, paid online: 60.00 less the platform's 12.00 and the insurance's 1.00
        assertEquals("47.0", ((TextView) home.findViewById(R.id.tvDistance)).getText().toString());

        onDuty.performClick();
        waitUntil(() -> backendLog().contains("[ws] open /?city=1&uid=1003&state=1"));
        assertEquals(AppConstant.WS_PORT, UserCache.getInstance().getDuankou());
        assertEquals(1, UserCache.getInstance().getWorkState().intValue());

        slide(slider);
        waitUntil(() -> onDuty.getVisibility() == View.VISIBLE);
        assertTrue(asDriver("api/Login/work_pan", "").contains("\"data\":2"));
        assertEquals(View.GONE, slider.getVisibility());
    }

    @Test
    public void offDutyIsRefusedWithAnOrderRunning() throws Exception {
        MainActivity main = open(logIn("13800008701"));
        goOnDuty(main);
        View home = main.findFragment(HomeFragment.class).getView();
        View onDuty = home.findViewById(R.id.btSoundOrder);
        View slider = home.findViewById(R.id.slideview);
        waitUntil(() -> slider.getVisibility() == View.VISIBLE);
        String order = orderFor(8701);
        asDriver("api/Index/order_jie", "id=" + order);

        slide(slider);
        waitUntil(() -> "您有进行中的订单，不能下班".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, slider.getVisibility());
        assertTrue(asDriver("api/Login/work_pan", "").contains("\"data\":1"));

        post("stub/cancel_order", "id=" + order);
        slide(slider);
        waitUntil(() -> onDuty.getVisibility() == View.VISIBLE);
    }
}
