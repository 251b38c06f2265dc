/*
 * Connects DatingbfActivity's recycler, refresh layout and mAll container fields to the views with
 * matching ids, and clears them again. The one-argument constructor searches the activity's window
 * decor view, and the two-argument one accepts any root view. Each lookup throws if the id is
 * absent or the view has another type. unbind() works once only: a second call throws, because the
 * first sets target to null.
 */
package com.obrorex.daijiaxs.ui.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class DatingbfActivity_ViewBinding implements Unbinder {
  private DatingbfActivity target;

  public DatingbfActivity_ViewBinding(DatingbfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DatingbfActivity_ViewBinding(DatingbfActivity target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mAll = Utils.findRequiredViewAsType(source, R.id.mAll, "field 'mAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DatingbfActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRefresh = null;
    target.mAll = null;
  }
}
