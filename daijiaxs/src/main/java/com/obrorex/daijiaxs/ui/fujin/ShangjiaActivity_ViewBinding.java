/*
 * Connects the two annotated view fields of ShangjiaActivity to the views found by id, and
 * releases them on unbind. Each lookup throws if the id is absent or the view is of another type.
 */
package com.obrorex.daijiaxs.ui.fujin;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ShangjiaActivity_ViewBinding implements Unbinder {
  private ShangjiaActivity target;

  @UiThread
  public ShangjiaActivity_ViewBinding(ShangjiaActivity target) {
    // With no explicit root, the window's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShangjiaActivity_ViewBinding(ShangjiaActivity target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShangjiaActivity target = this.target;
    // A second unbind throws; target is cleared first, so the clearing happens at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecycler = null;
  }
}
