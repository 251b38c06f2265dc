package com.obrorex.kuaizi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.obrorex.kuaizi.event.LocationEvent;
import com.obrorex.kuaizi.module.main.MainActivity;
import com.obrorex.kuaizi.service.LocationService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The background link on duty: positions and heartbeats reach the backend, and the service area's fence is followed. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundLinkTest extends BackendTest {

    @Test
    public void positionsReachTheBackendAndFenceChangesFollow() throws Exception {
        MainActivity main = open(logIn("13800008703"));
        goOnDuty(main);
        startService(startedService(LocationService.class));

        moveTo(30.25, 120.2);
        // the heartbeat over the WebSocket and the position report over HTTP carry the fix
        waitUntil(() -> logged("[ws] <- 8703 {", "\"lat\":30.25,", "\"lng\":120.2,"));
        waitUntil(() -> {
            moveTo(30.25, 120.2);
            return logged("/api/Index/jingwei {", "lat=30.25", "lng=120.2");
        });

        // out of the service area (主城区) and back in
        assertTrue(LocationService.inFence);
        moveTo(30.40, 120.2);
        waitUntil(() -> !LocationService.inFence);
        moveTo(30.25, 120.2);
        waitUntil(() -> LocationService.inFence);
        assertFalse(LocationService.fuwu);
    }

    @Test
    public void serviceStartedAgainHandsOnEachFixOnce() throws Exception {
        MainActivity main = open(logIn("13800008703"));
        goOnDuty(main);
        LocationService service = startService(startedService(LocationService.class));
        service.onStartCommand(new Intent(app, LocationService.class), 0, 2);
        shadowOf(Looper.getMainLooper()).idle();

        Fixes screen = new Fixes();
        EventBus.getDefault().register(screen);
        moveTo(30.26, 120.2);
        EventBus.getDefault().unregister(screen);
        assertEquals(1, screen.got.size());
    }

    @Test
    public void locationStartsOnceWhatTheServiceAsksForIsGranted() throws Exception {
        // from Android 11 the service doesn't ask for background location, and the driver grants all it asks for
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        MainActivity main = open(logIn("13800008703"));
        goOnDuty(main);
        startService(startedService(LocationService.class));

        Fixes screen = new Fixes();
        EventBus.getDefault().register(screen);
        moveTo(30.26, 120.2);
        EventBus.getDefault().unregister(screen);
        assertEquals(1, screen.got.size());
    }

    /** A screen that counts the fixes it gets. */
    public static class Fixes {
        final List<LocationEvent> got = new ArrayList<>();

        @Subscribe
        public void onLocation(LocationEvent fix) {
            got.add(fix);
        }
    }
}
