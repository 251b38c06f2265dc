/*
 * Copies the refresh layout and the list view of a WoPaiListActivity into its fields, and clears
 * them in unbind(). The two lookups use the ids mRefresh and recyclerView, and each throws if its
 * view is missing or of another class.
 */
package com.obrorex.daijiaxs.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class WoPaiListActivity_ViewBinding implements Unbinder {
  private WoPaiListActivity target;

  public WoPaiListActivity_ViewBinding(WoPaiListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WoPaiListActivity_ViewBinding(WoPaiListActivity target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WoPaiListActivity target = this.target;
    // A second unbind() finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecycler = null;
  }
}
