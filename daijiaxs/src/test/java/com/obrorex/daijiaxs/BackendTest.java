package com.obrorex.daijiaxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.graphics.Bitmap;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.Shuju;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.daijia.manager.DriverLocationManager;
import com.obrorex.daijiaxs.daijia.service.LocationService;
import com.obrorex.daijiaxs.ui.mainFragment.WodeFragment;
import com.obrorex.daijiaxs.ui.login.LoginActivity;
import com.obrorex.daijiaxs.ui.login.LoginCityActivity;
import com.obrorex.daijiaxs.ui.mainFragment.HomeFragment;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.stubs.server.Main;
import com.obrorex.stubs.server.State;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Base of the tests that run the app against the local backend (stubs/server). The backend is
 * started once, in this JVM, on the ports that the app's settings name (surefire sets them), and
 * its log is kept to read the SMS codes it sends.
 */
public abstract class BackendTest {

    static final String COMPANY_CODE = "DJ8686";
    private static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();
    private static final Object START = new Object();

    protected Application app;
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private final List<ServiceController<?>> services = new ArrayList<>();
    private boolean wentOnDuty;

    @Before
    public void startBackend() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);
        // the host is online: a connected network with internet
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        // the process starts the manifest's content providers (Robolectric leaves that to the test)
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
        UserCache.getInstance().clear();
        // a new process: the flags of a type-0 company, as the app's statics start
        LoginCityActivity.peizhi(false, false);
        URI server = URI.create(Config.BASE_URL);
        synchronized (START) {
            if (!listening(server.getPort())) {
                PrintStream out = System.out;
                System.setOut(new PrintStream(new OutputStream() {
                    @Override
                    public void write(int b) {
                        write(new byte[]{(byte) b}, 0, 1);
                    }

                    @Override
                    public void write(byte[] b, int off, int len) {
                        out.write(b, off, len);
                        synchronized (LOG) {
                            LOG.write(b, off, len);
                        }
                    }
                }, true, StandardCharsets.UTF_8));
                Main.main(new String[]{"--host", server.getHost(), "--port", String.valueOf(server.getPort()),
                        "--ws-port", Config.WS_URL_PORT});
            }
        }
    }

    private static boolean listening(int port) {
        try (Socket ignored = new Socket("localhost", port)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** The last SMS code the backend logged for this phone, once it has logged one after `since` codes. */
    static String smsCode(String phone, int since) {
        waitUntil(() -> smsCodes(phone).size() > since);
        List<String> codes = smsCodes(phone);
        return codes.get(codes.size() - 1);
    }

    static List<String> smsCodes(String phone) {
        Matcher m = Pattern.compile("\\[sms\\] code (\\d+) sent to " + phone).matcher(backendLog());
        List<String> codes = new ArrayList<>();
        while (m.find()) {
            codes.add(m.group(1));
        }
        return codes;
    }

    /** Logs the driver in through the login screen, and returns the intent of the screen it opens. */
    Intent logIn(String phone) throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.etAccount)).setText(phone);
        int sent = smsCodes(phone).size();
        login.findViewById(R.id.tv_get_code).performClick();
        // the buttons' click guard re-arms through the main looper, whether or not the code is already there
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) login.findViewById(R.id.etPwd)).setText(smsCode(phone, sent));
        ((CheckBox) login.findViewById(R.id.mCheck)).setChecked(true);
        // ButterKnife's click guard re-arms itself through the main looper (the code may have come at once)
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.btLogin).performClick();
        return nextStarted();
    }

    /** Chooses the company by its code on the company screen, then logs the driver in. */
    Intent logIn(String companyCode, String phone) throws Exception {
        LoginCityActivity city = open(LoginCityActivity.class, null);
        ((EditText) city.findViewById(R.id.mBianma)).setText(companyCode);
        city.findViewById(R.id.btLogin).performClick();
        nextStarted();
        return logIn(phone);
    }

    /** Starts the location service as the system does for the app's intent. */
    LocationService startLocationService() {
        ServiceController<LocationService> service = Robolectric.buildService(LocationService.class,
                new Intent(app, LocationService.class)).create().startCommand(0, 1);
        services.add(service);
        return service.get();
    }

    /** A GPS fix at this place, as the phone's receiver reports it. */
    void moveTo(double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (and its clock) until the condition holds; the app's answers come from the network. */
    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits for the next activity that the app starts, and returns its intent. */
    Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the activity that the intent names, as Android would. */
    @SuppressWarnings("unchecked")
    <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        return open((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    <T extends Activity> T open(Class<T> c, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(c, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Opens the main screen that the login's intent names and shows its "me" tab. */
    View meTab(Intent main) throws ClassNotFoundException {
        return meTab((MainActivity) open(main));
    }

    /** Taps the view and returns the screen it opens. */
    <T extends Activity> T tap(View view) throws ClassNotFoundException {
        view.performClick();
        return open(nextStarted());
    }

    /** The texts of the visible views under this one, one a line, as the driver reads them. */
    static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder b = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            b.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return b.toString();
    }

    /** The text that a view of the screen shows. */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the view under this one that shows the text (a dialog's or a picker's button). */
    static void clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            clickText(((ViewGroup) view).getChildAt(i), text);
        }
    }

    /** The me tab, once the driver's profile has arrived and its entries answer taps. */
    static View meTab(MainActivity main) {
        main.findViewById(R.id.tvMy).performClick();
        View me = main.findFragment(WodeFragment.class).getView();
        waitUntil(() -> ((TextView) me.findViewById(R.id.mName)).length() > 0
                && me.findViewById(R.id.mMyqianbao).hasOnClickListeners());
        return me;
    }

    /** A field of a screen that it shows only as a picture or a web page. */
    static Object field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** What the backend serves at this address, as the phone's web view or image loader gets it. */
    static byte[] fetch(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(url, 200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return in.readAllBytes();
        }
    }

    /** The backend's log so far. */
    static String backendLog() {
        synchronized (LOG) {
            return new String(LOG.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** The customer pays the order through the outside channel, which no stand-in does: the backend settles it and tells the driver. */
    static void customerPays(String orderId) {
        State s = Main.state;
        synchronized (s) {
            State.Order o = s.order(orderId);
            s.settle(o, o.pay_style.isEmpty() || o.pay_style.equals("2") || o.pay_style.equals("3") ? "1" : o.pay_style);
            s.push.send(o.siji_uid, Main.GSON.toJson(State.m("msg", "乘客已支付", "order_id", String.valueOf(o.id))));
        }
    }

    /** The driver's top-up is paid through its outside channel, which no stand-in does. */
    static void topUpPaid(String rechargeId) {
        State s = Main.state;
        synchronized (s) {
            for (State.Recharge rc : s.recharges) {
                if (String.valueOf(rc.id).equals(rechargeId) && !rc.paid) {
                    rc.paid = true;
                    s.move(rc.uid, rc.money, 8, "在线充值(" + (rc.style.equals("8") ? "微信" : "支付宝") + ")", 0);
                }
            }
        }
    }

    /** Posts the form to one of the backend's own endpoints, as the customer's side would, and returns the answer. */
    static String stub(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Config.BASE_URL + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The driver picks a picture (a small PNG of this name) in the album that a tap has opened. */
    void pickFromAlbum(String name) throws IOException {
        File picture = new File(app.getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AlbumFile file = new AlbumFile();
        file.setPath(picture.getPath());
        ArrayList<AlbumFile> picked = new ArrayList<>();
        picked.add(file);
        AlbumActivity.sResult.onAction(picked);
    }

    /** Sends one of the app's requests through its EasyHttp path and waits for the backend's success. */
    static void send(IRequestApi api) {
        boolean[] done = new boolean[1];
        EasyHttp.post(new ApplicationLifecycle()).api(api).request(new HttpCallback<HttpData<Object>>(new OnHttpListener<HttpData<Object>>() {
            @Override
            public void onSucceed(HttpData<Object> result) {
                assertEquals(result.getMsg(), 200, result.getCode());
                done[0] = true;
            }

            @Override
            public void onFail(Exception e) {
                throw new AssertionError(e);
            }
        }));
        waitUntil(() -> done[0]);
    }

    /** What a phone's camera reads from the QR code that the view shows. */
    static String scan(ImageView view) throws Exception {
        waitUntil(() -> view.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[shown.getWidth() * shown.getHeight()];
        shown.getPixels(pixels, 0, shown.getWidth(), 0, 0, shown.getWidth(), shown.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(shown.getWidth(), shown.getHeight(), pixels)))).getText();
    }

    /** The screens a test opened end with it, as they would when the driver leaves them. */
    @After
    public void closeScreens() throws Exception {
        // ButterKnife's click guard re-arms itself through the main looper
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> controller : opened) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        for (ServiceController<?> service : services) {
            service.destroy();
        }
    }

    // ---------------------------------------------------------------- a driver on duty, orders pushed to them

    private final List<String> pushed = new ArrayList<>();

    /** The customers cancel what the test posted, and the driver that it put on duty goes off duty. */
    @After
    public void leaveTheServerAsFound() {
        for (String id : pushed) {
            post("stub/cancel_order", "id", id);
        }
        if (wentOnDuty && UserCache.getInstance().isLogin() && Integer.valueOf(1).equals(UserCache.getInstance().getWorkState())) {
            post("Login/siji_work", "uid", String.valueOf(UserCache.getInstance().getUid()), "token", UserCache.getInstance().getToken());
        }
        DriverLocationManager.getInstance().close();
    }

    /** Logs the driver in at this place, with the location service running, and puts them on duty. */
    ActivityController<MainActivity> onDuty(String phone, double lat, double lng) throws Exception {
        Shuju.chaxunyici = false;
        DriverLocationManager.getInstance().close();
        ActivityController<MainActivity> main = screen(MainActivity.class, logIn(COMPANY_CODE, phone));
        startLocationService();
        moveTo(lat, lng);
        // the duty state has arrived, and the fix: the app takes no duty without a position
        waitUntil(() -> Shuju.chaxunyici && UserCache.getInstance().getLat() != 0);
        if (!Integer.valueOf(1).equals(UserCache.getInstance().getWorkState())) {
            main.get().findFragment(HomeFragment.class).getView().findViewById(R.id.mGGG).performClick();
            wentOnDuty = true;
        }
        waitUntil(() -> Integer.valueOf(1).equals(UserCache.getInstance().getWorkState()) && DriverLocationManager.getInstance().lianjie());
        return main;
    }

    /** A customer's order starting here (lng,lat), as the backend's own endpoint posts it; cancelled after the test. */
    JsonObject push(String qijing, String start, String... more) {
        List<String> params = new ArrayList<>(List.of("qijing", qijing, "start", start, "end", "杭州东站", "zhongjing", "120.2127,30.2906"));
        params.addAll(List.of(more));
        JsonObject order = post("stub/push_order", params.toArray(new String[0])).getAsJsonObject("data");
        pushed.add(order.get("id").getAsString());
        return order;
    }

    /** The id of the driver's current order, as the server has it. */
    static String currentOrder() {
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

    /** Starts the activity as Android would, and returns its controller; it ends with the test. */
    <T extends Activity> ActivityController<T> screen(Class<T> c, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(c, intent).setup();
        opened.add(controller);
        return controller;
    }

    /** The intent of the next screen of this class that the app starts. */
    Intent started(Class<?> c) {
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
