package com.obrorex.kuaizi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrorex.kuaizi.base.adapter2.BaseAdapter;
import com.obrorex.kuaizi.module.home.CurrentOrderActivity;
import com.obrorex.kuaizi.module.home.HomeFragment;
import com.obrorex.kuaizi.module.home.WaitGrabOrderActivity;
import com.obrorex.kuaizi.module.main.MainActivity;
import com.obrorex.kuaizi.module.order.OrderActivity;
import com.obrorex.kuaizi.response.OrderBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The order pool: the orders waiting in the hall, one of them grabbed. */
@RunWith(RobolectricTestRunner.class)
public class PoolTest extends BackendTest {

    @Test
    public void grabbedPoolOrderOpensTheCurrentOrder() throws Exception {
        String order = order("hall=1");
        WaitGrabOrderActivity detail = openFromThePool(order);
        TextView start = detail.findViewById(R.id.tvStart);
        waitUntil(() -> "西湖文化广场".contentEquals(start.getText()));
        assertEquals("杭州东站", ((TextView) detail.findViewById(R.id.tvEnd)).getText().toString());

        detail.findViewById(R.id.btAccept).performClick();
        Dialog grabbed = dialogWith(R.id.btToOrderPage);
        // the places the backend's answer names
        assertEquals("西湖文化广场", ((TextView) grabbed.findViewById(R.id.tvStartAddress)).getText().toString());
        assertEquals("杭州东站", ((TextView) grabbed.findViewById(R.id.tvEndAddress)).getText().toString());
        assertTrue(asDriver("api/Index/dangq", "").contains("\"id\":" + order + ","));

        grabbed.findViewById(R.id.btToOrderPage).performClick();
        assertEquals(CurrentOrderActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void orderGoneFromThePoolIsNotGrabbed() throws Exception {
        String order = order("hall=1");
        WaitGrabOrderActivity detail = openFromThePool(order);
        post("stub/cancel_order", "id=" + order);

        detail.findViewById(R.id.btAccept).performClick();
        waitUntil(() -> "该订单被别人抢走了".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(asDriver("api/Index/dangq", "").contains("\"data\":null"));
    }

    /** From the home tab to the pool, and the pool's row of this order to its details. */
    private WaitGrabOrderActivity openFromThePool(String order) throws Exception {
        MainActivity main = open(logIn("13800008705"));
        View home = main.findFragment(HomeFragment.class).getView();
        home.findViewById(R.id.btOppointOrder).performClick();
        OrderActivity pool = open(nextStarted());
        RecyclerView rows = pool.findViewById(R.id.recyclerView);
        @SuppressWarnings("unchecked")
        List<OrderBean> shown = ((BaseAdapter<OrderBean>) rows.getAdapter()).getData();
        int[] row = {-1};
        waitUntil(() -> {
            for (int i = 0; i < shown.size(); i++) {
                if (String.valueOf(shown.get(i).getId()).equals(order)) {
                    row[0] = i;
                }
            }
            if (row[0] >= 0) {
                rows.scrollToPosition(row[0]);
            }
            return row[0] >= 0 && rows.findViewHolderForAdapterPosition(row[0]) != null;
        });
        View item = rows.findViewHolderForAdapterPosition(row[0]).itemView;
        assertTrue(texts(item).contains("西湖文化广场"));
        item.performClick();
        return open(nextStarted());
    }
}
