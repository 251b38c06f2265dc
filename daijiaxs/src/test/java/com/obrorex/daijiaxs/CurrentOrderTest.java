package com.obrorex.daijiaxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obrorex.daijiaxs.config.Shuju;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.hao.view.DialogUi;
import com.obrorex.daijiaxs.ui.fujin.TongdanSijiActivity;
import com.obrorex.daijiaxs.ui.fujin.ZhuanSijiActivity;
import com.obrorex.daijiaxs.ui.fujin.ZhuiSijiActivity;
import com.obrorex.daijiaxs.ui.home.CurrentOrderActivity;
import com.obrorex.daijiaxs.ui.home.RealTimeOrderActivity;
import com.obrorex.daijiaxs.ui.home.WeifuDetailOldActivity;
import com.obrorex.daijiaxs.ui.home.XiaoActivity;
import com.obrorex.stubs.server.Main;
import com.obrorex.stubs.server.State;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The current order on its screen: arrival, waiting, service with its track and fare, finish, and the menu's actions. */
@RunWith(RobolectricTestRunner.class)
public class CurrentOrderTest extends BackendTest {

    @Before
    public void noOrderYet() {
        Shuju.chaxunyici = false;
        Shuju.fuwu = false;
        Shuju.inFence = null;
    }

    @Test
    public void orderRunsFromArrivalToFinishWithTheFareOfTheDrivenDistance() throws Exception {
        ActivityController<CurrentOrderActivity> accepted = accepted("13800000002", "凤起路口");
        CurrentOrderActivity order = accepted.get();
        String id = String.valueOf(UserCache.getInstance().getDangqianId());
        order.findViewById(R.id.mQixingEndTv).performClick();
        waitUntil(() -> order.findViewById(R.id.mFuwuDibu).getVisibility() == View.VISIBLE);
        order.findViewById(R.id.mDengdai).performClick();
        yes();
        waitUntil(() -> "暂停等待".contentEquals(text(order, R.id.mDengdai)));

        // waiting before service: opened again, the screen still offers to start it
        ActivityController<CurrentOrderActivity> waiting = reopen(accepted);
        assertEquals("点击开始服务 暂停等待", text(waiting.get(), R.id.mStartFuwu) + " " + text(waiting.get(), R.id.mDengdai));
        serviceButton(waiting.get());
        waitUntil(() -> "点击结束服务".contentEquals(text(waiting.get(), R.id.mStartFuwu)));

        // out of the service area (north of 30.35) and back; outside counts from the fix after the fence's
        // broadcast (a second one at the same place) to the one back inside
        double[][] route = {{30.2741, 120.1551}, {30.3300, 120.1650}, {30.3600, 120.1650}, {30.3600, 120.1650},
                {30.3700, 120.1650}, {30.3400, 120.1650}};
        drive(route);
        CurrentOrderActivity driving = reopen(waiting).get();
        assertEquals("点击结束服务", text(driving, R.id.mStartFuwu));
        // the server's fare for the gathered points: 30.00 for 5 km, 5.00 a km beyond, 2.00 a km outside the area
        double km = Math.floor(km(route) * 100) / 100;
        double out = Math.floor(km(Arrays.copyOfRange(route, 2, 6)) * 100) / 100;
        String fare = String.format("%.2f", 30 + 5 * Math.ceil((km - 5) * 10) / 10 + 2 * out);
        waitUntil(() -> String.valueOf(Math.floor(km * 10) / 10).contentEquals(text(driving, R.id.mDistance))
                && fare.contentEquals(text(driving, R.id.mMoney)));

        serviceButton(driving);
        assertEquals(id, started(WeifuDetailOldActivity.class).getStringExtra("id"));
        JsonObject done = order(id);
        assertEquals("结束服务 " + fare, done.get("state").getAsString() + " " + done.get("money").getAsString());
        waitUntil(() -> backendLog().contains("order " + id + " track: " + route.length + " points"));
    }

    @Test
    public void fixWithoutANetworkShowsTheNoNetworkBar() throws Exception {
        CurrentOrderActivity order = accepted("13800000002", "武林广场").get();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());

        drive(new double[][]{{30.2750, 120.1560}});
        waitUntil(() -> texts(order.getWindow().getDecorView()).contains("当前无网络连接，请检查网络设置"));
    }

    @Test
    public void fenceThatCannotBeAddedIsFetchedAgainOnlyOnce() throws Exception {
        State.Fence area = Main.state.fences.get(0);
        List<String> corners = area.points;
        // the backend sends the service area with two corners, which the fence client refuses
        area.points = corners.subList(0, 2);
        try {
            accepted("13800000002", "武林广场");
            // the place is known to be inside, so the screen's ticks ask for no fence check
            Shuju.inFence = true;
            long settled = System.currentTimeMillis() + 2000;
            waitUntil(() -> System.currentTimeMillis() > settled);
            int before = backendLog().split("/center/weilans").length;
            long end = System.currentTimeMillis() + 3000;
            waitUntil(() -> System.currentTimeMillis() > end);
            // each failed add fetched it again once, and no more: at most the service's poll and its refetch follow
            int fetched = backendLog().split("/center/weilans").length - before;
            assertTrue("fetched " + fetched, fetched <= 2);
        } finally {
            area.points = corners;
        }
    }

    @Test
    public void orderIsCancelledWithAReasonBeforeService() throws Exception {
        ActivityController<CurrentOrderActivity> order = accepted("13800000002", "武林广场");
        String id = String.valueOf(UserCache.getInstance().getDangqianId());
        Intent opened = menu(order.get(), R.id.tv_cancel_order, XiaoActivity.class);
        XiaoActivity cancel = open(opened);
        RecyclerView reasons = cancel.findViewById(R.id.recyclerView);
        waitUntil(() -> reasons.getChildCount() == 4);
        reasons.getChildAt(1).findViewById(R.id.mBack).performClick();
        cancel.findViewById(R.id.btCommit).performClick();
        waitUntil(cancel::isFinishing);

        shadowOf(order.get()).receiveResult(opened, shadowOf(cancel).getResultCode(), shadowOf(cancel).getResultIntent());
        waitUntil(order.get()::isFinishing);
        JsonObject cancelled = order(id);
        assertEquals("已取消 联系不上客户", cancelled.get("state").getAsString() + " " + cancelled.get("liyou").getAsString());
    }

    @Test
    public void cancelIsRefusedOnceServiceHasStarted() throws Exception {
        CurrentOrderActivity order = accepted("13800000002", "武林广场").get();
        String id = String.valueOf(UserCache.getInstance().getDangqianId());
        order.findViewById(R.id.mQixingEndTv).performClick();
        serviceButton(order);
        waitUntil(() -> "点击结束服务".contentEquals(text(order, R.id.mStartFuwu)));

        order.findViewById(R.id.right_ok).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_cancel_order).performClick();
        assertEquals("当前状态不能销单", ShadowToast.getTextOfLatestToast());
        assertEquals("服务中", order(id).get("state").getAsString());
    }

    @Test
    public void orderTransferredToANearbyDriverIsOfferedToThem() throws Exception {
        String[] other = nearbyOnDuty("13800000001");
        ActivityController<CurrentOrderActivity> order = accepted("13800000002", "湖滨银泰");
        String id = String.valueOf(UserCache.getInstance().getDangqianId());
        ZhuanSijiActivity transfer = open(menu(order.get(), R.id.tv_transfer_order, ZhuanSijiActivity.class));
        RecyclerView drivers = transfer.findViewById(R.id.recyclerView);
        waitUntil(() -> row(drivers, "老张") != null);
        row(drivers, "老张").findViewById(R.id.mCall1).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DialogUi);
        content(ShadowDialog.getLatestDialog()).performClick();
        waitUntil(transfer::isFinishing);

        // the other driver takes it, and the screen left behind has no order any more
        assertEquals(200, post("Index/order_jie", "uid", other[0], "token", other[1], "id", id).get("code").getAsInt());
        order.pause().resume();
        waitUntil(order.get()::isFinishing);
        post("stub/cancel_order", "id", id);
        post("Login/siji_work", "uid", other[0], "token", other[1]);
    }

    @Test
    public void addedDriverIsOfferedTheOrderAndListedWithTheSameOrdersDrivers() throws Exception {
        String[] other = nearbyOnDuty("13800000001");
        ActivityController<CurrentOrderActivity> order = accepted("13800000002", "黄龙体育中心");
        ZhuiSijiActivity add = open(menu(order.get(), R.id.tv_purchase_order, ZhuiSijiActivity.class));
        RecyclerView drivers = add.findViewById(R.id.recyclerView);
        waitUntil(() -> row(drivers, "老张") != null);
        row(drivers, "老张").performClick();
        int since = backendLog().length();
        add.findViewById(R.id.btCommit).performClick();
        waitUntil(add::isFinishing);

        // on the menu of the order, now the first of its group: its drivers, the added one offered their order
        TongdanSijiActivity same = open(menu(reopen(order).get(), R.id.mTongdan, TongdanSijiActivity.class));
        RecyclerView rows = same.findViewById(R.id.recyclerView);
        waitUntil(() -> row(rows, "小李") != null && row(rows, "老张") != null);
        assertEquals("已接单 待接单", ((TextView) row(rows, "小李").findViewById(R.id.mTe)).getText() + " "
                + ((TextView) row(rows, "老张").findViewById(R.id.mTe)).getText());
        long finished = Main.state.orders.stream().filter(o -> o.siji_uid == 1001 && o.state.equals("已完成")).count();
        assertTrue(texts(row(rows, "老张")).contains("总接单 " + finished + "单"));
        Matcher added = Pattern.compile("order (\\d+) offered to driver " + other[0]).matcher(backendLog().substring(since));
        while (added.find()) {
            post("stub/cancel_order", "id", added.group(1));
        }
        post("Login/siji_work", "uid", other[0], "token", other[1]);
    }

    @Test
    public void extraOrderEntryTappedBeforeTheOrderIsInAsksToRetry() throws Exception {
        accepted("13800000002", "黄龙体育中心").pause().stop().destroy();
        // the backend is busy: the screen opens again without its order
        synchronized (Main.state) {
            CurrentOrderActivity again = screen(CurrentOrderActivity.class, new Intent(app, CurrentOrderActivity.class)).get();
            again.findViewById(R.id.right_ok).performClick();
            shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_purchase_order).performClick();
        }
        assertEquals("正在获取订单数据，请重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void supportCallDialsTheServersLine() throws Exception {
        CurrentOrderActivity order = accepted("13800000002", "西湖文化广场").get();
        Intent call = menu(order, R.id.tv_contact, null);
        assertEquals(Intent.ACTION_CALL + " " + Uri.parse("tel:4000000002"), call.getAction() + " " + call.getData());
    }

    @Test
    public void tencentOrdersStatesAndPositionsReachTheServer() throws Exception {
        CurrentOrderActivity order = accepted("13800000002", "凤起路口", "tx", "1").get();
        String id = String.valueOf(UserCache.getInstance().getDangqianId());
        order.findViewById(R.id.mQixingEndTv).performClick();
        serviceButton(order);
        waitUntil(() -> "点击结束服务".contentEquals(text(order, R.id.mStartFuwu)));
        serviceButton(order);
        // accepted, arrived, in service, finished: each at the driver's position
        for (String state : new String[]{"3", "4", "5", "6"}) {
            waitUntil(() -> backendLog().contains("[txcx] order " + id + " state " + state + " at 120.1551,30.2741"));
        }
    }

    // ---------------------------------------------------------------- helpers

    /** The driver, on duty at 凤起路口, accepts an order pushed to them from there, and its screen opens. */
    private ActivityController<CurrentOrderActivity> accepted(String phone, String start, String... more) throws Exception {
        onDuty(phone, 30.2741, 120.1551);
        List<String> params = new ArrayList<>(List.of("uid", String.valueOf(UserCache.getInstance().getUid())));
        params.addAll(List.of(more));
        push("120.1551,30.2741", start, params.toArray(new String[0]));
        screen(RealTimeOrderActivity.class, started(RealTimeOrderActivity.class)).get().findViewById(R.id.btCrap).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.mOk) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.mOk).performClick();
        ActivityController<CurrentOrderActivity> order = screen(CurrentOrderActivity.class, started(CurrentOrderActivity.class));
        waitUntil(() -> text(order.get(), R.id.mStartFuwu).startsWith("点击"));
        return order;
    }

    /** The screen opened again, as after the driver left it, once it shows the order's state. */
    private ActivityController<CurrentOrderActivity> reopen(ActivityController<CurrentOrderActivity> order) {
        order.pause().stop().destroy();
        int loads = backendLog().split("/Index/dangq \\{", -1).length;
        ActivityController<CurrentOrderActivity> again = screen(CurrentOrderActivity.class, new Intent(app, CurrentOrderActivity.class));
        // the screen loads the order as it is made and again as it shows: the driver acts once both answers are in
        waitUntil(() -> backendLog().split("/Index/dangq \\{", -1).length >= loads + 2);
        long answered = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > answered && text(again.get(), R.id.mStartFuwu).startsWith("点击"));
        return again;
    }

    /** Another driver on duty near 凤起路口, on their own phone: uid and token. */
    private static String[] nearbyOnDuty(String phone) {
        String[] other = otherDriver(phone);
        post("Login/siji_work", "uid", other[0], "token", other[1], "lat", "30.2760", "lng", "120.1560");
        return other;
    }

    /** Taps the entry of the screen's menu, and returns the intent of the screen it starts (of this class, if given). */
    private Intent menu(CurrentOrderActivity screen, int entry, Class<?> opens) {
        screen.findViewById(R.id.right_ok).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(entry).performClick();
        return opens == null ? nextStarted() : started(opens);
    }

    /** A GPS fix at each place, each after the track service's gathering interval. */
    private void drive(double[][] route) {
        for (double[] at : route) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            moveTo(at[0], at[1]);
        }
    }

    /** The length of the route in km, along the earth's surface. */
    private static double km(double[][] route) {
        double m = 0;
        for (int i = 1; i < route.length; i++) {
            double la1 = Math.toRadians(route[i - 1][0]), la2 = Math.toRadians(route[i][0]);
            double h = Math.pow(Math.sin((la2 - la1) / 2), 2)
                    + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(Math.toRadians(route[i][1] - route[i - 1][1]) / 2), 2);
            m += 2 * 6371008.8 * Math.asin(Math.sqrt(h));
        }
        return m / 1000;
    }

    /** The order as the server has it, asked by its driver. */
    private static JsonObject order(String id) {
        return post("Index/order_xiang", "uid", String.valueOf(UserCache.getInstance().getUid()),
                "token", UserCache.getInstance().getToken(), "id", id).getAsJsonObject("data").getAsJsonObject("data");
    }

    /** The laid-out row that shows this name. */
    private static View row(RecyclerView rows, String name) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (name.contentEquals(((TextView) rows.getChildAt(i).findViewById(R.id.mName)).getText())) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    private static View content(Dialog dialog) {
        return ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Taps the start/end button and confirms, tapping again while the screen is still checking the fence. */
    private static void serviceButton(CurrentOrderActivity screen) {
        waitUntil(() -> {
            screen.findViewById(R.id.mStartFuwu).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.btYes) != null;
        });
        yes();
    }

    /** Confirms the dialog in front. */
    private static void yes() {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btYes) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btYes).performClick();
    }
}
