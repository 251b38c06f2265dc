package com.obrorex.daijiaxs;

import static com.obrorex.daijiaxs.WalletTest.pick;
import static com.obrorex.daijiaxs.WalletTest.row;
import static com.obrorex.daijiaxs.WalletTest.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.Shuju;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.ui.home.BaodanActivity;
import com.obrorex.daijiaxs.ui.home.CurrentOrderActivity;
import com.obrorex.daijiaxs.ui.home.RealTimeOrderActivity;
import com.obrorex.daijiaxs.ui.home.WoPaiListActivity;
import com.obrorex.daijiaxs.ui.home.WoPaidanActivity;
import com.obrorex.daijiaxs.ui.home.XuanzedizhiActivity;
import com.obrorex.daijiaxs.ui.mainFragment.HomeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/** Orders the driver makes: for a walk-up customer behind the licence gate (normal, QR, fixed price), and dispatched to others. */
@RunWith(RobolectricTestRunner.class)
public class CreateOrderTest extends BackendTest {

    private final List<String> made = new ArrayList<>();
    private String[] otherOnDuty;
    private WebSocket otherLink;

    /** The customers cancel the orders the test made and the driver's current one; another driver put on duty goes off. */
    @After
    public void cancelWhatTheTestMade() throws Exception {
        JsonElement current = post("Index/dangq", "uid", String.valueOf(UserCache.getInstance().getUid()),
                "token", UserCache.getInstance().getToken()).get("data");
        if (current.isJsonObject() && current.getAsJsonObject().get("data").isJsonObject()) {
            made.add(current.getAsJsonObject().getAsJsonObject("data").get("id").getAsString());
        }
        for (String id : made) {
            stub("stub/cancel_order", "id=" + id);
        }
        if (otherOnDuty != null) {
            otherLink.close(1000, "");
            post("Login/siji_work", "uid", otherOnDuty[0], "token", otherOnDuty[1]);
        }
    }

    @Test
    public void normalOrderBecomesTheCurrentOrderAtTheDriversPlace() throws Exception {
        View form = tab(createOrderScreen("13800000002"), 0);
        waitUntil(() -> ((TextView) form.findViewById(R.id.mMoshi)).length() > 0);
        ((EditText) form.findViewById(R.id.etPhone)).setText("13912345678");
        form.findViewById(R.id.tvCommit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btYes).performClick();

        CurrentOrderActivity current = open(started(CurrentOrderActivity.class));
        TextView start = current.findViewById(R.id.mStartWeizhi);
        waitUntil(() -> start.length() > 0);
        assertEquals("上城区天城路1号 尾号5678用户", start.getText() + " " + ((TextView) current.findViewById(R.id.mPhone)).getText());
        // a reported order starts at the customer's side: no arrival step
        assertEquals(View.GONE, current.findViewById(R.id.mJiedanView).getVisibility());
    }

    @Test
    public void emptyPhoneShowsTheScreensMessage() throws Exception {
        View form = tab(createOrderScreen("13800000002"), 0);
        waitUntil(() -> ((TextView) form.findViewById(R.id.mMoshi)).length() > 0);
        form.findViewById(R.id.tvCommit).performClick();

        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fixedPriceOrderShowsItsPriceFromTheStart() throws Exception {
        View form = tab(createOrderScreen("13800000002"), 2);
        ((EditText) form.findViewById(R.id.etPhone)).setText("13912345678");
        ((EditText) form.findViewById(R.id.etMoney)).setText("88");
        form.findViewById(R.id.tvCommit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btYes).performClick();

        CurrentOrderActivity current = open(started(CurrentOrderActivity.class));
        TextView money = current.findViewById(R.id.mMoney);
        waitUntil(() -> "88.00".contentEquals(money.getText()));
        assertEquals(View.GONE, current.findViewById(R.id.mJiedanView).getVisibility());
    }

    @Test
    public void customerScanningTheQrCodeOrdersFromThisDriver() throws Exception {
        onDuty("13800000001", 30.2905, 120.2120);
        BaodanActivity screen = createOrderScreen(null);
        View form = tab(screen, 1);
        waitUntil(() -> {
            if (shadowOf(app).getLatestPopupWindow() == null) {
                form.findViewById(R.id.tvCommit).performClick();
            }
            return shadowOf(app).getLatestPopupWindow() != null;
        });
        String page = scan(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.mTwo));

        // the customer's phone opens the page, and sends their phone and destination with it
        assertTrue(get(page).contains("name=\"mobile\""));
        String answer = stub(page.substring(Config.BASE_URL.length()), "mobile=13977778888&end=西湖文化广场");
        Matcher id = Pattern.compile("\"id\":(\\d+)").matcher(answer);
        assertTrue(answer, id.find());
        made.add(id.group(1));
        String offer = started(RealTimeOrderActivity.class).getStringExtra("shuju");
        assertTrue(offer, offer.contains("\"id\":\"" + id.group(1) + "\"") && offer.contains("西湖文化广场") && offer.contains("139****8888"));
    }

    @Test
    public void dispatchedOrderIsOfferedToAnotherDriverOnDutyAndListed() throws Exception {
        List<String> heard = otherDriverOnDuty("13800000001", 30.2910, 120.2130);
        View home = onDuty("13800000002", 30.2905, 120.2120).get().findFragment(HomeFragment.class).getView();
        waitUntil(() -> home.findViewById(R.id.btPaidanfanxian).getVisibility() == View.VISIBLE);
        WoPaidanActivity form = tap(home.findViewById(R.id.btPaidanfanxian));
        ((EditText) form.findViewById(R.id.mPhone)).setText("13955556666");

        form.findViewById(R.id.mDizhi).performClick();
        Intent picking = nextStarted();
        XuanzedizhiActivity places = open(picking);
        ((EditText) places.findViewById(R.id.et_keyword)).setText("杭州东站");
        RecyclerView found = places.findViewById(R.id.mRecycler);
        waitUntil(() -> found.getAdapter() != null && found.getAdapter().getItemCount() > 0);
        row(found, 0).performClick();
        shadowOf(form).receiveResult(picking, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        form.findViewById(R.id.mTime).performClick();
        pick(ShadowDialog.getLatestDialog(), 1);
        form.findViewById(R.id.mSijiNum).performClick();
        pick(ShadowDialog.getLatestDialog(), 0);
        form.findViewById(R.id.mOk).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btYes).performClick();
        long leaving = System.currentTimeMillis() / 1000 + 15 * 60;

        // the other driver's app is offered it, leaving in 15 minutes
        waitUntil(() -> !heard.isEmpty());
        JsonObject offer = JsonParser.parseString(heard.get(0)).getAsJsonObject();
        made.add(offer.get("id").getAsString());
        assertEquals("杭州东站", offer.get("start").getAsString());
        assertEquals(leaving, offer.get("chufa_time").getAsLong(), 5);

        WoPaiListActivity mine = tap(form.findViewById(R.id.right_ok));
        RecyclerView rows = mine.findViewById(R.id.recyclerView);
        waitUntil(() -> rows.getAdapter().getItemCount() > 0);
        assertEquals("13955556666 杭州东站 待接单", rowText(rows, 0, R.id.mStart) + " " + rowText(rows, 0, R.id.mEnd)
                + " " + rowText(rows, 0, R.id.mJiangli));
    }

    // ---------------------------------------------------------------- helpers

    /**
     * The create-order screen, opened directly: its home button waits for the licence period. The
     * driver (logged in here unless null) is at Hangzhou East station, and the main screen's switches have arrived.
     */
    private BaodanActivity createOrderScreen(String phone) throws Exception {
        if (phone != null) {
            Shuju.useykj = false;
            open(logIn(COMPANY_CODE, phone));
            startLocationService();
            moveTo(30.2905, 120.2120);
        }
        waitUntil(() -> Shuju.useykj && UserCache.getInstance().getAddress().length() > 0);
        return open(BaodanActivity.class, null);
    }

    /** Shows the tab at this place (normal, QR, fixed price) and returns the view of its fragment. */
    private static View tab(BaodanActivity screen, int index) {
        ViewPager pages = screen.findViewById(R.id.viewPager);
        pages.setCurrentItem(index, false);
        shadowOf(Looper.getMainLooper()).idle();
        return ((FragmentPagerAdapter) pages.getAdapter()).getItem(index).getView();
    }

    /** The page at this URL, as a phone's browser gets it. */
    private static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Another driver, on duty at this place on their own phone, whose app holds the link: what it hears. */
    private List<String> otherDriverOnDuty(String phone, double lat, double lng) {
        otherOnDuty = otherDriver(phone);
        List<String> heard = new CopyOnWriteArrayList<>();
        otherLink = new OkHttpClient().newWebSocket(new Request.Builder()
                .url(Config.WS_URL + Config.WS_URL_PORT + "?uid=" + otherOnDuty[0] + "&state=1").build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket socket, String text) {
                heard.add(text);
            }
        });
        post("Login/siji_work", "uid", otherOnDuty[0], "token", otherOnDuty[1],
                "lat", String.valueOf(lat), "lng", String.valueOf(lng));
        waitUntil(() -> backendLog().contains("[ws] open /?uid=" + otherOnDuty[0]));
        return heard;
    }
}
