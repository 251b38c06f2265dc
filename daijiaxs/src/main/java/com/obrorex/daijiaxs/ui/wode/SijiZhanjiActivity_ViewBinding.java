/*
 * Fills the five view fields of a SijiZhanjiActivity from its layout by resource id, and clears
 * them in unbind. No listeners are installed here. Each lookup throws if the id is absent or the
 * view has another type. The one-argument constructor searches the window's decor view, so the
 * content view must be set first. unbind can run once; a second call throws IllegalStateException.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class SijiZhanjiActivity_ViewBinding implements Unbinder {
  private SijiZhanjiActivity target;

  public SijiZhanjiActivity_ViewBinding(SijiZhanjiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SijiZhanjiActivity_ViewBinding(SijiZhanjiActivity target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    target.tvCustom = Utils.findRequiredViewAsType(source, R.id.tv_custom, "field 'tvCustom'", TextView.class);
    target.mTTT = Utils.findRequiredViewAsType(source, R.id.mTTT, "field 'mTTT'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SijiZhanjiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.tvTotal = null;
    target.rvRecommend = null;
    target.tvCustom = null;
    target.mTTT = null;
  }
}
