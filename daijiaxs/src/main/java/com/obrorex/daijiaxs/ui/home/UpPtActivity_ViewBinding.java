/*
 * Binds fourteen views of an UpPtActivity by resource ID: six ZhengRadiuImageView slots, six
 * LinearLayouts whose IDs pair with them by name, the mOk button and the mRefresh layout. No click
 * handlers are attached here, so unbind only has fields to clear. It nulls each field once and
 * throws IllegalStateException on a second call.
 */
package com.obrorex.daijiaxs.ui.home;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.hao.view.ZhengRadiuImageView;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class UpPtActivity_ViewBinding implements Unbinder {
  private UpPtActivity target;

  /**
   * Uses the window's decor view as root, so the activity's content view must already be set when
   * this runs.
   */
  public UpPtActivity_ViewBinding(UpPtActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpPtActivity_ViewBinding(UpPtActivity target, View source) {
    this.target = target;

    // ZhengRadiuImageView is a class from this project's own view package; the layout must declare
    // that type or a subclass at each of these IDs, or binding throws.
    target.mZipai = Utils.findRequiredViewAsType(source, R.id.mZipai, "field 'mZipai'", ZhengRadiuImageView.class);
    target.mRenche = Utils.findRequiredViewAsType(source, R.id.mRenche, "field 'mRenche'", ZhengRadiuImageView.class);
    target.mChezuo = Utils.findRequiredViewAsType(source, R.id.mChezuo, "field 'mChezuo'", ZhengRadiuImageView.class);
    target.mCheyou = Utils.findRequiredViewAsType(source, R.id.mCheyou, "field 'mCheyou'", ZhengRadiuImageView.class);
    target.mCheqian = Utils.findRequiredViewAsType(source, R.id.mCheqian, "field 'mCheqian'", ZhengRadiuImageView.class);
    target.mChehou = Utils.findRequiredViewAsType(source, R.id.mChehou, "field 'mChehou'", ZhengRadiuImageView.class);
    target.mLZipai = Utils.findRequiredViewAsType(source, R.id.mLZipai, "field 'mLZipai'", LinearLayout.class);
    target.mLRenche = Utils.findRequiredViewAsType(source, R.id.mLRenche, "field 'mLRenche'", LinearLayout.class);
    target.mLChezuo = Utils.findRequiredViewAsType(source, R.id.mLChezuo, "field 'mLChezuo'", LinearLayout.class);
    target.mLCheyou = Utils.findRequiredViewAsType(source, R.id.mLCheyou, "field 'mLCheyou'", LinearLayout.class);
    target.mLCheqian = Utils.findRequiredViewAsType(source, R.id.mLCheqian, "field 'mLCheqian'", LinearLayout.class);
    target.mLChehou = Utils.findRequiredViewAsType(source, R.id.mLChehou, "field 'mLChehou'", LinearLayout.class);
    target.mOk = Utils.findRequiredViewAsType(source, R.id.mOk, "field 'mOk'", RoundTextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UpPtActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeat call stops at the check above instead of
    // reaching the field writes.
    this.target = null;

    target.mZipai = null;
    target.mRenche = null;
    target.mChezuo = null;
    target.mCheyou = null;
    target.mCheqian = null;
    target.mChehou = null;
    target.mLZipai = null;
    target.mLRenche = null;
    target.mLChezuo = null;
    target.mLCheyou = null;
    target.mLCheqian = null;
    target.mLChehou = null;
    target.mOk = null;
    target.mRefresh = null;
  }
}
