/*
 * Looks up QingjiaActivity's list and refresh-layout views by id and assigns them to its fields;
 * findRequiredViewAsType fails at once if a view is missing or has the wrong type. unbind nulls
 * both fields and the target, so a second call throws IllegalStateException.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class QingjiaActivity_ViewBinding implements Unbinder {
  private QingjiaActivity target;

  public QingjiaActivity_ViewBinding(QingjiaActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public QingjiaActivity_ViewBinding(QingjiaActivity target, View source) {
    this.target = target;

    target.rvRecords = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvRecords'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    QingjiaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecords = null;
    target.mRefresh = null;
  }
}
