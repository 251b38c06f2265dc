package com.obrorex.daijiaxs.host;

import android.app.WallpaperManager;
import android.graphics.drawable.Drawable;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric host: its own WallpaperManager shadow doesn't load on SDK 35 (it needs a newer SDK's
 * class); the dialog screens read the wallpaper as their background, and here there is none.
 */
@Implements(WallpaperManager.class)
public class ShadowSdk35WallpaperManager {

    @Implementation
    protected Drawable getDrawable() {
        return null;
    }
}
