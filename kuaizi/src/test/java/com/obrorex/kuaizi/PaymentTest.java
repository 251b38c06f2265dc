package com.obrorex.kuaizi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.obrorex.kuaizi.module.home.HexiaoActivity;
import com.obrorex.kuaizi.module.home.HomeFragment;
import com.obrorex.kuaizi.module.home.WaitPayActivity;
import com.obrorex.kuaizi.module.home.WaitPayDetailActivity;
import com.obrorex.kuaizi.module.main.MainActivity;
import com.obrorex.kuaizi.module.order.OtherFeeActivity;
import com.obrorex.kuaizi.module.order.WaitpayOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Collecting the fare of a finished trip: online from the unpaid list, in cash from the trip's end. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest extends BackendTest {

    /** The trip to be paid. */
    private String order;

    @Test
    public void onlinePaymentStaysUnpaidUntilTheCustomerPays() throws Exception {
        WaitPayDetailActivity payment = fromTheUnpaidList();
        TextView total = payment.findViewById(R.id.tv_total_fee);

        // a toll of 10 on top
        payment.findViewById(R.id.tv_add_fee).performClick();
        OtherFeeActivity fees = open(nextStarted());
        ((EditText) fees.findViewById(R.id.et_bridge_fee)).setText("10");
        fees.findViewById(R.id.btn_submit).performClick();
        returnResult(payment, fees);
        assertEquals("55.0", total.getText().toString());

        payment.findViewById(R.id.pay_online).performClick();
        dialogWith(R.id.btYes).findViewById(R.id.btYes).performClick();
        waitUntil(payment::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(asDriver("api/Index/dengpay", "order_id=" + order).contains("\"money\":\"55.00\",\"shifu\":\"55.00\",\"state\":\"待支付\""));
        assertTrue(asDriver("api/index/daipay", "").contains("\"id\":" + order + ","));

        customerPays(order);
        assertTrue(asDriver("api/Index/dengpay", "order_id=" + order).contains("\"state\":\"已完成\""));
        assertFalse(asDriver("api/index/daipay", "").contains("\"id\":" + order + ","));
    }

    @Test
    public void cashSettlesTheTrip() throws Exception {
        open(logIn("13800008709"));
        finishedTrip();
        WaitPayActivity payment = open(new Intent(app, WaitPayActivity.class).putExtra("ORDER_ID", Integer.parseInt(order)));
        TextView total = payment.findViewById(R.id.tv_total_fee);
        // 8 km: the start price 30.00 with 5 km, and 3 km at 5.00
        waitUntil(() -> "45.00".contentEquals(total.getText()));
        // tolls of 0.3 and 0.3 add up to the tenth, not to 45.5
        payment.findViewById(R.id.tv_add_fee).performClick();
        OtherFeeActivity fees = open(nextStarted());
        ((EditText) fees.findViewById(R.id.et_bridge_fee)).setText("0.3");
        ((EditText) fees.findViewById(R.id.et_oil_fee)).setText("0.3");
        fees.findViewById(R.id.btn_submit).performClick();
        returnResult(payment, fees);
        assertEquals("45.6", total.getText().toString());

        // the coupon's code, typed on its screen
        payment.findViewById(R.id.hexiao).performClick();
        HexiaoActivity coupon = open(nextStarted());
        coupon.findViewById(R.id.btQueding).performClick();
        assertFalse(coupon.isFinishing());
        ((EditText) coupon.findViewById(R.id.etHexiao)).setText("HX10");
        coupon.findViewById(R.id.btQueding).performClick();
        returnResult(payment, coupon);
        assertEquals("HX10", ((TextView) payment.findViewById(R.id.hexiao)).getText().toString());

        payment.findViewById(R.id.pay_offline).performClick();
        dialogWith(R.id.btYes).findViewById(R.id.btYes).performClick();
        waitUntil(payment::isFinishing);
        assertTrue(asDriver("api/Index/dengpay", "order_id=" + order).contains("\"state\":\"已完成\""));
        assertTrue(logged("[pay] order " + order + " paid 45.60 by 现金"));
    }

    @Test
    public void paymentIsRefusedOnceTheCustomerPaid() throws Exception {
        WaitPayDetailActivity payment = fromTheUnpaidList();
        customerPays(order);

        payment.findViewById(R.id.pay_offline).performClick();
        dialogWith(R.id.btYes).findViewById(R.id.btYes).performClick();
        waitUntil(() -> "订单已支付".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(payment.isFinishing());
        assertTrue(payment.findViewById(R.id.pay_offline).isEnabled());
    }

    /** An order the driver took, served over 8 km and finished, as the app's requests do. */
    private void finishedTrip() throws Exception {
        order = orderFor(8709);
        asDriver("api/Index/order_jie", "id=" + order);
        asDriver("api/Index/order_fuwu", "id=" + order);
        asDriver("api/Index/jieshu", "id=" + order + "&jvli=8&zonglicheng=8&timelength=0&drive_time=600");
    }

    /** The driver's trip, finished, picked from the home tab's unpaid list. */
    private WaitPayDetailActivity fromTheUnpaidList() throws Exception {
        MainActivity main = open(logIn("13800008709"));
        finishedTrip();
        main.findFragment(HomeFragment.class).getView().findViewById(R.id.btWaitOrder).performClick();
        WaitpayOrderActivity unpaid = open(nextStarted());
        row(unpaid.findViewById(R.id.recyclerView), "西湖文化广场").performClick();
        WaitPayDetailActivity payment = open(nextStarted());
        waitUntil(() -> "45.00".contentEquals(((TextView) payment.findViewById(R.id.tv_total_fee)).getText()));
        return payment;
    }

}
