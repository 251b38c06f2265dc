package com.obrorex.kuaizi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.obrorex.kuaizi.module.home.CancelOrderActivity;
import com.obrorex.kuaizi.module.home.CurrentOrderActivity;
import com.obrorex.kuaizi.module.home.HomeFragment;
import com.obrorex.kuaizi.module.home.NearDriverActivity;
import com.obrorex.kuaizi.module.home.ZhuiNearDriverActivity;
import com.obrorex.kuaizi.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the driver does with the current order from its menu: cancel it, transfer it, add drivers to it. */
@RunWith(RobolectricTestRunner.class)
public class OrderActionsTest extends BackendTest {

    /** The order on the screen. */
    private String order;

    @Test
    public void cancelledOrderEndsWithTheReasonPicked() throws Exception {
        CurrentOrderActivity screen = currentOrder(false);
        CancelOrderActivity cancel = fromTheMenu(screen, R.id.tv_cancel_order);
        row(cancel.findViewById(R.id.recyclerView), "联系不上客户").performClick();
        cancel.findViewById(R.id.btCommit).performClick();
        waitUntil(cancel::isFinishing);
        assertTrue(logged("[order] driver 8707 cancelled order " + order + ": 联系不上客户"));

        returnResult(screen, cancel);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void cancelIsRefusedOnceTheCustomerCancelled() throws Exception {
        CurrentOrderActivity screen = currentOrder(false);
        CancelOrderActivity cancel = fromTheMenu(screen, R.id.tv_cancel_order);
        row(cancel.findViewById(R.id.recyclerView), "客户取消订单");
        post("stub/cancel_order", "id=" + order);

        cancel.findViewById(R.id.btCommit).performClick();
        waitUntil(() -> "订单不能取消".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cancel.isFinishing());
    }

    @Test
    public void transferredOrderIsOfferedToTheDriverPicked() throws Exception {
        otherDriverOnDuty("13800008708");
        CurrentOrderActivity screen = currentOrder(false);
        NearDriverActivity near = fromTheMenu(screen, R.id.tv_transfer_order);
        row(near.findViewById(R.id.recyclerView), "蒋师傅").findViewById(R.id.btn_transfer).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("转单成功"));
        assertTrue(logged("[dispatch] order " + order + " offered to driver 8708"));
        Dialog done = ShadowDialog.getLatestDialog();
        ((ViewGroup) done.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertEquals("转单成功", ShadowToast.getTextOfLatestToast());

        returnResult(screen, near);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void transferIsRefusedOnceTheDriverLeft() throws Exception {
        String other = otherDriverOnDuty("13800008708");
        CurrentOrderActivity screen = currentOrder(false);
        NearDriverActivity near = fromTheMenu(screen, R.id.tv_transfer_order);
        View driver = row(near.findViewById(R.id.recyclerView), "蒋师傅");
        post("api/Login/siji_work", other);

        driver.findViewById(R.id.btn_transfer).performClick();
        waitUntil(() -> "该司机暂时不能接单".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(near.isFinishing());
    }

    @Test
    public void addedDriverIsOfferedAnOrderOfTheGroup() throws Exception {
        otherDriverOnDuty("13800008708");
        CurrentOrderActivity screen = currentOrder(true);
        ZhuiNearDriverActivity near = fromTheMenu(screen, R.id.tv_purchase_order);
        row(near.findViewById(R.id.recyclerView), "蒋师傅").performClick();
        near.findViewById(R.id.ok).performClick();
        waitUntil(() -> "追单成功".equals(ShadowToast.getTextOfLatestToast()));
        // the new order of the group, offered to the driver added and relayed over the app's WebSocket
        String added = backendLog().replaceAll("(?s).*\\[dispatch\\] order (\\d+) offered to driver 8708.*", "$1");
        assertTrue(asDriver("api/Index/order_xiang", "id=" + added).contains("\"order_pid\":" + order));
        assertTrue(logged("[ws] <- 8707 {", "\"id\":\"" + added + "\""));
        assertTrue(near.isFinishing());
        post("stub/cancel_order", "id=" + added);
    }

    @Test
    public void addingIsRefusedOnceTheDriverLeft() throws Exception {
        String other = otherDriverOnDuty("13800008708");
        CurrentOrderActivity screen = currentOrder(false);
        ZhuiNearDriverActivity near = fromTheMenu(screen, R.id.tv_purchase_order);
        row(near.findViewById(R.id.recyclerView), "蒋师傅").performClick();
        post("api/Login/siji_work", other);

        near.findViewById(R.id.ok).performClick();
        waitUntil(() -> "所选司机暂时不能接单".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(near.isFinishing());
    }

    /** Driver 8707 with an order accepted, on the current order's screen opened from the home tab (on duty or not). */
    private CurrentOrderActivity currentOrder(boolean onDuty) throws Exception {
        MainActivity main = open(logIn("13800008707"));
        if (onDuty) {
            goOnDuty(main);
        }
        order = orderFor(8707);
        asDriver("api/Index/order_jie", "id=" + order);
        main.findFragment(HomeFragment.class).getView().findViewById(R.id.btCurrentOrder).performClick();
        Intent current = nextStarted();
        while (!current.getComponent().getClassName().equals(CurrentOrderActivity.class.getName())) {
            current = nextStarted();
        }
        CurrentOrderActivity screen = open(current);
        waitUntil(() -> logged("/api/Index/dangq {", "uid=8707"));
        return screen;
    }

    /** Opens the screen that this entry of the order's menu starts. */
    private <T extends Activity> T fromTheMenu(CurrentOrderActivity screen, int entry) throws Exception {
        screen.findViewById(R.id.btRight).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(entry).performClick();
        return open(nextStarted());
    }
}
