package com.obrorex.daijiaxs.hao.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Two-part switch with a slanted divide: 订单明细 on the left (selected at first), 资金明细 on the
 * right. The selected part is filled blue with white text. Tapping the other part selects it and
 * tells the listener which side is now selected.
 */
public class IrregularButton extends View {

    public interface BaseBooleanListener {
        void isLeftClick(boolean isLeft);
    }

    private static final String LEFT_TEXT = "订单明细";
    private static final String RIGHT_TEXT = "资金明细";
    private static final int SELECTED = Color.parseColor("#3A7CF2");
    private static final int NORMAL = Color.parseColor("#EEEEEE");

    private final Paint mFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mLeft = new Path();
    private final Path mRight = new Path();
    private boolean mLeftSelected = true;
    private BaseBooleanListener mListener;

    public IrregularButton(Context context) {
        this(context, null);
    }

    public IrregularButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mText.setTextAlign(Paint.Align.CENTER);
        mText.setTextSize(ViewUtil.dip2px(15));
    }

    public void setOnSelectedListener(BaseBooleanListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float slant = h / 4f;
        mLeft.reset();
        mLeft.moveTo(0, 0);
        mLeft.lineTo(w / 2 + slant, 0);
        mLeft.lineTo(w / 2 - slant, h);
        mLeft.lineTo(0, h);
        mLeft.close();
        mRight.reset();
        mRight.moveTo(w / 2 + slant, 0);
        mRight.lineTo(w, 0);
        mRight.lineTo(w, h);
        mRight.lineTo(w / 2 - slant, h);
        mRight.close();
        float baseline = h / 2 - (mText.descent() + mText.ascent()) / 2;
        drawPart(canvas, mLeft, LEFT_TEXT, w / 4, baseline, mLeftSelected);
        drawPart(canvas, mRight, RIGHT_TEXT, w * 3 / 4, baseline, !mLeftSelected);
    }

    private void drawPart(Canvas canvas, Path path, String text, float x, float baseline, boolean selected) {
        mFill.setColor(selected ? SELECTED : NORMAL);
        canvas.drawPath(path, mFill);
        mText.setColor(selected ? Color.WHITE : Color.DKGRAY);
        canvas.drawText(text, x, baseline, mText);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            boolean left = event.getX() < getWidth() / 2f;
            if (left != mLeftSelected) {
                mLeftSelected = left;
                invalidate();
                if (mListener != null) {
                    mListener.isLeftClick(left);
                }
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
