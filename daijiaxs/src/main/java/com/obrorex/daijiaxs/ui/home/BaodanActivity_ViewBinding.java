/*
 * Butter Knife binding for BaodanActivity. The constructor looks up each of the eight annotated
 * views by id, checks its type and stores it on the activity, and unbind sets them back to null.
 * The one-argument constructor searches the window's decor view, so the content view must already
 * be set. A second unbind throws IllegalStateException because target is already null.
 */
package com.obrorex.daijiaxs.ui.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;
import com.flyco.roundview.RoundTextView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class BaodanActivity_ViewBinding implements Unbinder {
  private BaodanActivity target;

  public BaodanActivity_ViewBinding(BaodanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaodanActivity_ViewBinding(BaodanActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the error message.
    target.mShi = Utils.findRequiredViewAsType(source, R.id.mShi, "field 'mShi'", RoundTextView.class);
    target.mFen = Utils.findRequiredViewAsType(source, R.id.mFen, "field 'mFen'", RoundTextView.class);
    target.mTs = Utils.findRequiredViewAsType(source, R.id.mTs, "field 'mTs'", TextView.class);
    target.mTishi = Utils.findRequiredViewAsType(source, R.id.mTishi, "field 'mTishi'", LinearLayout.class);
    target.mTT = Utils.findRequiredViewAsType(source, R.id.mTT, "field 'mTT'", LinearLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.xTabLayout = Utils.findRequiredViewAsType(source, R.id.xTabLayout, "field 'xTabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BaodanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind call fails the check above.
    this.target = null;

    target.mShi = null;
    target.mFen = null;
    target.mTs = null;
    target.mTishi = null;
    target.mTT = null;
    target.mRefresh = null;
    target.xTabLayout = null;
    target.viewPager = null;
  }
}
