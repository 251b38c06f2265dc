/*
 * Binds WeifuActivity's three @BindView fields to views in its layout and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, so it finds them only
 * after the content view is set; each lookup fails at once if an id is missing or the view has
 * another class.
 */
package com.obrorex.daijiaxs.ui.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class WeifuActivity_ViewBinding implements Unbinder {
  private WeifuActivity target;

  @UiThread
  public WeifuActivity_ViewBinding(WeifuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeifuActivity_ViewBinding(WeifuActivity target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mAll = Utils.findRequiredViewAsType(source, R.id.mAll, "field 'mAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WeifuActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRefresh = null;
    target.mAll = null;
  }
}
