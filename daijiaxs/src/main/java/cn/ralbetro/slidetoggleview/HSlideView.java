/*
 * Builds a horizontal slide-to-confirm control: a draggable image block laid over an inflated
 * background layout, with a centred shimmer text label. Touch events go to a ViewDragHelper whose
 * callback captures only the block, keeps it on one row, clamps it between the padded and margined
 * edges, and reports each move to an optional SlideToggleListener. On release the block either
 * slides to the right end and fires onSlideOpen, or settles back to its left start. Both
 * animations advance frame by frame through computeScroll, and the margins and remain distance
 * read from XML feed every one of these positions.
 */
package cn.ralbetro.slidetoggleview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.customview.widget.ViewDragHelper;

import cn.ralbetro.slidetoggleview.ext.DisplayUtils;
import cn.ralbetro.slidetoggleview.shimmer.ShimmerTextView;

public class HSlideView extends FrameLayout {
    private ImageView mBlockView;
    LinearLayout.LayoutParams paramszuo;
    private ShimmerTextView mShimmerTextView;
    private int mBlockLeftMargin;
    private int mBlockRightMargin;
    private int mBlockTopMargin;
    private int mBlockBottomMargin;
    private int mRemainDistance;
    private ViewDragHelper mViewDragHelper;
    private SlideToggleListener mSlideToggleListener;
    private View mZuo, mYou;
    int hkwd = 0;
    int huiakuaiwidth = 0;
    Context context;
    /**
     * Every bound here is computed from the current measured width, padding and margin fields, so
     * values changed by setBlockMargin apply from the next drag on.
     */
    private ViewDragHelper.Callback mDragCallback = new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the block can be dragged; touches on the text or the background layout are
            // never captured.
            return child == mBlockView;
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            // Once the block is grabbed, the parent is told not to intercept, so a scrolling
            // ancestor cannot take over the horizontal drag.
            ViewParent p = capturedChild.getParent();
            if (p != null) {
                p.requestDisallowInterceptTouchEvent(true);
            }
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // 左滑动不超过布局框
            final int leftBound = getPaddingLeft() + mBlockLeftMargin;
            // Example: width 300, no padding, margins 4, block 60 wide: the left bound is 4 and
            // the right bound is 300-4-60=236, so a requested left of -10 returns 4 and 250
            // returns 236.
            final int newLeft = (left < leftBound) ? leftBound : left;

            // 右滑动不超过布局框
            final int rightBound = getMeasuredWidth() - getPaddingRight()
                    - mBlockRightMargin - mBlockView.getMeasuredWidth();

            return (newLeft > rightBound) ? rightBound : newLeft;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // Vertical drag is ignored by always returning the fixed top row.
            return getPaddingTop() + mBlockTopMargin;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            if (mSlideToggleListener != null) {
                // availableToSlide is the full travel and beside is the distance from the start,
                // so beside runs from 0 to availableToSlide; with the numbers above the travel is
                // 300-8-60=232, and a left of 100 gives beside 96.
                final int availableToSlide = getMeasuredWidth()
                        - getPaddingLeft() - getPaddingRight()
                        - mBlockLeftMargin - mBlockRightMargin
                        - mBlockView.getMeasuredWidth();
                final int beside = left - getPaddingLeft() - mBlockLeftMargin;

                mSlideToggleListener.onBlockPositionChanged(HSlideView.this,
                        left, availableToSlide, beside);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            if (releasedChild == mBlockView) {
                final int availableToSlide = getMeasuredWidth()
                        - getPaddingLeft() - getPaddingRight()
                        - mBlockLeftMargin - mBlockRightMargin
                        - mBlockView.getMeasuredWidth();
                final int beside = releasedChild.getLeft() - getPaddingLeft()
                        - mBlockLeftMargin;

                // With a travel of 232 and the default remain of 10, a release at beside 222 or
                // more opens; a release at 221 slides back.
                if (availableToSlide - beside <= mRemainDistance) {
                    openToggle();
                    if (mSlideToggleListener != null) {
                        mSlideToggleListener.onSlideOpen(HSlideView.this);
                    }
                } else {
                    // Records the block's right edge, measured from the start, at the moment it is
                    // released short of the end.
                    huiakuaiwidth = beside + hkwd;
                    final int finalLeft = getPaddingLeft() + mBlockLeftMargin;
                    final int finalTop = getPaddingTop() + mBlockTopMargin;
                    // 自动滚回初始位置
                    mViewDragHelper.settleCapturedViewAt(finalLeft, finalTop);
                    invalidate();
                }
            }
        }

    };

    public HSlideView(Context context) {
        this(context, null);
    }

    public HSlideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HSlideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context, attrs, defStyleAttr);

        // The helper is created after initView, so mBlockView already exists before any callback
        // can run; 1.0f keeps the default touch slop.
        mViewDragHelper = ViewDragHelper.create(this, 1.0f, mDragCallback);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Defaults are raw pixels: 4 for each margin and 10 for the remain distance, while the
        // text size defaults to 14dp converted to pixels and the colour to white.
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.SlideToggleView, defStyleAttr, 0);

        String text = ta.getString(R.styleable.SlideToggleView_stv_text);
        final int textColor = ta.getColor(R.styleable.SlideToggleView_stv_textColor, Color.WHITE);
        final int textSize = ta.getDimensionPixelSize(R.styleable.SlideToggleView_stv_textSize,
                DisplayUtils.dp2px(context, 14));
        final Drawable blockDrawable = ta.getDrawable(R.styleable.SlideToggleView_stv_slideBlock);
        final Drawable youDrawable = ta.getDrawable(R.styleable.SlideToggleView_stv_you);

        mBlockLeftMargin = ta.getDimensionPixelSize(
                R.styleable.SlideToggleView_stv_blockLeftMargin, 4);
        mBlockRightMargin = ta.getDimensionPixelSize(
                R.styleable.SlideToggleView_stv_blockRightMargin, 4);
        mBlockTopMargin = ta.getDimensionPixelSize(
                R.styleable.SlideToggleView_stv_blockTopMargin, 4);
        mBlockBottomMargin = ta.getDimensionPixelSize(
                R.styleable.SlideToggleView_stv_blockBottomMargin, 4);

        mRemainDistance = ta.getDimensionPixelSize(
                R.styleable.SlideToggleView_stv_remain, 10);

        // Recycled after the last read; the array must not be touched after this.
        ta.recycle();

        mBlockView = new ImageView(context);
        mBlockView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mBlockView.setImageDrawable(blockDrawable);

        final View hualayout = LayoutInflater.
                from(getContext()).inflate(R.layout.huakuai, null);
        mZuo = hualayout.findViewById(R.id.mZuo);

        mYou = hualayout.findViewById(R.id.mYou);
        mYou.setBackgroundDrawable(youDrawable);
        // Measuring the block with unspecified specs before it is attached gives its natural
        // width, which is stored in hkwd.
        int width = View.MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        mBlockView.measure(width, height);
        hkwd = mBlockView.getMeasuredWidth();

        LinearLayout.LayoutParams zuoparams = (LinearLayout.LayoutParams) mZuo.getLayoutParams();
        // During construction huiakuaiwidth is still 0, so mZuo starts exactly as wide as the
        // block; the cast needs mZuo's parent in the inflated layout to be a LinearLayout.
        zuoparams.width = huiakuaiwidth == 0 ? hkwd : huiakuaiwidth;
        zuoparams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        mZuo.setLayoutParams(zuoparams);

        // Add order sets drawing order: background first, the text above it, and the block last so
        // it stays visible and touchable over the label.
        addView(hualayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        //添加文本
        LayoutParams textParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.gravity = Gravity.CENTER;
        mShimmerTextView = new ShimmerTextView(context);
        mShimmerTextView.setText(text);
        mShimmerTextView.setTextColor(textColor);
        mShimmerTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        addView(mShimmerTextView, textParams);
        //添加拖动块
        LayoutParams blockParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The same margins are applied as layout margins, so the laid-out start position matches
        // the drag helper's left bound and fixed top row.
        blockParams.setMargins(mBlockLeftMargin, mBlockTopMargin,
                mBlockRightMargin, mBlockBottomMargin);
        addView(mBlockView, blockParams);
    }

    public View getZuoView() {
        return mZuo;
    }

    public void setText(String text) {
        mShimmerTextView.setText(text);
    }

    public void setTextColor(int textColor) {
        mShimmerTextView.setTextColor(textColor);
    }

    public void setTextSize(float textSize) {
        // This overload uses the TextView default unit, scaled pixels, unlike the pixel unit set
        // in initView.
        mShimmerTextView.setTextSize(textSize);
    }

    public void setBlockDrawable(Drawable blockDrawable) {
        mBlockView.setImageDrawable(blockDrawable);
    }

    /**
     * Updates both the fields that the drag bounds read and the block's layout params; initView
     * has already given the block FrameLayout params, so the cast holds.
     */
    public void setBlockMargin(int left, int top, int right, int bottom) {
        mBlockLeftMargin = left;
        mBlockRightMargin = right;
        mBlockTopMargin = top;
        mBlockBottomMargin = bottom;
        LayoutParams blockParams = (LayoutParams) mBlockView.getLayoutParams();
        blockParams.setMargins(left, top, right, bottom);
        mBlockView.setLayoutParams(blockParams);
    }

    /**
     * The remain distance is in pixels; a larger value lets a release further from the right end
     * still open.
     */
    public void setRemainDistance(int remain) {
        mRemainDistance = remain;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepts only once the helper detects a drag that it should take; until then the
        // children receive the events.
        return mViewDragHelper.shouldInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Returning true consumes the whole gesture, so the helper also receives the following
        // move and up events.
        mViewDragHelper.processTouchEvent(e);
        return true;
    }

    @Override
    public void computeScroll() {
        // continueSettling advances the running animation by one step; invalidating keeps frames
        // coming until it reports that it has finished.
        if (mViewDragHelper.continueSettling(true)) {
            invalidate();
        } else {
            super.computeScroll();
        }
    }

    public void setSlideToggleListener(SlideToggleListener listener) {
        mSlideToggleListener = listener;
    }

    public String getText() {
        return mShimmerTextView != null ? mShimmerTextView.getText().toString() : "";
    }

    public View getHuaView() {
        return mBlockView;
    }

    public View getTextView() {
        return mShimmerTextView;
    }

    public void openToggle() {
        // The same right end as the clamp's right bound; it depends on the measured width, so it
        // is only meaningful once the view has been measured.
        final int finalLeft = getMeasuredWidth() - getPaddingRight()
                - mBlockRightMargin - mBlockView.getMeasuredWidth();
        final int finalTop = getPaddingTop() + mBlockTopMargin;
        // 自动滚到最右边
        mViewDragHelper.smoothSlideViewTo(mBlockView, finalLeft, finalTop);
        // When opened, mZuo is reset to the block's own width.
        LinearLayout.LayoutParams zuoparams = (LinearLayout.LayoutParams) mZuo.getLayoutParams();
        zuoparams.width = hkwd;
        huiakuaiwidth = hkwd;

        mZuo.setLayoutParams(zuoparams);
        invalidate();
    }

    public void closeToggle() {
        // The same start position that onViewReleased settles to and that the clamp uses as its
        // left bound.
        final int finalLeft = getPaddingLeft() + mBlockLeftMargin;
        final int finalTop = getPaddingTop() + mBlockTopMargin;
        // 自动滚回初始位置
        mViewDragHelper.smoothSlideViewTo(mBlockView, finalLeft, finalTop);
        invalidate();
    }

    /**
     * onBlockPositionChanged also fires during animated slides, because settling moves pass
     * through onViewPositionChanged; onSlideOpen fires only from a release inside the open zone,
     * not when openToggle is called directly.
     */
    public interface SlideToggleListener {
        //当开关被拖动到达终点时调用
        void onSlideOpen(HSlideView slideToggleView);

        void onBlockPositionChanged(HSlideView slideToggleView, int left, int maxToSlide, int beside);
    }
}
