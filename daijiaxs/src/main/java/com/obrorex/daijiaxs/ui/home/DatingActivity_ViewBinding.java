/*
 * Generated view binding that looks up three views by id, by default under the activity's decor
 * view, and stores them into the activity's fields. It keeps the activity so unbind can null those
 * fields again, and unbind can run only once.
 */
package com.obrorex.daijiaxs.ui.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class DatingActivity_ViewBinding implements Unbinder {
  private DatingActivity target;

  @UiThread
  public DatingActivity_ViewBinding(DatingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DatingActivity_ViewBinding(DatingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and names the field in
    // the message.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mAll = Utils.findRequiredViewAsType(source, R.id.mAll, "field 'mAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DatingActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mRefresh = null;
    target.mAll = null;
  }
}
