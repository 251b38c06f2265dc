package com.obrorex.kuaizi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obrorex.kuaizi.module.main.MainActivity;
import com.obrorex.kuaizi.service.LocationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
