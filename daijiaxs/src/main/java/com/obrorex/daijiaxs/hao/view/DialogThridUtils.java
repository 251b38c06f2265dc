package com.obrorex.daijiaxs.hao.view;

import android.app.Dialog;

/**
 * Helpers for third-party style loading dialogs.
 */
public class DialogThridUtils {

    /**
     * Dismisses the dialog if it is showing; null is allowed.
     */
    public static void closeDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
