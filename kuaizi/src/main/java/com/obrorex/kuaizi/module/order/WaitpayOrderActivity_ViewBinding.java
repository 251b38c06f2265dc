/*
 * Binds WaitpayOrderActivity's list and refresh layout by view id and clears both on unbind.
 */
package com.obrorex.kuaizi.module.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.kuaizi.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class WaitpayOrderActivity_ViewBinding implements Unbinder {
  private WaitpayOrderActivity target;

  public WaitpayOrderActivity_ViewBinding(WaitpayOrderActivity target) {
    // Binds against the decor view, which holds the content the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  public WaitpayOrderActivity_ViewBinding(WaitpayOrderActivity target, View source) {
    this.target = target;

    // Throws if either id is missing or the view has another type; the refresh view must implement
    // RefreshLayout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    WaitpayOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
