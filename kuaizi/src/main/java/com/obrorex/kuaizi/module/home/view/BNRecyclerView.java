/*
 * RecyclerView that works inside a BNScrollLayout. When attached, it registers itself with the
 * nearest such ancestor. After every layout pass, it resizes its own height to the space the
 * layout leaves below its sibling header. The layout's measured height and minOffset field feed
 * that calculation, so the size follows the container when either changes.
 */
package com.obrorex.kuaizi.module.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.util.DensityUtil;

public class BNRecyclerView extends RecyclerView {

    public BNRecyclerView(Context context) {
        this(context, null);
    }

    public BNRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public BNRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initEvent(context);
    }

    private void initEvent(Context context) {
        //动态设置该 recyclerView 的高度（由外层 BNScrollLayout 的高度减去 minOffset、同级首个子 View 高度及 15dp 决定）
        this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                ViewGroup.LayoutParams params = BNRecyclerView.this.getLayoutParams();
                ViewParent parent = BNRecyclerView.this.getParent();
                ViewParent tempP = parent;
                BNScrollLayout tempBNslL = null;
                int linearLayoutHeight = 0;
                // Every ancestor is checked, not just the direct parent, so the recycler can sit
                // inside nested groups of the scroll layout.
                while (tempP != null) {
                    if (tempP instanceof BNScrollLayout) {
                        tempBNslL = (BNScrollLayout) tempP;
                        break;
                    } else tempP = tempP.getParent();
                }
                // Only a LinearLayout direct parent adds a header height, taken from its first
                // child; otherwise the height subtracted is 0.
                if (parent instanceof LinearLayout) {
                    LinearLayout ll_tempP = (LinearLayout) parent;
                    View v = ll_tempP.getChildAt(0);
                    linearLayoutHeight = v.getMeasuredHeight();
                }
                if (tempBNslL != null) {
                    // Example: a layout 1200px tall with minOffset 200, a first child of 100px,
                    // and 15dp at density 3 (45px) gives 1200 - 200 - 100 - 45 = 855px.
                    int recyclerViewHeight = tempBNslL.getMeasuredHeight()
                            - tempBNslL.minOffset
                            - linearLayoutHeight
                            - DensityUtil.dp2px(15);
                    // setLayoutParams triggers another layout, which fires this listener again.
                    // Returning when the height already matches ends that cycle.
                    if (params.height == recyclerViewHeight) return;

                    params.height = recyclerViewHeight;
                }
                BNRecyclerView.this.setLayoutParams(params);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewParent parent = getParent();
        // Only the nearest BNScrollLayout ancestor is told about this view.
        while (parent != null) {
            if (parent instanceof BNScrollLayout) {
                ((BNScrollLayout) parent).setAssociatedRecyclerView(this);
                break;
            }
            parent = parent.getParent();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
