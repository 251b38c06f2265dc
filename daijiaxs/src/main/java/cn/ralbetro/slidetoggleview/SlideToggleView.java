package cn.ralbetro.slidetoggleview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

/**
 * Slide-to-confirm control: a block dragged from left to right over a shimmering label. It is
 * HSlideView with a listener typed on this class, so the drag, release and settle behaviour is
 * the same in both.
 */
public class SlideToggleView extends HSlideView {

    public SlideToggleView(Context context) {
        this(context, null);
    }

    public SlideToggleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideToggleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without stv_slideBlock the block would have no size and could not be grabbed.
        if (((ImageView) getHuaView()).getDrawable() == null) {
            setBlockDrawable(ContextCompat.getDrawable(context, R.drawable.stv_block));
        }
    }

    public void setSlideToggleListener(final SlideToggleListener listener) {
        setSlideToggleListener(listener == null ? null : new HSlideView.SlideToggleListener() {
            @Override
            public void onSlideOpen(HSlideView slideToggleView) {
                listener.onSlideOpen(SlideToggleView.this);
            }

            @Override
            public void onBlockPositionChanged(HSlideView slideToggleView, int left, int maxToSlide,
                                               int beside) {
                listener.onBlockPositionChanged(SlideToggleView.this, left, maxToSlide, beside);
            }
        });
    }

    public interface SlideToggleListener {
        //当开关被拖动到达终点时调用
        void onSlideOpen(SlideToggleView slideToggleView);

        /**
         * left is the block's x position, maxToSlide the total travel, and beside the distance
         * moved from the start.
         */
        void onBlockPositionChanged(SlideToggleView slideToggleView, int left, int maxToSlide, int beside);
    }
}
