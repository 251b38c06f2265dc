/* Stand-in for the AMap map SDK's privacy-consent switches: this map sends nothing anywhere, so they have nothing to gate. */
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static void updatePrivacyShow(Context context, boolean isShown, boolean isContained) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgreed) {
    }
}
