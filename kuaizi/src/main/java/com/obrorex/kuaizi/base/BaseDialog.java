package com.obrorex.kuaizi.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.obrorex.kuaizi.R;

/** A dialog as wide as the screen, its height wrapping the content that a subclass sets in its window. */
public class BaseDialog extends Dialog {
    protected Window window;

    public BaseDialog(Context context) {
        super(context, R.style.MyDialog);
        window = getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
