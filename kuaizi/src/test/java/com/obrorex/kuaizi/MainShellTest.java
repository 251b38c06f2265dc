package com.obrorex.kuaizi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrorex.kuaizi.common.AppConstant;
import com.obrorex.kuaizi.module.home.RealTimeOrderActivity;
import com.obrorex.kuaizi.module.main.MainActivity;
import com.obrorex.kuaizi.module.service.NewMessageService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The main screen's shell: the unread badge, the version check, the payment settings, and where a pushed order goes. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest extends BackendTest {

    @Test
    public void mainScreenShowsTheBadgeAndForcesNoUpdate() throws Exception {
        AppConstant.iswuzhifu = true;
        MainActivity main = open(logIn("13800008702"));
        ImageView messages = main.findViewById(R.id.btMsg);
        // the backend's notices are unread for this driver
        waitUntil(() -> shadowOf(messages.getDrawable()).getCreatedFromResId() == R.mipmap.ic_unread);
        // the backend's payment settings: online payment on
        waitUntil(() -> !AppConstant.iswuzhifu);
        // the backend answers the app's own version: no update dialog
        waitUntil(() -> backendLog().contains("\"andro\":\"1.0.0\""));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains("版本更新"));
        }
    }

    @Test
    public void pushedOrderOpensTheOfferOrInTheBackgroundANotification() throws Exception {
        MainActivity main = open(logIn("13800008702"));
        goOnDuty(main);

        String order = orderFor(8702);
        Intent offer = nextStarted();
        assertEquals(RealTimeOrderActivity.class.getName(), offer.getComponent().getClassName());
        assertTrue(offer.getStringExtra("shuju").contains("\"id\":\"" + order + "\""));

        // the app in the background: the order comes as a notification that opens the offer
        ActivityManager activities = app.getSystemService(ActivityManager.class);
        activities.getRunningAppProcesses().get(0).importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
        // the first customer withdraws: the driver is free for the next order
        post("stub/cancel_order", "id=" + order);
        String next = orderFor(8702);
        startService(startedService(NewMessageService.class));
        Notification notice = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(Integer.parseInt(next));
        assertEquals("您有一条新订单", shadowOf(notice).getContentTitle().toString());
        Intent tap = shadowOf(notice.contentIntent).getSavedIntent();
        assertEquals(RealTimeOrderActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getStringExtra("shuju").contains("\"id\":\"" + next + "\""));
    }
}
