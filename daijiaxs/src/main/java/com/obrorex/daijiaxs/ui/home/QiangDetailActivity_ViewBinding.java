/*
 * Looks up the eleven views a QiangDetailActivity needs by resource ID under a root view and
 * writes each into the activity's matching field, then nulls those fields again on unbind. The
 * one-argument constructor starts the search at the activity window's decor view, so it has to run
 * after the content view is set or the lookups fail. Only views are bound here; no click listeners
 * are attached, so unbind has nothing to detach.
 */
package com.obrorex.daijiaxs.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class QiangDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null left behind is what makes a second unbind
   * throw.
   */
  private QiangDetailActivity target;

  public QiangDetailActivity_ViewBinding(QiangDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QiangDetailActivity_ViewBinding(QiangDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the ID is missing from the hierarchy or the
    // view is not of the given class; the quoted text only names the field in that message.
    target.mKehuWeizhi = Utils.findRequiredViewAsType(source, R.id.mKehuWeizhi, "field 'mKehuWeizhi'", TextView.class);
    target.mLaiyuan = Utils.findRequiredViewAsType(source, R.id.mLaiyuan, "field 'mLaiyuan'", TextView.class);
    target.mLeixing = Utils.findRequiredViewAsType(source, R.id.mLeixing, "field 'mLeixing'", TextView.class);
    target.mBezhu = Utils.findRequiredViewAsType(source, R.id.mBezhu, "field 'mBezhu'", TextView.class);
    target.mLc = Utils.findRequiredViewAsType(source, R.id.mLc, "field 'mLc'", TextView.class);
    target.mQiang = Utils.findRequiredViewAsType(source, R.id.mQiang, "field 'mQiang'", RelativeLayout.class);
    target.mAll = Utils.findRequiredViewAsType(source, R.id.mAll, "field 'mAll'", RelativeLayout.class);
    target.btRefresh = Utils.findRequiredViewAsType(source, R.id.btRefresh, "field 'btRefresh'", ImageView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mJia = Utils.findRequiredViewAsType(source, R.id.mJia, "field 'mJia'", TextView.class);
    target.mJian = Utils.findRequiredViewAsType(source, R.id.mJian, "field 'mJian'", TextView.class);
  }

  @Override
  public void unbind() {
    QiangDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected even if the activity object outlives
    // its layout.
    target.mKehuWeizhi = null;
    target.mLaiyuan = null;
    target.mLeixing = null;
    target.mBezhu = null;
    target.mLc = null;
    target.mQiang = null;
    target.mAll = null;
    target.btRefresh = null;
    target.mRefresh = null;
    target.mJia = null;
    target.mJian = null;
  }
}
