/* Stand-in for XPopup's PopupInfo (com.lxj.xpopup.core): the options XPopup.Builder hands to a
 * popup. */
package com.lxj.xpopup.core;

public class PopupInfo {
    public boolean autoDismiss = true;
    public boolean autoOpenSoftInput;
    public boolean moveUpToKeyboard = true;
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean isDestroyOnDismiss;
}
