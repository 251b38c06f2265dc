/*
 * Builds dialogs that use the base_dialog theme, stretch to full screen width with content-sized
 * height, and play dialog_anim_style when shown or hidden. Subclasses read the protected window
 * and windowHeight fields.
 */
package com.obrorex.daijiaxs.daijia.base;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import com.obrorex.daijiaxs.R;

public class BaseDialog extends Dialog {
    protected Window window;
    protected int windowHeight;

    /**
     * Reads the display height in pixels into windowHeight before it configures the window.
     */
    public BaseDialog(Context context) {
        super(context, R.style.base_dialog);
        WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(dm);
        windowHeight = dm.heightPixels;
        if (window == null) {
            window = getWindow();
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.dialog_anim_style);
        }
    }

    /**
     * The flag argument is never read, and this constructor leaves windowHeight at 0.
     */
    public BaseDialog(Context context, int flag) {
        super(context, R.style.base_dialog);
        window = getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.dialog_anim_style);
    }
}
