/*
 * Assigns the three view fields of TongdanSijiActivity by resource id and later clears them. The
 * one-argument constructor looks the views up in the activity's decor view, and
 * findRequiredViewAsType fails when an id is missing or has the wrong type. unbind nulls the
 * fields and the target, so a second unbind throws IllegalStateException.
 */
package com.obrorex.daijiaxs.ui.fujin;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class TongdanSijiActivity_ViewBinding implements Unbinder {
  private TongdanSijiActivity target;

  public TongdanSijiActivity_ViewBinding(TongdanSijiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TongdanSijiActivity_ViewBinding(TongdanSijiActivity target, View source) {
    this.target = target;

    target.btCommit = Utils.findRequiredViewAsType(source, R.id.btCommit, "field 'btCommit'", RoundTextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TongdanSijiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btCommit = null;
    target.mRefresh = null;
    target.mRecycler = null;
  }
}
