/* Stand-in for MNProgressHUD's MToast (com.maning.mndialoglibrary): a short plain Toast. */
package com.maning.mndialoglibrary;

import android.content.Context;
import android.widget.Toast;

public class MToast {

    public static Toast makeTextShort(Context context, String text) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.show();
        return toast;
    }
}
