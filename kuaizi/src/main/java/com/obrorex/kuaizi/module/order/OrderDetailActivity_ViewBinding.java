/*
 * Binds OrderDetailActivity's timeRv field to the RecyclerView with id recyclerView and clears it
 * on unbind. The one-argument constructor searches the window's decor view, so the content must be
 * set first; a missing or mistyped view throws.
 */
package com.obrorex.kuaizi.module.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.kuaizi.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    private OrderDetailActivity target;

    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
        this.target = target;

        target.timeRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'timeRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OrderDetailActivity target = this.target;
        // target is cleared first, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.timeRv = null;
    }
}
