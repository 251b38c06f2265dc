/*
 * Connects MingxiDetailActivity's three annotated fields to views looked up in a source view.
 * Without a source view, the window's decor view is used. unbind nulls the fields and throws if
 * called a second time.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MingxiDetailActivity_ViewBinding implements Unbinder {
  private MingxiDetailActivity target;

  public MingxiDetailActivity_ViewBinding(MingxiDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MingxiDetailActivity_ViewBinding(MingxiDetailActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.mMoney, "field 'mMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    MingxiDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mRefresh = null;
    target.mMoney = null;
  }
}
