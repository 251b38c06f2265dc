/* Stand-in for FlycoRoundView's RoundViewDelegate (com.flyco.roundview): each colour setter redraws
 * the view's background as a GradientDrawable with 4dp corners and a 1dp stroke. Until one is
 * called, the background from the layout stays. */
package com.flyco.roundview;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class RoundViewDelegate {

    private final View view;
    private int backgroundColor = Color.TRANSPARENT;
    private int strokeColor = Color.TRANSPARENT;

    RoundViewDelegate(View view) {
        this.view = view;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
        update();
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        update();
    }

    private void update() {
        float density = view.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        background.setCornerRadius(4 * density);
        background.setStroke(Math.max(1, (int) density), strokeColor);
        view.setBackground(background);
    }
}
