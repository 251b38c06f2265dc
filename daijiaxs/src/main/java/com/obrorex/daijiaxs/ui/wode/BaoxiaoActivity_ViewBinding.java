/*
 * Binds BaoxiaoActivity's six view fields by id from the given root, which by default is the
 * window's decor view, and clears them in unbind. No click handlers are attached here; the submit
 * listener is set in the activity's onCreate.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class BaoxiaoActivity_ViewBinding implements Unbinder {
  private BaoxiaoActivity target;

  public BaoxiaoActivity_ViewBinding(BaoxiaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaoxiaoActivity_ViewBinding(BaoxiaoActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is absent, so the layout must contain
    // all six views.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mYuanyin = Utils.findRequiredViewAsType(source, R.id.mYuanyin, "field 'mYuanyin'", TextView.class);
    target.mTijiao = Utils.findRequiredViewAsType(source, R.id.mTijiao, "field 'mTijiao'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.mMoney, "field 'mMoney'", EditText.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.mText, "field 'mText'", EditText.class);
    target.mLyy = Utils.findRequiredViewAsType(source, R.id.mLyy, "field 'mLyy'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BaoxiaoActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mYuanyin = null;
    target.mTijiao = null;
    target.mMoney = null;
    target.mText = null;
    target.mLyy = null;
  }
}
