package com.obrorex.kuaizi.utils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

public class AnimUtil {

    /** Turns the first view about its Y axis over and over (each turn taking the time given) while the second shows. */
    public static void FlipAnimatorXViewShow(View turning, View shown, long millis) {
        shown.setVisibility(View.VISIBLE);
        ObjectAnimator flip = ObjectAnimator.ofFloat(turning, "rotationY", 0f, 360f);
        flip.setDuration(millis);
        flip.setRepeatCount(ValueAnimator.INFINITE);
        flip.start();
    }
}
