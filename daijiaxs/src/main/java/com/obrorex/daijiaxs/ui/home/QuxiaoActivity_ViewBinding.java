/*
 * Binds QuxiaoActivity's refresh layout and OK button by resource ID, searched under the window's
 * decor view unless a root is passed, and nulls both on unbind; a second unbind throws
 * IllegalStateException because target is already null.
 */
package com.obrorex.daijiaxs.ui.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class QuxiaoActivity_ViewBinding implements Unbinder {
  private QuxiaoActivity target;

  public QuxiaoActivity_ViewBinding(QuxiaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuxiaoActivity_ViewBinding(QuxiaoActivity target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    // mOk must be a RoundTextView in the layout; any other class makes this lookup throw.
    target.mOk = Utils.findRequiredViewAsType(source, R.id.mOk, "field 'mOk'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    QuxiaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mOk = null;
  }
}
