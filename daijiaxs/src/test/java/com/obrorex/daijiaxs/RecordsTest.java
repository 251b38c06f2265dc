package com.obrorex.daijiaxs;

import static com.obrorex.daijiaxs.WalletTest.row;
import static com.obrorex.daijiaxs.WalletTest.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.obrorex.daijiaxs.config.Shuju;
import com.obrorex.daijiaxs.daijia.event.GaodeEvent;
import com.obrorex.daijiaxs.hao.adapter.VacateHistoryAdapter;
import com.obrorex.daijiaxs.hao.http.api.jiedan;
import com.obrorex.daijiaxs.hao.http.api.jieshu;
import com.obrorex.daijiaxs.hao.http.api.qingjialist;
import com.obrorex.daijiaxs.hao.http.api.startFuwu;
import com.obrorex.daijiaxs.hao.service.TrackTools;
import com.obrorex.daijiaxs.ui.home.OrderDetailActivity;
import com.obrorex.daijiaxs.ui.wode.BaoxiaoActivity;
import com.obrorex.daijiaxs.ui.wode.DingdanActivity;
import com.obrorex.daijiaxs.ui.wode.GuijiActivity;
import com.obrorex.daijiaxs.ui.wode.QingjiaActivity;
import com.obrorex.daijiaxs.ui.wode.QingjiaShenqingActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The driver's records from the "me" tab: order history with its track, expense claims, leave. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest extends BackendTest {

    @Test
    public void historyReplaysTheTracksOfOrdersDrivenBeforeTheAppStarted() throws Exception {
        open(logIn("13800000001"));
        // the order as the current-order screen drives it: the backend's steps, the track service gathering GPS
        Matcher posted = Pattern.compile("\"id\":(\\d+)").matcher(stub("stub/push_order",
                "hall=1&start=凤起路&end=西湖文化广场&qijing=120.1627,30.2743&zhongjing=120.1638,30.2779"));
        posted.find();
        String id = posted.group(1);
        send(new jiedan(id, "1"));
        send(new startFuwu(id, "120.1627,30.2743", "", "凤起路"));
        // the app's process began with this driver: it has yet to find the driver's terminal (Robolectric keeps statics)
        Shuju.terminalId = null;
        TrackTools.isGatherRunning = false;
        EventBus.getDefault().post(new GaodeEvent(3, 0));
        waitUntil(() -> TrackTools.isGatherRunning);
        double[][] route = {{30.2743, 120.1627}, {30.2760, 120.1630}, {30.2779, 120.1638}};
        for (double[] at : route) {
            // a fix each time the track service's gathering interval has passed
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            moveTo(at[0], at[1]);
        }
        Thread.sleep(1000);
        send(new jieshu(id, "0.4", "0.4", "0", "0", "西湖文化广场", "120", "0", "0"));
        EventBus.getDefault().post(new GaodeEvent(2, 0));
        EventBus.getDefault().post(new GaodeEvent(4, 0));

        // a new process: the app's statics start at their defaults, its track client among them, then the application starts
        TrackTools.aMapTrackClient = null;
        Shuju.terminalId = null;
        app.onCreate();
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        View me = meTab(nextStarted());
        DingdanActivity history = tap(me.findViewById(R.id.mPingtaidingdan));
        RecyclerView rows = history.findViewById(R.id.recyclerView);
        waitUntil(() -> rows.getAdapter().getItemCount() > 0);
        assertEquals("凤起路 → 西湖文化广场", rowText(rows, 0, R.id.mStart) + " → " + rowText(rows, 0, R.id.mEnd));
        OrderDetailActivity detail = tap(row(rows, 0).findViewById(R.id.mBack));
        waitUntil(() -> "里程:0.4公里".contentEquals(((TextView) detail.findViewById(R.id.mLicheng)).getText()));
        assertEquals("30.2743,120.1627 30.2779,120.1638", ends(tap(detail.findViewById(R.id.mGuiji))));

        // an order of the seed, from 黄龙体育中心 to 西溪湿地 along its route
        OrderDetailActivity seeded = tap(rowStarting(rows, "黄龙体育中心").findViewById(R.id.mBack));
        waitUntil(() -> "里程:9.6公里".contentEquals(((TextView) seeded.findViewById(R.id.mLicheng)).getText()));
        assertEquals("30.2694,120.1356 30.27,120.0627", ends(tap(seeded.findViewById(R.id.mGuiji))));

        // the orders turned down and those cancelled come from the backend too
        history.findViewById(R.id.nJvjue).performClick();
        waitUntil(() -> rows.getAdapter().getItemCount() == 1 && "已拒绝".equals(rowText(rows, 0, R.id.mZhuangtai)));
        assertEquals("湖滨银泰", rowText(rows, 0, R.id.mStart));
        history.findViewById(R.id.nQuxiao).performClick();
        waitUntil(() -> rows.getAdapter().getItemCount() == 1 && "已取消".equals(rowText(rows, 0, R.id.mZhuangtai)));
        assertEquals("西溪湿地", rowText(rows, 0, R.id.mStart));
    }

    @Test
    public void rejectedClaimIsClaimedAgain() throws Exception {
        View me = meTab(logIn("13800000001"));
        DingdanActivity history = tap(me.findViewById(R.id.mPingtaidingdan));
        RecyclerView rows = history.findViewById(R.id.recyclerView);
        waitUntil(() -> rows.getAdapter().getItemCount() >= 4);
        assertEquals("已报销", claim(rows, "杭州东站"));
        assertEquals("已驳回", claim(rows, "钱江新城"));
        assertEquals("审核中", claim(rows, "武林广场"));

        BaoxiaoActivity form = tap(rowStarting(rows, "钱江新城").findViewById(R.id.mBaoxiao));
        assertEquals("重新报销", ((TextView) form.findViewById(R.id.title)).getText().toString());
        waitUntil(() -> "票据不清晰，请重新上传".contentEquals(((TextView) form.findViewById(R.id.mYuanyin)).getText()));
        ((EditText) form.findViewById(R.id.mMoney)).setText("25");
        ((EditText) form.findViewById(R.id.mText)).setText("返程打车费，补了票据");
        form.findViewById(R.id.mTijiao).performClick();
        waitUntil(form::isFinishing);

        RecyclerView again = ((DingdanActivity) tap(me.findViewById(R.id.mPingtaidingdan))).findViewById(R.id.recyclerView);
        waitUntil(() -> again.getAdapter().getItemCount() >= 4);
        assertEquals("审核中", claim(again, "钱江新城"));
    }

    @Test
    public void claimWithoutAnAmountIsNotSent() throws Exception {
        DingdanActivity history = tap(meTab(logIn("13800000001")).findViewById(R.id.mPingtaidingdan));
        RecyclerView rows = history.findViewById(R.id.recyclerView);
        waitUntil(() -> rows.getAdapter().getItemCount() >= 4);
        BaoxiaoActivity form = tap(rowStarting(rows, "黄龙体育中心").findViewById(R.id.mBaoxiao));
        ((EditText) form.findViewById(R.id.mText)).setText("停车费");
        form.findViewById(R.id.mTijiao).performClick();

        assertEquals("请输入报销金额", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void leaveRequestJoinsTheListAsPending() throws Exception {
        View me = meTab(logIn("13800000001"));
        QingjiaActivity list = tap(me.findViewById(R.id.mQingjia));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);

        QingjiaShenqingActivity form = tap(list.findViewById(R.id.right_ok));
        form.findViewById(R.id.ll_vacate).performClick();
        confirm(ShadowDialog.getLatestDialog(), 2);
        form.findViewById(R.id.ll_begin_time).performClick();
        confirm(ShadowDialog.getLatestDialog(), 0);
        form.findViewById(R.id.ll_end_time).performClick();
        confirm(ShadowDialog.getLatestDialog(), 1);
        ((EditText) form.findViewById(R.id.et_reason)).setText("孩子生病，在家照顾");
        form.findViewById(R.id.fl_choose_photo).performClick();
        pickFromAlbum("note.png");
        form.findViewById(R.id.btn_commit).performClick();
        waitUntil(form::isFinishing);

        RecyclerView again = ((QingjiaActivity) tap(me.findViewById(R.id.mQingjia))).findViewById(R.id.recyclerView);
        waitUntil(() -> again.getAdapter().getItemCount() == 3);
        assertEquals("请假类型：病假", rowText(again, 0, R.id.tv_vacate_type));
        List<qingjialist.Bean.QingjiaBean.DataBean> shown = ((VacateHistoryAdapter) again.getAdapter()).getDatas();
        assertEquals("待审核 未通过 通过", shown.get(0).getState() + " " + shown.get(1).getState() + " " + shown.get(2).getState());
    }

    // ---------------------------------------------------------------- helpers

    /** The start and end that the track screen marks, once the track service has answered. */
    private static String ends(GuijiActivity track) {
        AMap map = ((MapView) track.findViewById(R.id.map)).getMap();
        waitUntil(() -> map.getMapScreenMarkers().size() == 2);
        List<Marker> ends = map.getMapScreenMarkers();
        return ends.get(0).getPosition().latitude + "," + ends.get(0).getPosition().longitude
                + " " + ends.get(1).getPosition().latitude + "," + ends.get(1).getPosition().longitude;
    }

    static View rowStarting(RecyclerView rows, String start) {
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            if (rowText(rows, i, R.id.mStart).equals(start)) {
                return row(rows, i);
            }
        }
        throw new AssertionError("no order from " + start);
    }

    private static String claim(RecyclerView rows, String start) {
        return ((TextView) rowStarting(rows, start).findViewById(R.id.mBaoxiao)).getText().toString();
    }

    /** Turns a picker's first wheel by the steps given, as the driver scrolls it, then taps its confirm text. */
    private static void confirm(Dialog picker, int steps) {
        View root = picker.getWindow().getDecorView();
        NumberPicker wheel = wheels(root).get(0);
        wheel.setValue(wheel.getValue() + steps);
        NumberPicker.OnValueChangeListener scrolled = shadowOf(wheel).getOnValueChangeListener();
        if (scrolled != null) {
            scrolled.onValueChange(wheel, wheel.getValue() - steps, wheel.getValue());
        }
        ArrayList<View> ok = new ArrayList<>();
        root.findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
    }

    private static List<NumberPicker> wheels(View view) {
        List<NumberPicker> out = new ArrayList<>();
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(wheels(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
