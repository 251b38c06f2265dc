package com.obrorex.daijiaxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obrorex.daijiaxs.config.Shuju;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.daijia.manager.DriverLocationManager;
import com.obrorex.daijiaxs.daijia.service.NewMessageService;
import com.obrorex.daijiaxs.hao.utils.SoundPlayUtils1;
import com.obrorex.daijiaxs.ui.home.CurrentOrderActivity;
import com.obrorex.daijiaxs.ui.home.DatingActivity;
import com.obrorex.daijiaxs.ui.home.QiangDetailActivity;
import com.obrorex.daijiaxs.ui.home.RealTimeOrderActivity;
import com.obrorex.daijiaxs.ui.mainFragment.HomeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Orders reach the driver: on and off duty, pushed orders accepted or refused, the order hall, the background link. */
@RunWith(RobolectricTestRunner.class)
public class OrdersReachTheDriverTest extends BackendTest {

    private final List<String> pushed = new ArrayList<>();
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** The customers cancel what the test posted. */
    @After
    public void leaveTheServerAsFound() {
        for (String id : pushed) {
            post("stub/cancel_order", "id", id);
        }
        for (ActivityController<?> screen : screens) {
            if (!screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
    }

    @Test
    public void dutyOpensAndClosesTheLinkAndTheDashboardShowsTheServersFigures() throws Exception {
        View home = onDuty("13800000003", 30.2600, 120.1400).get().findFragment(HomeFragment.class).getView();
        TextView online = home.findViewById(R.id.tvOnlineTime);
        // the seed's order of the day: 60.00 paid online, less 12.00 service fee and 1.00 insurance
        waitUntil(() -> "47.0".contentEquals(((TextView) home.findViewById(R.id.tvIncome)).getText())
                && "1".contentEquals(((TextView) home.findViewById(R.id.mDingdan)).getText()));
        waitUntil(() -> seconds(online) >= 3);

        home.findViewById(R.id.mGGG).performClick();
        waitUntil(() -> Integer.valueOf(2).equals(UserCache.getInstance().getWorkState()));
        assertFalse(DriverLocationManager.getInstance().lianjie());
        String off = online.getText().toString();
        int offSeconds = seconds(online);

        // back on duty, the online time goes on from the server's count of the day
        home.findViewById(R.id.mGGG).performClick();
        waitUntil(() -> DriverLocationManager.getInstance().lianjie() && !off.contentEquals(online.getText()));
        assertTrue(online.getText() + " after " + off, seconds(online) >= offSeconds);
    }

    @Test
    public void pushedOrderIsOfferedResumedAndAccepted() throws Exception {
        ActivityController<MainActivity> main = onDuty("13800000001", 30.2741, 120.1551);

        JsonObject order = push("120.1551,30.2741", "凤起路口");
        assertEquals(1001, order.get("siji_uid").getAsInt());
        Intent offer = started(RealTimeOrderActivity.class);
        assertTrue(offer.getStringExtra("shuju").contains("凤起路口"));
        ActivityController<RealTimeOrderActivity> first = screen(RealTimeOrderActivity.class, offer);
        assertEquals("凤起路口", ((TextView) first.get().findViewById(R.id.mStart)).getText().toString());
        assertTrue(shadowOf(SoundPlayUtils1.mSoundPlayer).wasResourcePlayed(R.raw.neworder15));

        // the offer screen is closed by the system; back on the main screen, the offer reopens with the time left
        main.pause().stop();
        first.pause().stop().destroy();
        main.restart().resume();
        Intent resumed = started(RealTimeOrderActivity.class);
        assertTrue(resumed.getIntExtra("sy", -1) > 0);
        screen(RealTimeOrderActivity.class, resumed).get().findViewById(R.id.btCrap).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.mOk) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.mOk).performClick();

        screen(CurrentOrderActivity.class, started(CurrentOrderActivity.class));
        assertEquals(order.get("id").getAsString(), currentOrder());
    }

    @Test
    public void orderRefusedFromItsNotificationGoesBackToTheHall() throws Exception {
        ActivityController<MainActivity> main = onDuty("13800000001", 30.2741, 120.1551);
        // the driver has switched to another app
        main.pause().stop();
        RunningAppProcessInfo process = new RunningAppProcessInfo(app.getPackageName(), Process.myPid(), null);
        process.importance = RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
        shadowOf(main.get().getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(process));

        String id = push("120.1551,30.2741", "武林门").get("id").getAsString();
        Intent[] service = new Intent[1];
        waitUntil(() -> (service[0] = shadowOf(app).getNextStartedService()) != null
                && service[0].getComponent().getClassName().equals(NewMessageService.class.getName()));
        assertTrue(shadowOf(SoundPlayUtils1.mSoundPlayer).wasResourcePlayed(R.raw.neworder15));
        Robolectric.buildService(NewMessageService.class, service[0]).create().startCommand(0, 1);
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(Integer.parseInt(id));
        assertEquals("您有一条新订单", shown.extras.getString(Notification.EXTRA_TITLE));

        shown.contentIntent.send();
        ActivityController<RealTimeOrderActivity> offer = screen(RealTimeOrderActivity.class, started(RealTimeOrderActivity.class));
        offer.get().findViewById(R.id.btIngnore).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btYes).performClick();
        waitUntil(offer.get()::isFinishing);
        offer.pause().stop().destroy();

        main.restart().resume();
        main.get().findFragment(HomeFragment.class).getView().findViewById(R.id.btOppointOrder).performClick();
        RecyclerView rows = screen(DatingActivity.class, started(DatingActivity.class)).get().findViewById(R.id.recyclerView);
        waitUntil(() -> row(rows, "武林门") != null);
    }

    @Test
    public void hallGrabBecomesTheCurrentOrderUnlessAnotherDriverWasFirst() throws Exception {
        ActivityController<MainActivity> main = onDuty("13800000003", 30.2600, 120.1400);
        String near = push("120.1400,30.2600", "古荡", "hall", "1").get("id").getAsString();
        String taken = push("120.1410,30.2610", "文三路", "hall", "1").get("id").getAsString();
        main.get().findFragment(HomeFragment.class).getView().findViewById(R.id.btOppointOrder).performClick();
        RecyclerView rows = screen(DatingActivity.class, started(DatingActivity.class)).get().findViewById(R.id.recyclerView);
        waitUntil(() -> row(rows, "古荡") != null && row(rows, "文三路") != null);

        String[] other = otherDriver("13800000001");
        post("Index/order_jie", "uid", other[0], "token", other[1], "id", taken);
        row(rows, "文三路").findViewById(R.id.mQiang).performClick();
        waitUntil(() -> "该订单被别人抢走了".equals(ShadowToast.getTextOfLatestToast()));

        row(rows, "古荡").findViewById(R.id.mBack).performClick();
        screen(QiangDetailActivity.class, started(QiangDetailActivity.class)).get().findViewById(R.id.mQiang).performClick();
        waitUntil(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.mOk).performClick();
        screen(CurrentOrderActivity.class, started(CurrentOrderActivity.class));
        assertEquals(near, currentOrder());
    }

    @Test
    public void positionsReachTheServerAndTheFenceStateFollowsThemWhileOnDuty() throws Exception {
        Shuju.inFence = null;
        onDuty("13800000001", 30.2741, 120.1551);
        String[] other = otherDriver("13800000003");

        driveTo(30.2900, 120.1700);
        waitUntil(() -> {
            for (JsonElement d : post("map/fujin_list", "uid", other[0], "token", other[1])
                    .getAsJsonObject("data").getAsJsonArray("data")) {
                JsonObject near = d.getAsJsonObject();
                if (near.get("uid").getAsInt() == 1001) {
                    return near.get("lat").getAsDouble() == 30.29 && near.get("lng").getAsDouble() == 120.17;
                }
            }
            return false;
        });
        // out of the service area and back in
        driveTo(30.4000, 120.1700);
        waitUntil(() -> Boolean.FALSE.equals(Shuju.inFence));
        driveTo(30.2900, 120.1700);
        waitUntil(() -> Boolean.TRUE.equals(Shuju.inFence));
    }

    @Test
    public void offDutyDriverGetsNoOffer() throws Exception {
        View home = onDuty("13800000003", 30.2600, 120.1400).get().findFragment(HomeFragment.class).getView();
        home.findViewById(R.id.mGGG).performClick();
        waitUntil(() -> Integer.valueOf(2).equals(UserCache.getInstance().getWorkState()));

        assertEquals(0, push("120.1400,30.2600", "学院路").get("siji_uid").getAsInt());
        long end = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > end);
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            assertFalse(next.getComponent().getClassName().equals(RealTimeOrderActivity.class.getName()));
        }
    }

    /** A customer's order starting here (lng,lat), as the backend's own endpoint posts it; cancelled after the test. */
    private JsonObject push(String qijing, String start, String... more) {
        List<String> params = new ArrayList<>(List.of("qijing", qijing, "start", start, "end", "杭州东站", "zhongjing", "120.2127,30.2906"));
        params.addAll(List.of(more));
        JsonObject order = post("stub/push_order", params.toArray(new String[0])).getAsJsonObject("data");
        pushed.add(order.get("id").getAsString());
        return order;
    }

    /** The id of the driver's current order, as the server has it. */
    private static String currentOrder() {
        return post("Index/dangq", "uid", String.valueOf(UserCache.getInstance().getUid()), "token", UserCache.getInstance().getToken())
                .getAsJsonObject("data").getAsJsonObject("data").get("id").getAsString();
    }

    /** Another driver, logged in on their own phone: uid and token. */
    static String[] otherDriver(String phone) {
        int sent = smsCodes(phone).size();
        post("mesg/sendyzm", "mobile", phone);
        JsonObject member = post("login/login", "mobile", phone, "yzm", smsCode(phone, sent)).getAsJsonObject("data").getAsJsonObject("member");
        return new String[]{member.get("id").getAsString(), member.get("token").getAsString()};
    }

    /** The hall's row of the order starting at this place, once it is laid out. */
    private static View row(RecyclerView rows, String start) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (start.contentEquals(((TextView) rows.getChildAt(i).findViewById(R.id.mStart)).getText())) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    /** The next GPS fix, at this place, once the receiver's interval has passed. */
    private void driveTo(double lat, double lng) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        moveTo(lat, lng);
    }

    private static int seconds(TextView time) {
        int seconds = 0;
        for (String part : time.getText().toString().split(":")) {
            seconds = seconds * 60 + (part.isEmpty() ? 0 : Integer.parseInt(part));
        }
        return seconds;
    }

    private <T extends Activity> ActivityController<T> screen(Class<T> c, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(c, intent).setup();
        screens.add(controller);
        return controller;
    }

    /** The intent of the next screen of this class that the app starts. */
    private Intent started(Class<?> c) {
        Intent next = nextStarted();
        while (!next.getComponent().getClassName().equals(c.getName())) {
            next = nextStarted();
        }
        return next;
    }

    /** A form request to the backend, as a customer's app or the stand-in's own endpoints send it. */
    static JsonObject post(String path, String... params) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i + 1 < params.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(Config.BASE_URL + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
