/*
 * Builds a modal confirmation dialog from the dlg_alert layout, with a message and two buttons.
 * onCreate puts the constructor strings into the message and buttons; where a string is null, the
 * layout's own text stays. onAttachedToWindow then centres the window and narrows it. The yes
 * button only calls onYes, while the no button calls onNo and then always closes the dialog. Both
 * listeners are read when a button is clicked, so they can be set before or after the dialog is
 * shown.
 */
package com.obrorex.daijiaxs.hao.view;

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

import com.obrorex.daijiaxs.R;

public class AlertDlg extends Dialog {

    Context context;
    String msg;
    String okmsg;
    String nomsg;
    AlertDlg.OnClickListener onYes;
    AlertDlg.OnClickListener onNo;

    public AlertDlg(String msg, Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.msg = msg;

    }

    public AlertDlg(String msg, String okmsg, String nomsg, Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.msg = msg;
        this.okmsg = okmsg;
        this.nomsg = nomsg;

    }

    /**
     * This constructor leaves msg, okmsg and nomsg null, so the layout's own texts show.
     */
    public AlertDlg(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The context is cast to Activity, so a dialog built from any other kind of Context throws
        // here.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Width is the display width minus 128dp as converted by ViewUtil.dip2px; if that call
        // returned 384 on a 1080px display, the dialog would be 696px wide.
        params.width = display.getWidth() - ViewUtil.dip2px(128f);
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_alert);

        if (msg != null)
            ((TextView) findViewById(R.id.tvMessage)).setText(msg);
        if (okmsg != null)
            ((TextView) findViewById(R.id.btYes)).setText(okmsg);
        if (nomsg != null)
            ((TextView) findViewById(R.id.btNo)).setText(nomsg);

        findViewById(R.id.btYes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The yes button does not dismiss, so the onYes handler has to close the dialog
                // through its argument.
                if (onYes != null) onYes.click(AlertDlg.this);
            }
        });

        findViewById(R.id.btNo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onNo!=null)
                    onNo.click(AlertDlg.this);
                // The dialog closes on "no" even when no onNo listener was set.
                dismiss();
            }
        });
    }

    public void setOnYes(OnClickListener onYes) {
        this.onYes = onYes;
    }

    public void setOnNo(AlertDlg.OnClickListener onNo) {
        this.onNo = onNo;
    }

    /**
     * The handler receives the dialog itself, so it can call dismiss or cancel on it.
     */
    public interface OnClickListener {
        void click(DialogInterface dlg);
    }
}
