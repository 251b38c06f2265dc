package com.obrorex.kuaizi;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.common.AppConstant;
import com.obrorex.kuaizi.manager.DriverLocationManager;
import com.obrorex.kuaizi.module.home.HomeFragment;
import com.obrorex.kuaizi.module.login.LoginActivity;
import com.obrorex.kuaizi.module.main.MainActivity;
import com.obrorex.kuaizi.module.mine.MeActivity;
import com.obrorex.kuaizi.service.LocationService;
import com.obrorex.kuaizi.utils.TrackManager;
import com.obrorex.stubs.server.Main;
import com.obrorex.stubs.server.State;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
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

    private static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();
    private static final Object START = new Object();

    protected Application app;
    /** Where this test's part of the backend's log begins. */
    private int logStart;
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private final List<ServiceController<?>> services = new ArrayList<>();
    private final List<String> orders = new ArrayList<>();
    private final List<String> others = new ArrayList<>();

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
        // the app's process runs in the foreground
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(process));
        // the phone has its shared storage (Environment.isExternalStorageManager reads its folder)
        ShadowEnvironment.addExternalDir("sdcard");
        UserCache.getInstance().clear();
        // a new process: the track client is made with this test's application (Robolectric makes one per test)
        Constructor<TrackManager> track = TrackManager.class.getDeclaredConstructor();
        track.setAccessible(true);
        Field instance = TrackManager.class.getDeclaredField("trackManager");
        instance.setAccessible(true);
        instance.set(null, track.newInstance());
        synchronized (LOG) {
            logStart = LOG.size();
        }
        URI server = URI.create(AppConstant.SERVER);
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
                        "--ws-port", AppConstant.WS_PORT});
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
        String log;
        synchronized (LOG) {
            log = new String(LOG.toByteArray(), StandardCharsets.UTF_8);
        }
        Matcher m = Pattern.compile("\\[sms\\] code (\\d+) sent to " + phone).matcher(log);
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
        ((EditText) login.findViewById(R.id.etPwd)).setText(smsCode(phone, sent));
        // ButterKnife's click guard re-arms itself through the main looper
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.btLogin).performClick();
        return nextStarted();
    }

    /** Runs the main looper (and its clock) until the condition holds; the app's answers come from the network. */
    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out; the last toast: " + ShadowToast.getTextOfLatestToast());
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits for the next screen of the app's that it starts, and returns its intent. */
    Intent nextStarted() {
        Intent[] next = new Intent[1];
        // the system's own screens (settings the app opens) aside
        waitUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null && next[0].getComponent() != null);
        return next[0];
    }

    /** Goes on duty from the home tab, and waits for the app's WebSocket to open. */
    void goOnDuty(MainActivity main) {
        View home = main.findFragment(HomeFragment.class).getView();
        View onDuty = home.findViewById(R.id.btSoundOrder);
        View slider = home.findViewById(R.id.slideview);
        // the duty state the backend answered: the button when off duty, the slider when on
        waitUntil(() -> onDuty.getVisibility() != slider.getVisibility());
        if (onDuty.getVisibility() == View.VISIBLE) {
            onDuty.performClick();
        }
        waitUntil(() -> logged("[ws] open /?city=1&uid=" + UserCache.getInstance().getUid() + "&"));
    }

    /** Waits for the app to start a service of this class, and returns its intent. */
    Intent startedService(Class<?> service) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(app).getNextStartedService()) != null
                && next[0].getComponent().getClassName().equals(service.getName()));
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

    /** The screens a test opened end with it, as they would when the driver leaves them. */
    @After
    public void closeScreens() {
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
        // the app's process ends: its link to the backend closes
        DriverLocationManager.getInstance().close();
        // the customers withdraw what is left of this test's orders, and the driver leaves
        try {
            for (String order : orders) {
                post("stub/cancel_order", "id=" + order);
            }
            if (UserCache.getInstance().isLogin()) {
                asDriver("api/Login/logout", "");
            }
            for (String session : others) {
                post("api/Login/logout", session);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Starts the service that the intent names, as the system does. */
    @SuppressWarnings("unchecked")
    <T extends android.app.Service> T startService(Intent intent) throws ClassNotFoundException {
        ServiceController<T> service = Robolectric.buildService((Class<T>) Class.forName(intent.getComponent().getClassName()),
                intent).create().startCommand(0, 1);
        services.add(service);
        return service.get();
    }

    /** A GPS fix at this place, as the phone's receiver reports it, two seconds after the last. */
    void moveTo(double lat, double lng) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        moveTo(lat, lng, System.currentTimeMillis());
    }

    /** A GPS fix at this place, taken at this time (epoch ms), as the phone's receiver reports it. */
    void moveTo(double lat, double lng, long time) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(5);
        fix.setTime(time);
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the location service that the main screen asks for, as the system does with the app's intent. */
    void startLocationService() throws ClassNotFoundException {
        startService(new Intent(app, LocationService.class));
    }

    /** The backend's log since this test began. */
    String backendLog() {
        synchronized (LOG) {
            byte[] log = LOG.toByteArray();
            return new String(log, logStart, log.length - logStart, StandardCharsets.UTF_8);
        }
    }

    /** Whether a line of the backend's log since this test began holds all these texts. */
    boolean logged(String... texts) {
        for (String line : backendLog().split("\n")) {
            boolean all = true;
            for (String text : texts) {
                all &= line.contains(text);
            }
            if (all) {
                return true;
            }
        }
        return false;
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

    /** Posts the form to the backend, as the customer's side or another driver's phone would, and returns the answer. */
    static String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppConstant.SERVER + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The same request with the logged-in driver's session, as the app sends it. */
    static String asDriver(String path, String form) throws Exception {
        UserCache me = UserCache.getInstance();
        return post(path, "uid=" + me.getUid() + "&token=" + me.getToken() + "&city=" + me.getCity() + "&" + form);
    }

    /** The driver drags the slider's knob from its left end to its right end. */
    static void slide(View slider) {
        long t = SystemClock.uptimeMillis();
        float y = slider.getHeight() / 2f;
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, slider.getWidth() / 2f, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, slider.getWidth() - 1, y, 0));
    }

    /** The driver pulls the list up past its end, to load more. */
    static void pullUp(View list) {
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        float y = list.getHeight() / 2f;
        float far = 200 * list.getResources().getDisplayMetrics().density;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y - far / 2, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y - far * 3 / 2, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, y - far * 3 / 2, 0));
    }

    /** A customer's order from 西湖文化广场 to 杭州东站 offered to this driver over the WebSocket; returns its id. */
    String orderFor(int uid) throws Exception {
        return order("uid=" + uid);
    }

    /** A customer's order from 西湖文化广场 to 杭州东站 with these settings (stub/push_order); returns its id. */
    String order(String form) throws Exception {
        String answer = post("stub/push_order", form + "&start=" + URLEncoder.encode("西湖文化广场", "UTF-8")
                + "&end=" + URLEncoder.encode("杭州东站", "UTF-8") + "&qijing=120.1638,30.2779&zhongjing=120.2127,30.2906");
        Matcher id = Pattern.compile("\"id\":(\\d+)").matcher(answer);
        assertTrue(answer, id.find());
        orders.add(id.group(1));
        return id.group(1);
    }

    /** The texts of the view and of the views in it. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** Another driver's phone logs in and goes on duty, as its app does; returns its session ("uid=..&token=..&city=.."). */
    String otherDriverOnDuty(String phone) throws Exception {
        int sent = smsCodes(phone).size();
        post("api/mesg/sendyzm", "mobile=" + phone + "&state=1");
        Matcher member = Pattern.compile("\"id\":(\\d+),\"token\":\"(\\w+)\"")
                .matcher(post("api/login/login", "mobile=" + phone + "&yzm=" + smsCode(phone, sent)));
        assertTrue(member.find());
        String session = "uid=" + member.group(1) + "&token=" + member.group(2) + "&city=1";
        others.add(session);
        post("api/Login/siji_work", session);
        return session;
    }

    /** The row of the list that shows this text, scrolled into view. */
    static View row(RecyclerView list, String text) {
        View[] found = new View[1];
        int[] next = {0};
        waitUntil(() -> {
            int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            if (count == 0) {
                return false;
            }
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(next[0] % count);
            if (holder == null) {
                list.scrollToPosition(next[0] % count);
                return false;
            }
            next[0]++;
            found[0] = holder.itemView;
            return texts(holder.itemView).contains(text);
        });
        return found[0];
    }

    /** The dialog shown last that shows this view, once there is one. */
    static Dialog dialogWith(int view) {
        Dialog[] found = new Dialog[1];
        waitUntil(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.findViewById(view) != null) {
                    found[0] = dialog;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The screen that another started for its result hands the result back to it. */
    static void returnResult(Activity screen, Activity started) {
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(request, shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
    }

    /** Taps the view and returns the screen it opens. */
    <T extends Activity> T tap(View view) throws ClassNotFoundException {
        view.performClick();
        return open(nextStarted());
    }

    /** Opens the main screen that the login's intent names, and from it the personal centre, once it shows the driver. */
    MeActivity me(Intent main) throws ClassNotFoundException {
        MeActivity me = tap(((MainActivity) open(main)).findViewById(R.id.btMe));
        waitUntil(() -> ((TextView) me.findViewById(R.id.tvName)).length() > 0);
        return me;
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** The answer of post(), as JSON. */
    static JSONObject postJson(String path, String form) throws Exception {
        return new JSONObject(post(path, form));
    }

    /** The uid and token of another driver's phone, logged in with the SMS code the backend sends it. */
    static String otherPhone(String phone) throws Exception {
        int sent = smsCodes(phone).size();
        post("api/mesg/sendyzm", "mobile=" + phone);
        JSONObject member = postJson("api/login/login", "mobile=" + phone + "&yzm=" + smsCode(phone, sent))
                .getJSONObject("data").getJSONObject("member");
        return "uid=" + member.getInt("id") + "&token=" + member.getString("token");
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
}
