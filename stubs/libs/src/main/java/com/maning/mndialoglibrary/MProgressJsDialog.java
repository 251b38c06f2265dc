/* Stand-in for MNProgressHUD's MProgressJsDialog (com.maning.mndialoglibrary): a second shared
 * loading dialog, kept apart from MProgressDialog's, with the same look. */
package com.maning.mndialoglibrary;

import android.app.Dialog;
import android.content.Context;

import com.maning.mndialoglibrary.config.MDialogConfig;

public class MProgressJsDialog {

    private static Dialog dialog;

    public static void showProgress(Context context, String message, MDialogConfig config) {
        dismissProgress();
        dialog = MProgressDialog.create(context, message, config);
        dialog.show();
    }

    public static void dismissProgress() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public static boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
