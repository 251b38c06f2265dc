/*
 * Wires KongbaiActivity's mRefresh field to the R.id.mRefresh view, and clears that field again on
 * unbind. An instance can be unbound only once.
 */
package com.obrorex.daijiaxs.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class KongbaiActivity_ViewBinding implements Unbinder {
  private KongbaiActivity target;

  @UiThread
  public KongbaiActivity_ViewBinding(KongbaiActivity target) {
    // Uses the window's decor view as the root for the view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KongbaiActivity_ViewBinding(KongbaiActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a SmartRefreshLayout.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KongbaiActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
  }
}
