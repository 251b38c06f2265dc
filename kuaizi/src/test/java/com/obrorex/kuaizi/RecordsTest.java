package com.obrorex.kuaizi;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.obrorex.kuaizi.module.home.TrackHistoryActivity;
import com.obrorex.kuaizi.module.mine.MeActivity;
import com.obrorex.kuaizi.module.mine.OrderHistoryActivity;
import com.obrorex.kuaizi.module.order.OrderCancelDetailActivity;
import com.obrorex.kuaizi.module.order.OrderFinishDetailActivity;
import com.obrorex.kuaizi.utils.TrackManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.List;

/** The driver's orders from the personal centre: finished ones with their details and track, turned down, cancelled. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest extends BackendTest {

    @Test
    public void finishedOrderShowsItsDetailsAndTrack() throws Exception {
        Intent main = logIn("13800000003");
        newTrackManager();
        OrderHistoryActivity history = tap(me(main).findViewById(R.id.btOrder));
        RecyclerView rows = list(history, 0);
        waitUntil(() -> rows.getAdapter().getItemCount() > 0);
        View row = rowStarting(rows, "城西银泰");
        assertEquals("武林广场 已完成", ((TextView) row.findViewById(R.id.tvEnd)).getText() + " "
                + ((TextView) row.findViewById(R.id.tvOrderState)).getText());

        OrderFinishDetailActivity detail = tap(row.findViewById(R.id.btItem));
        RecyclerView lines = detail.findViewById(R.id.recyclerView);
        waitUntil(() -> ((TextView) row(lines, 0).findViewById(R.id.tvFeiyong)).length() > "合计费用：".length());
        // served from 3000 s to 1300 s before the backend started: 28 min 20 s
        assertEquals("合计费用：60.00 共计11.0km 合计时间：00:28:20", headerText(lines, R.id.tvFeiyong) + " "
                + headerText(lines, R.id.tvLicheng) + " " + headerText(lines, R.id.tvTotalTime));

        // the track that the track service keeps of the seed's order, along its route from start to end
        TrackHistoryActivity track = tap(row(lines, 0).findViewById(R.id.btRoute));
        AMap map = ((MapView) track.findViewById(R.id.map)).getMap();
        waitUntil(() -> map.getMapScreenMarkers().size() == 2);
        List<Marker> ends = map.getMapScreenMarkers();
        assertEquals("30.28,120.12 30.2743,120.1627", ends.get(0).getPosition().latitude + "," + ends.get(0).getPosition().longitude
                + " " + ends.get(1).getPosition().latitude + "," + ends.get(1).getPosition().longitude);
        assertEquals("60.00 11.0", ((TextView) track.findViewById(R.id.tvFee)).getText() + " "
                + ((TextView) track.findViewById(R.id.tvDistance)).getText());
    }

    @Test
    public void turnedDownRowsNameTheDriverAndACancelledOrderItsReason() throws Exception {
        OrderHistoryActivity history = tap(me(logIn("13800000001")).findViewById(R.id.btOrder));

        history.findViewById(R.id.btRefuse).performClick();
        RecyclerView refused = list(history, 1);
        waitUntil(() -> refused.getAdapter().getItemCount() > 0);
        assertEquals("司机：张师傅 已拒绝", rowText(refused, 0, R.id.tvStart) + " " + rowText(refused, 0, R.id.tvOrderState));

        history.findViewById(R.id.btCancel).performClick();
        RecyclerView cancelled = list(history, 2);
        waitUntil(() -> cancelled.getAdapter().getItemCount() > 0);
        OrderCancelDetailActivity detail = tap(rowStarting(cancelled, "西溪湿地").findViewById(R.id.btItem));
        TextView reason = detail.findViewById(R.id.tvFeiyong);
        waitUntil(() -> reason.length() > 0);
        assertEquals("杭州东站 取消原因：联系不上客户", ((TextView) detail.findViewById(R.id.tvEnd)).getText() + " " + reason.getText());
    }

    @Test
    public void historyOfASessionEndedOnAnotherPhoneSaysSo() throws Exception {
        MeActivity me = me(logIn("13800000001"));
        otherPhone("13800000001");

        tap(me.findViewById(R.id.btOrder));
        waitUntil(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The list of the history's tab at this position, once the tab has been shown. */
    private static RecyclerView list(OrderHistoryActivity history, int position) {
        View[] view = new View[1];
        waitUntil(() -> {
            List<Fragment> tabs = history.getSupportFragmentManager().getFragments();
            for (Fragment tab : tabs) {
                if (tab.getView() != null && tab.getArguments().getString("flag").equals(new String[]{"finish", "jvjue", "xiao"}[position])) {
                    view[0] = tab.getView();
                }
            }
            return view[0] != null;
        });
        return view[0].findViewById(R.id.recyclerView);
    }

    private static View rowStarting(RecyclerView rows, String start) {
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            if (rowText(rows, i, R.id.tvStart).equals(start)) {
                return row(rows, i);
            }
        }
        throw new AssertionError("no order from " + start);
    }

    private static String headerText(RecyclerView lines, int id) {
        return ((TextView) row(lines, 0).findViewById(id)).getText().toString();
    }

    /** The app starts anew for this driver: its track manager, made once per run of the app, is made again (Robolectric keeps statics from test to test). */
    private static void newTrackManager() throws Exception {
        Constructor<TrackManager> make = TrackManager.class.getDeclaredConstructor();
        make.setAccessible(true);
        Field instance = TrackManager.class.getDeclaredField("trackManager");
        instance.setAccessible(true);
        instance.set(null, make.newInstance());
    }
}
