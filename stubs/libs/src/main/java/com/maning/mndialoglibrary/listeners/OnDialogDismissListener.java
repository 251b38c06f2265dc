/* Stand-in for MNProgressHUD's OnDialogDismissListener (com.maning.mndialoglibrary.listeners). */
package com.maning.mndialoglibrary.listeners;

public interface OnDialogDismissListener {
    void onDismiss();
}
