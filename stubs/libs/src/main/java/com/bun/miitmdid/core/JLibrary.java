/*
 * Stand-in for the MSA OAID SDK (com.bun.miitmdid): the device-id service of the phone makers is
 * not rebuilt here, so there is nothing to load and no id to read.
 */
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {

    /** Loads nothing: the OAID service is not supported here. */
    public static void InitEntry(Context context) {
    }
}
