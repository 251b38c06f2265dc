/*
 * Copies the views of a WeifuDetailOld1Activity layout into that activity's fields, and later
 * clears them. The one-argument constructor searches the activity's window decor view; the
 * two-argument one searches any root view it is given. Each of the nineteen fields is filled by a
 * required lookup keyed by a layout id. unbind() nulls the same fields and drops the target, so
 * each binding can be unbound only once.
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

public final class WeifuDetailOld1Activity_ViewBinding implements Unbinder {
  /**
   * Set only from construction until unbind(); a null value here is how a second unbind() is
   * detected.
   */
  private WeifuDetailOld1Activity target;

  public WeifuDetailOld1Activity_ViewBinding(WeifuDetailOld1Activity target) {
    // The decor view is the root of the whole window, so the lookups can reach every view the
    // content layout inflated. The content view must therefore already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public WeifuDetailOld1Activity_ViewBinding(WeifuDetailOld1Activity target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not of the given class.
    // The quoted field name is used only in that error message.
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
    // The lookup uses the id, pay_online, not the field name, so renaming either field leaves the
    // binding intact as long as the id stays.
    target.payOnline = Utils.findRequiredViewAsType(source, R.id.pay_online, "field 'payOnline'", RoundTextView.class);
    target.payOffline = Utils.findRequiredViewAsType(source, R.id.pay_offline, "field 'payOffline'", RoundTextView.class);
    target.zf = Utils.findRequiredViewAsType(source, R.id.zf, "field 'zf'", LinearLayout.class);
    target.mAll = Utils.findRequiredViewAsType(source, R.id.mAll, "field 'mAll'", LinearLayout.class);
    target.mFjf = Utils.findRequiredViewAsType(source, R.id.mFjf, "field 'mFjf'", LinearLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so the field can be cleared before the view fields are
    // reset.
    WeifuDetailOld1Activity target = this.target;
    // A repeated call fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no references to these views, and any of its code that reads
    // them gets null.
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
    target.mRefresh = null;
  }
}
