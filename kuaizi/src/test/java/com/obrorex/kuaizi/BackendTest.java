package com.obrorex.kuaizi;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.common.AppConstant;
import com.obrorex.kuaizi.module.login.LoginActivity;
import com.obrorex.kuaizi.module.main.MainActivity;
import com.obrorex.kuaizi.module.mine.MeActivity;
import com.obrorex.kuaizi.service.LocationService;
import com.obrorex.stubs.server.Main;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URI;
import java.net.URL;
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

    private static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();
    private static final Object START = new Object();

    protected Application app;
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private final List<ServiceController<?>> services = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the phone has its shared storage (Environment.isExternalStorageManager reads its folder)
        ShadowEnvironment.addExternalDir("sdcard");
        UserCache.getInstance().clear();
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
        login.findViewById(R.id.btLogin).performClick();
        return nextStarted();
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

    /** The backend's log so far. */
    static String backendLog() {
        synchronized (LOG) {
            return new String(LOG.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** Posts the form to the backend, as another phone or the customer's side would, and returns the answer. */
    static JSONObject post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppConstant.SERVER + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** The uid and token of another driver's phone, logged in with the SMS code the backend sends it. */
    static String otherPhone(String phone) throws Exception {
        int sent = smsCodes(phone).size();
        post("api/mesg/sendyzm", "mobile=" + phone);
        JSONObject member = post("api/login/login", "mobile=" + phone + "&yzm=" + smsCode(phone, sent))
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

    /** Starts the location service that the main screen asks for, as the system does with the app's intent. */
    void startLocationService() {
        services.add(Robolectric.buildService(LocationService.class, new Intent(app, LocationService.class)).create().startCommand(0, 1));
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
    }
}
