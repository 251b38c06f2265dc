/*
 * Finds TongjiActivity's refresh layout, tab layout and view pager in its layout and assigns them
 * to the activity's fields. unbind() nulls them again and throws if called a second time. No click
 * listeners are attached, so there is nothing else to release.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class TongjiActivity_ViewBinding implements Unbinder {
  private TongjiActivity target;

  @UiThread
  public TongjiActivity_ViewBinding(TongjiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TongjiActivity_ViewBinding(TongjiActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so a layout
    // mismatch fails here rather than leaving a null field.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTabLayout, "field 'xTabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TongjiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.xTabLayout = null;
    target.viewPager = null;
  }
}
