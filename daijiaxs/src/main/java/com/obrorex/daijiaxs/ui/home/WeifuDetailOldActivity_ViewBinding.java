/*
 * Copies the views of a WeifuDetailOldActivity layout into that activity's fields, and later
 * clears them. The lookups match the Old1 binding, plus four more: mKehuxinxi, mDingdanXinxi,
 * mDdxx and mKhxx. The one-argument constructor searches the window's decor view; the other
 * searches a given root. unbind() nulls all twenty-three fields and drops the target. A second
 * call to unbind() throws.
 */
package com.obrorex.daijiaxs.ui.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;
import com.flyco.roundview.RoundTextView;
import com.joooonho.SelectableRoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class WeifuDetailOldActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind(). unbind() uses a null value to
   * reject a repeated call.
   */
  private WeifuDetailOldActivity target;

  public WeifuDetailOldActivity_ViewBinding(WeifuDetailOldActivity target) {
    // The decor view covers the whole window, so the activity must have set its content view
    // before this runs, or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public WeifuDetailOldActivity_ViewBinding(WeifuDetailOldActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or names a view of another class. A
    // layout that drops any of these ids, or changes a view's class, fails here as soon as binding
    // starts.
    target.mTouxiang = Utils.findRequiredViewAsType(source, R.id.mTouxiang, "field 'mTouxiang'", SelectableRoundedImageView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.mPhone, "field 'mPhone'", TextView.class);
    target.mAdd = Utils.findRequiredViewAsType(source, R.id.mAdd, "field 'mAdd'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.mType, "field 'mType'", TextView.class);
    target.mCall = Utils.findRequiredViewAsType(source, R.id.mCall, "field 'mCall'", ImageView.class);
    target.mBianhao = Utils.findRequiredViewAsType(source, R.id.mBianhao, "field 'mBianhao'", TextView.class);
    target.mStart = Utils.findRequiredViewAsType(source, R.id.mStart, "field 'mStart'", TextView.class);
    target.mEnd = Utils.findRequiredViewAsType(source, R.id.mEnd, "field 'mEnd'", TextView.class);
    target.mLicheng = Utils.findRequiredViewAsType(source, R.id.mLicheng, "field 'mLicheng'", TextView.class);
    target.mMon = Utils.findRequiredViewAsType(source, R.id.mMon, "field 'mMon'", LinearLayout.class);
    target.tvYhq = Utils.findRequiredViewAsType(source, R.id.tv_yhq, "field 'tvYhq'", TextView.class);
    target.tv_total_fee = Utils.findRequiredViewAsType(source, R.id.tv_total_fee, "field 'tv_total_fee'", TextView.class);
    target.fyhq = Utils.findRequiredViewAsType(source, R.id.fyhq, "field 'fyhq'", FrameLayout.class);
    target.payOnline = Utils.findRequiredViewAsType(source, R.id.pay_online, "field 'payOnline'", RoundTextView.class);
    target.payOffline = Utils.findRequiredViewAsType(source, R.id.pay_offline, "field 'payOffline'", RoundTextView.class);
    target.zf = Utils.findRequiredViewAsType(source, R.id.zf, "field 'zf'", LinearLayout.class);
    target.mAll = Utils.findRequiredViewAsType(source, R.id.mAll, "field 'mAll'", LinearLayout.class);
    target.mFjf = Utils.findRequiredViewAsType(source, R.id.mFjf, "field 'mFjf'", LinearLayout.class);
    // These four views are in addition to the Old1 binding's set, so this activity's layout must
    // also contain mKehuxinxi, mDingdanXinxi, mDdxx and mKhxx.
    target.mKehuxinxi = Utils.findRequiredViewAsType(source, R.id.mKehuxinxi, "field 'mKehuxinxi'", LinearLayout.class);
    target.mDingdanXinxi = Utils.findRequiredViewAsType(source, R.id.mDingdanXinxi, "field 'mDingdanXinxi'", LinearLayout.class);
    target.mDdxx = Utils.findRequiredViewAsType(source, R.id.mDdxx, "field 'mDdxx'", TextView.class);
    target.mKhxx = Utils.findRequiredViewAsType(source, R.id.mKhxx, "field 'mKhxx'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // A local copy lets the field be cleared before the views are released.
    WeifuDetailOldActivity target = this.target;
    // Calling unbind() twice throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, any activity code that touches a view field gets null.
    target.mTouxiang = null;
    target.mPhone = null;
    target.mAdd = null;
    target.mType = null;
    target.mCall = null;
    target.mBianhao = null;
    target.mStart = null;
    target.mEnd = null;
    target.mLicheng = null;
    target.mMon = null;
    target.tvYhq = null;
    target.tv_total_fee = null;
    target.fyhq = null;
    target.payOnline = null;
    target.payOffline = null;
    target.zf = null;
    target.mAll = null;
    target.mFjf = null;
    // The four extra views are cleared as well, matching the constructor field for field.
    target.mKehuxinxi = null;
    target.mDingdanXinxi = null;
    target.mDdxx = null;
    target.mKhxx = null;
    target.mRefresh = null;
  }
}
