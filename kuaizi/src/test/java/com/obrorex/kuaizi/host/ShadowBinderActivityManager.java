package com.obrorex.kuaizi.host;

import android.app.ActivityManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Robolectric host: the platform hands the running services over Binder as an ArrayList, which
 * the order screen casts it to; Robolectric's shadow hands on its own list type.
 */
@Implements(ActivityManager.class)
public class ShadowBinderActivityManager extends ShadowActivityManager {

    @Implementation
    @Override
    protected List<ActivityManager.RunningServiceInfo> getRunningServices(int maxNum) {
        return new ArrayList<>(super.getRunningServices(maxNum));
    }
}
