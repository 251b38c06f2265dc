/* Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions): the answer to a request. After a
   partial grant both methods are called, onGranted first. */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** The granted ones; all is true when nothing was denied. */
    void onGranted(List<String> permissions, boolean all);

    /** The denied ones; never is true when one of them may no longer be asked for. */
    void onDenied(List<String> permissions, boolean never);
}
