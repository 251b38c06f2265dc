/* Stand-in for the AMap search SDK's privacy-consent switches: these searches answer from local data and send nothing anywhere, so they have nothing to gate. */
package com.amap.api.services.core;

import android.content.Context;

public class ServiceSettings {
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
