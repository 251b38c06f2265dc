/*
 * Assigns the nine view fields of WoPaidanActivity by id from a root view, and clears them again
 * on unbind.
 */
package com.obrorex.daijiaxs.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class WoPaidanActivity_ViewBinding implements Unbinder {
  private WoPaidanActivity target;

  public WoPaidanActivity_ViewBinding(WoPaidanActivity target) {
    // Searches the window's decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required and typed: a missing id or a wrong view class throws, naming the field
   * in the message.
   */
  public WoPaidanActivity_ViewBinding(WoPaidanActivity target, View source) {
    this.target = target;

    target.mPhone = Utils.findRequiredViewAsType(source, R.id.mPhone, "field 'mPhone'", EditText.class);
    target.mDizhi = Utils.findRequiredViewAsType(source, R.id.mDizhi, "field 'mDizhi'", TextView.class);
    target.mPhoneTxl = Utils.findRequiredViewAsType(source, R.id.mPhoneTxl, "field 'mPhoneTxl'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.mTime, "field 'mTime'", TextView.class);
    target.mSijiNum = Utils.findRequiredViewAsType(source, R.id.mSijiNum, "field 'mSijiNum'", TextView.class);
    target.mOk = Utils.findRequiredViewAsType(source, R.id.mOk, "field 'mOk'", RoundTextView.class);
    target.mBikan = Utils.findRequiredViewAsType(source, R.id.mBikan, "field 'mBikan'", TextView.class);
    target.mAll = Utils.findRequiredViewAsType(source, R.id.mAll, "field 'mAll'", RelativeLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WoPaidanActivity target = this.target;
    // Unbinding works once; a second call throws because target is already null. Clearing the
    // fields drops the activity's view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhone = null;
    target.mDizhi = null;
    target.mPhoneTxl = null;
    target.mTime = null;
    target.mSijiNum = null;
    target.mOk = null;
    target.mBikan = null;
    target.mAll = null;
    target.mRefresh = null;
  }
}
