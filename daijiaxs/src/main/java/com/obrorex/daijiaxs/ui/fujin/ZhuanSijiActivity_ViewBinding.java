package com.obrorex.daijiaxs.ui.fujin;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ZhuanSijiActivity_ViewBinding implements Unbinder {
  private ZhuanSijiActivity target;

  public ZhuanSijiActivity_ViewBinding(ZhuanSijiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZhuanSijiActivity_ViewBinding(ZhuanSijiActivity target, View source) {
    this.target = target;

    target.btCommit = Utils.findRequiredViewAsType(source, R.id.btCommit, "field 'btCommit'", RoundTextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZhuanSijiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btCommit = null;
    target.mRefresh = null;
    target.mRecycler = null;
  }
}
