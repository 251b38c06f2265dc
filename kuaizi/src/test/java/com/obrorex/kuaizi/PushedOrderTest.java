package com.obrorex.kuaizi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.obrorex.kuaizi.module.home.CurrentOrderActivity;
import com.obrorex.kuaizi.module.home.RealTimeOrderActivity;
import com.obrorex.kuaizi.module.main.MainActivity;
import com.obrorex.kuaizi.module.order.OrderDetail1Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

/** An order the backend offers to the driver on duty: accepted, or turned down. */
@RunWith(RobolectricTestRunner.class)
public class PushedOrderTest extends BackendTest {

    @Test
    public void acceptedOrderOpensTheCurrentOrder() throws Exception {
        MainActivity main = open(logIn("13800008704"));
        goOnDuty(main);
        long departure = System.currentTimeMillis() / 1000 + 3600;
        String order = order("uid=8704&chufa_time=" + departure);
        RealTimeOrderActivity offer = open(nextStarted());
        assertEquals("西湖文化广场", ((TextView) offer.findViewById(R.id.tvStartAddr)).getText().toString());
        assertEquals("杭州东站", ((TextView) offer.findViewById(R.id.tvEndAddr)).getText().toString());
        SimpleDateFormat minutes = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        assertEquals(minutes.format(new Date(departure * 1000)), ((TextView) offer.findViewById(R.id.tvStartTime)).getText().toString());

        // the order's details, from the backend
        offer.findViewById(R.id.btn_detail).performClick();
        OrderDetail1Activity detail = open(nextStarted());
        waitUntil(() -> texts(detail.getWindow().getDecorView()).contains("下单总数："));
        assertTrue(texts(detail.getWindow().getDecorView()).contains("西湖文化广场"));

        offer.findViewById(R.id.btCrap).performClick();
        Dialog accepted = dialogWith(R.id.btToOrderPage);
        assertEquals("西湖文化广场", ((TextView) accepted.findViewById(R.id.tvStartAddress)).getText().toString());
        assertEquals("杭州东站", ((TextView) accepted.findViewById(R.id.tvEndAddress)).getText().toString());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(departure * 1000)),
                ((TextView) accepted.findViewById(R.id.tvStartTime)).getText().toString());
        assertTrue(asDriver("api/Index/dangq", "").contains("\"state\":\"已接单\""));
        // the offer's countdown runs out while the dialog waits: the accepted order stays on screen
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertFalse(offer.isFinishing());

        accepted.findViewById(R.id.btToOrderPage).performClick();
        Intent current = nextStarted();
        assertEquals(CurrentOrderActivity.class.getName(), current.getComponent().getClassName());
        assertTrue(offer.isFinishing());
    }

    @Test
    public void refusedOrderGoesBackToTheBackend() throws Exception {
        MainActivity main = open(logIn("13800008704"));
        goOnDuty(main);
        String order = orderFor(8704);
        RealTimeOrderActivity offer = open(nextStarted());

        offer.findViewById(R.id.btIngnore).performClick();
        waitUntil(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(offer.isFinishing());
        assertTrue(logged("[dispatch] driver 8704 turned down order " + order));
        // passed on over the WebSocket, the order is offered to no other driver: it waits in the hall
        waitUntil(() -> logged("[dispatch] order " + order + " waits in the hall"));
    }

    @Test
    public void acceptIsRefusedWithAnOrderRunning() throws Exception {
        MainActivity main = open(logIn("13800008704"));
        goOnDuty(main);
        String order = orderFor(8704);
        RealTimeOrderActivity offer = open(nextStarted());
        // meanwhile the driver has taken an order from the hall
        String running = order("hall=1");
        asDriver("api/Index/order_jie", "id=" + running);

        offer.findViewById(R.id.btCrap).performClick();
        waitUntil(() -> "您有进行中的订单".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(asDriver("api/Index/dangq", "").contains("\"id\":" + order + ","));
    }
}
