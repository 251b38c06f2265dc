/*
 * Binds XiaoduiChengyuanActivity's refresh layout, list and two count labels by id, and clears
 * them on unbind, which may be called only once.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class XiaoduiChengyuanActivity_ViewBinding implements Unbinder {
  private XiaoduiChengyuanActivity target;

  public XiaoduiChengyuanActivity_ViewBinding(XiaoduiChengyuanActivity target) {
    // The window's decor view serves as the search root, so this must run after the content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  public XiaoduiChengyuanActivity_ViewBinding(XiaoduiChengyuanActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is of another type.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecycler'", RecyclerView.class);
    target.mZong = Utils.findRequiredViewAsType(source, R.id.mZong, "field 'mZong'", TextView.class);
    target.mAdd = Utils.findRequiredViewAsType(source, R.id.mAdd, "field 'mAdd'", TextView.class);
  }

  @Override
  public void unbind() {
    XiaoduiChengyuanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind hit the IllegalStateException above.
    this.target = null;

    target.mRefresh = null;
    target.mRecycler = null;
    target.mZong = null;
    target.mAdd = null;
  }
}
