/* Stand-in for MNProgressHUD's MDialogConfig (com.maning.mndialoglibrary.config): the look and
 * behaviour of a progress dialog. Sizes are in dp, text size in sp. */
package com.maning.mndialoglibrary.config;

import android.graphics.Color;

import com.maning.mndialoglibrary.listeners.OnDialogDismissListener;

public class MDialogConfig {
    public boolean canceledOnTouchOutside;
    public boolean cancelable = true;
    public boolean windowFullscreen;
    public float textSize = 14;
    /** Colour resource of the text; 0 is white. */
    public int textColorRes;
    public int minWidth = 90;
    public int minHeight = 90;
    public int progressSize = 40;
    public float cornerRadius = 8;
    public float strokeWidth;
    /** Colour resource of the spinning arc; 0 is white. */
    public int progressColorRes;
    public float progressWidth = 2;
    public int progressRimColor = Color.TRANSPARENT;
    public float progressRimWidth;
    public int[] padding = {12, 8, 12, 8};
    public int animationId;
    public OnDialogDismissListener onDialogDismissListener;

    public static class Builder {
        private final MDialogConfig config = new MDialogConfig();

        public Builder isCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            config.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder isCancelable(boolean cancelable) {
            config.cancelable = cancelable;
            return this;
        }

        public Builder isWindowFullscreen(boolean windowFullscreen) {
            config.windowFullscreen = windowFullscreen;
            return this;
        }

        public Builder setTextSize(float textSize) {
            config.textSize = textSize;
            return this;
        }

        public Builder setTextColor(int colorRes) {
            config.textColorRes = colorRes;
            return this;
        }

        public Builder setMinWidthAndHeight(int minWidth, int minHeight) {
            config.minWidth = minWidth;
            config.minHeight = minHeight;
            return this;
        }

        public Builder setProgressSize(int progressSize) {
            config.progressSize = progressSize;
            return this;
        }

        public Builder setCornerRadius(float cornerRadius) {
            config.cornerRadius = cornerRadius;
            return this;
        }

        public Builder setStrokeWidth(float strokeWidth) {
            config.strokeWidth = strokeWidth;
            return this;
        }

        public Builder setProgressColor(int colorRes) {
            config.progressColorRes = colorRes;
            return this;
        }

        public Builder setProgressWidth(float progressWidth) {
            config.progressWidth = progressWidth;
            return this;
        }

        public Builder setProgressRimColor(int color) {
            config.progressRimColor = color;
            return this;
        }

        public Builder setProgressRimWidth(float progressRimWidth) {
            config.progressRimWidth = progressRimWidth;
            return this;
        }

        public Builder setPadding(int left, int top, int right, int bottom) {
            config.padding = new int[]{left, top, right, bottom};
            return this;
        }

        public Builder setAnimationID(int animationId) {
            config.animationId = animationId;
            return this;
        }

        public Builder setOnDialogDismissListener(OnDialogDismissListener listener) {
            config.onDialogDismissListener = listener;
            return this;
        }

        public MDialogConfig build() {
            return config;
        }
    }
}
