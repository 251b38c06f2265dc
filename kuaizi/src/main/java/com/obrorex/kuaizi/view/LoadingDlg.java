/*
 * Full-width, centred loading dialog that starts a spinning indicator and a flip animation on an
 * image as soon as its content is created. The indicator reference is set in onCreate, so the
 * action-mode hook checks it for null before hiding it.
 */
package com.obrorex.kuaizi.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;

import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.utils.AnimUtil;
import com.joooonho.SelectableRoundedImageView;
import com.wang.avi.AVLoadingIndicatorView;

public class LoadingDlg extends Dialog {
    AVLoadingIndicatorView avi;

     Context context;

    public LoadingDlg(Context context) {
        super(context, R.style.LoadingiaDlg);
        this.context = context;
    }

    public LoadingDlg(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The context must be an Activity for this cast; the width matches the full display width.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = display.getWidth();
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_loading);
        avi = (AVLoadingIndicatorView) findViewById(R.id.avi);
        avi.show();
        SelectableRoundedImageView iv = findViewById(R.id.tvLoading);
        // The same image is passed as both views of the flip animation, with a duration argument
        // of 2000.
        AnimUtil.FlipAnimatorXViewShow(iv, iv, 2000);

    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        super.onActionModeStarted(mode);
        // avi is still null if an action mode starts before onCreate has run.
        if (avi != null) {
            avi.hide();
        }
    }
}
