/*
 * Wires FujinSijiActivity's mRefresh and mRecycler fields to the R.id.mRefresh and
 * R.id.recyclerView views, and sets both back to null on unbind. Unbinding a second time throws,
 * because the stored target has already been cleared.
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

public final class FujinSijiActivity_ViewBinding implements Unbinder {
  private FujinSijiActivity target;

  @UiThread
  public FujinSijiActivity_ViewBinding(FujinSijiActivity target) {
    // Delegates to the two-argument constructor, using the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FujinSijiActivity_ViewBinding(FujinSijiActivity target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    // Throws if R.id.recyclerView is missing or is not a RecyclerView, so the activity never sees
    // a null mRecycler after binding.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FujinSijiActivity target = this.target;
    // Guards against a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mRecycler = null;
  }
}
