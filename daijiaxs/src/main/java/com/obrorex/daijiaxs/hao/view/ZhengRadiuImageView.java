package com.obrorex.daijiaxs.hao.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * Square ImageView with rounded corners (8dp), for the order photos.
 */
public class ZhengRadiuImageView extends ZhengImageView {

    private final Path mPath = new Path();
    private final RectF mRect = new RectF();

    public ZhengRadiuImageView(Context context) {
        super(context);
    }

    public ZhengRadiuImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = ViewUtil.dip2px(8);
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.reset();
        mPath.addRoundRect(mRect, radius, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
