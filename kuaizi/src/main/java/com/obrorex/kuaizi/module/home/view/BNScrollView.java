/*
 * ScrollView that cooperates with a BNScrollLayout. When attached, it registers itself with the
 * nearest such ancestor. It ignores touches while its direct parent layout reports OPENED, and
 * forwards every scroll offset change to one optional listener.
 */
package com.obrorex.kuaizi.module.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.ScrollView;

public class BNScrollView extends ScrollView {

    private OnScrollChangedListener listener;

    public BNScrollView(Context context) {
        super(context);
    }

    public BNScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public BNScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewParent parent = getParent();
        while (parent != null) {
            if (parent instanceof BNScrollLayout) {
                ((BNScrollLayout) parent).setAssociatedScrollView(this);
                break;
            }
            parent = parent.getParent();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        ViewParent parent = getParent();
        // Unlike the ancestor walk in onAttachedToWindow, only the direct parent is checked here.
        // Returning false leaves the event unconsumed, so the view does not scroll while the
        // layout is OPENED.
        if (parent instanceof BNScrollLayout) {
            BNScrollLayout parentLayout = (BNScrollLayout) parent;
            if (parentLayout.getCurrentStatus() == BNScrollLayout.Status.OPENED) return false;
        }
        return super.onTouchEvent(ev);
    }

    public void setOnScrollChangeListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
        // The superclass runs first; the listener then gets the new and old horizontal and
        // vertical scroll offsets in pixels.
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrollChanged(l, t, oldl, oldt);
        }

    }

    public interface OnScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
