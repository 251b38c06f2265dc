/*
 * Stand-in for the MSA OAID SDK (com.bun.miitmdid): the device-id service of the phone makers is
 * not rebuilt here, so every device answers "not supported" and no id is handed out.
 */
package com.bun.miitmdid.core;

import android.content.Context;

public class MdidSdkHelper {

    /** The SDK's code for a device without an OAID service. */
    static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    /** Reports to the listener, at once, that the device has no OAID, and returns that code. */
    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        if (listener != null) {
            listener.OnSupport(false, null);
        }
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
