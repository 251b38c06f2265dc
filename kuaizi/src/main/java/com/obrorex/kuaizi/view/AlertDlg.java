/*
 * Shows a centred confirmation dialog with an optional message and yes/no buttons, and reports the
 * choice through the nested OnClickListener callbacks. The width is fixed when the window
 * attaches, and the layout and button wiring happen in onCreate. The listeners are read only at
 * click time, so setOnYes and setOnNo may be called any time before a button is pressed. The yes
 * button leaves dismissal to its listener, which receives the dialog, while the no button always
 * dismisses after calling its listener.
 */
package com.obrorex.kuaizi.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.obrorex.kuaizi.R;

public class AlertDlg extends Dialog {
    Context context;
    String msg;
    AlertDlg.OnClickListener onYes;
    AlertDlg.OnClickListener onNo;

    /**
     * Only this constructor sets a message; with the other one msg stays null and the layout's own
     * text is kept.
     */
    public AlertDlg(String msg, Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.msg = msg;
    }

    public AlertDlg(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The context must be an Activity or this cast throws ClassCastException; this runs each
        // time the window attaches, after show().
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = display.getWidth() - ViewUtil.dip2px(128);
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_alert);

        if (msg != null) {
            ((TextView) findViewById(R.id.tvMessage)).setText(msg);
        }

        findViewById(R.id.btYes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onYes != null) {
                    onYes.click(AlertDlg.this);
                }
            }
        });

        findViewById(R.id.btNo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onNo != null) {
                    onNo.click(AlertDlg.this);
                }
                dismiss();
            }
        });

    }

    public void setOnYes(AlertDlg.OnClickListener onYes) {
        this.onYes = onYes;
    }

    public void setOnNo(OnClickListener onNo) {
        this.onNo = onNo;
    }

    public interface OnClickListener {
        void click(DialogInterface dlg);
    }
}
