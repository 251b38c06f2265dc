package cn.ralbetro.slidetoggleview.shimmer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose text is drawn dimmed with a bright band sweeping across it from left to right,
 * once every DURATION milliseconds, while the view is drawn.
 */
public class ShimmerTextView extends TextView {
    private static final long DURATION = 1500;

    private final Matrix mMatrix = new Matrix();
    private LinearGradient mShader;
    private int mShaderWidth;
    private int mShaderColor;

    public ShimmerTextView(Context context) {
        this(context, null);
    }

    public ShimmerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int width = getWidth();
        final int color = getCurrentTextColor();
        if (width > 0) {
            if (mShader == null || mShaderWidth != width || mShaderColor != color) {
                // The band is one view wide and starts just left of the text; outside it the
                // clamped edge colour, the dimmed text colour, applies.
                final int dim = Color.argb(Color.alpha(color) * 2 / 3, Color.red(color),
                        Color.green(color), Color.blue(color));
                mShader = new LinearGradient(-width, 0, 0, 0, new int[]{dim, color, dim},
                        new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP);
                mShaderWidth = width;
                mShaderColor = color;
            }
            final long t = SystemClock.uptimeMillis() % DURATION;
            mMatrix.setTranslate(2f * width * t / DURATION, 0);
            mShader.setLocalMatrix(mMatrix);
            getPaint().setShader(mShader);
            postInvalidateOnAnimation();
        }
        super.onDraw(canvas);
    }
}
