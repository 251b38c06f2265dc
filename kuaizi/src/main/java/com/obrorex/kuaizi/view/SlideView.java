package com.obrorex.kuaizi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Slide to confirm: a track with a knob that the driver drags from the left end to the right end;
 * there the listeners are told, and the knob stays until reset. Let go earlier, it springs back.
 */
public class SlideView extends View {

    public interface SlideListener {
        void onSlideDone();
    }

    private final List<SlideListener> listeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float knobX;
    private float grabX = -1;
    private boolean done;

    public SlideView(Context context) {
        super(context);
    }

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addSlideListener(SlideListener listener) {
        listeners.add(listener);
    }

    /** The knob back at the left end, ready for another slide. */
    public void reset() {
        done = false;
        knobX = 0;
        invalidate();
    }

    private float knobSize() {
        return getHeight();
    }

    private float end() {
        return Math.max(0, getWidth() - knobSize());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (done || !isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (event.getX() > knobX + knobSize()) {
                    return false;
                }
                grabX = event.getX() - knobX;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                knobX = Math.max(0, Math.min(end(), event.getX() - grabX));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                knobX = Math.max(0, Math.min(end(), event.getX() - grabX));
                if (end() > 0 && knobX >= end() * 0.9f) {
                    done = true;
                    knobX = end();
                    invalidate();
                    for (SlideListener l : new ArrayList<>(listeners)) {
                        l.onSlideDone();
                    }
                } else {
                    knobX = 0;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                knobX = 0;
                invalidate();
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 2f;
        paint.setColor(Color.parseColor("#C9D3F2"));
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.parseColor("#2845AF"));
        rect.set(knobX, 0, knobX + knobSize(), getHeight());
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.parseColor("#33415C"));
        paint.setTextSize(r * 0.7f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(done ? "下班中..." : "向右滑动 下班", getWidth() / 2f, r + r * 0.25f, paint);
    }
}
