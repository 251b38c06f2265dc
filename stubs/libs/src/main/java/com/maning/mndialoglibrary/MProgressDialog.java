/*
 * Stand-in for MNProgressHUD's MProgressDialog (com.maning.mndialoglibrary): one shared loading
 * dialog, a spinning arc over a rounded dark panel with an optional message, styled by an
 * MDialogConfig.
 */
package com.maning.mndialoglibrary;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.maning.mndialoglibrary.config.MDialogConfig;

public class MProgressDialog {

    private static Dialog dialog;

    public static void showProgress(Context context) {
        showProgress(context, "");
    }

    public static void showProgress(Context context, String message) {
        showProgress(context, message, null);
    }

    public static void showProgress(Context context, String message, MDialogConfig config) {
        dismissProgress();
        dialog = create(context, message, config);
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

    static Dialog create(Context context, String message, MDialogConfig config) {
        final MDialogConfig c = config != null ? config : new MDialogConfig();
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setMinimumWidth((int) (c.minWidth * density));
        panel.setMinimumHeight((int) (c.minHeight * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xb2000000);
        background.setCornerRadius(c.cornerRadius * density);
        background.setStroke((int) (c.strokeWidth * density), Color.WHITE);
        panel.setBackground(background);
        int size = (int) (c.progressSize * density);
        panel.addView(new Spinner(context, c, density), new LinearLayout.LayoutParams(size, size));
        if (!TextUtils.isEmpty(message)) {
            TextView text = new TextView(context);
            text.setText(message);
            text.setTextSize(c.textSize);
            text.setTextColor(color(context, c.textColorRes));
            text.setPadding((int) (c.padding[0] * density), (int) (c.padding[1] * density),
                    (int) (c.padding[2] * density), (int) (c.padding[3] * density));
            panel.addView(text);
        }
        FrameLayout root = new FrameLayout(context);
        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(root);
        Window window = d.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (c.windowFullscreen) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        if (c.animationId != 0) {
            window.setWindowAnimations(c.animationId);
        }
        d.setCanceledOnTouchOutside(c.canceledOnTouchOutside);
        d.setCancelable(c.cancelable);
        d.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface di) {
                if (c.onDialogDismissListener != null) {
                    c.onDialogDismissListener.onDismiss();
                }
            }
        });
        return d;
    }

    private static int color(Context context, int colorRes) {
        return colorRes != 0 ? ContextCompat.getColor(context, colorRes) : Color.WHITE;
    }

    /** A rim circle with a quarter arc turning once a second. */
    private static class Spinner extends View {
        private final Paint rim = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF bounds = new RectF();

        Spinner(Context context, MDialogConfig c, float density) {
            super(context);
            rim.setStyle(Paint.Style.STROKE);
            rim.setColor(c.progressRimColor);
            rim.setStrokeWidth(c.progressRimWidth * density);
            arc.setStyle(Paint.Style.STROKE);
            arc.setColor(color(context, c.progressColorRes));
            arc.setStrokeWidth(c.progressWidth * density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float inset = Math.max(rim.getStrokeWidth(), arc.getStrokeWidth()) / 2;
            bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
            if (rim.getStrokeWidth() > 0) {
                canvas.drawOval(bounds, rim);
            }
            float start = SystemClock.uptimeMillis() % 1000 * 0.36f;
            canvas.drawArc(bounds, start, 90, false, arc);
            postInvalidateOnAnimation();
        }
    }
}
