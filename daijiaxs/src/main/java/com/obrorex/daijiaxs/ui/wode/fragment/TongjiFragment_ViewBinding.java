/*
 * Connects TongjiFragment's @BindView fields to views in an inflated layout and later releases
 * them. The constructor looks up each id in source and casts it to the field's type; the quoted
 * field name labels the error ButterKnife raises when a required view is missing. unbind clears
 * target first, so a second call throws IllegalStateException. It then nulls every view field so
 * the fragment stops holding the views.
 */
package com.obrorex.daijiaxs.ui.wode.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class TongjiFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a repeated call.
   */
  private TongjiFragment target;

  public TongjiFragment_ViewBinding(TongjiFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.lRiqi = Utils.findRequiredViewAsType(source, R.id.lRiqi, "field 'lRiqi'", LinearLayout.class);
    target.mRiqist = Utils.findRequiredViewAsType(source, R.id.mRiqist, "field 'mRiqist'", TextView.class);
    target.mRiqied = Utils.findRequiredViewAsType(source, R.id.mRiqied, "field 'mRiqied'", TextView.class);
    target.mShouru = Utils.findRequiredViewAsType(source, R.id.mShouru, "field 'mShouru'", TextView.class);
    target.mDingdan = Utils.findRequiredViewAsType(source, R.id.mDingdan, "field 'mDingdan'", TextView.class);
    target.mXiao = Utils.findRequiredViewAsType(source, R.id.mXiao, "field 'mXiao'", TextView.class);
    target.mKehu = Utils.findRequiredViewAsType(source, R.id.mKehu, "field 'mKehu'", TextView.class);
    target.mPingfen = Utils.findRequiredViewAsType(source, R.id.mPingfen, "field 'mPingfen'", TextView.class);
  }

  @Override
  public void unbind() {
    TongjiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.lRiqi = null;
    target.mRiqist = null;
    target.mRiqied = null;
    target.mShouru = null;
    target.mDingdan = null;
    target.mXiao = null;
    target.mKehu = null;
    target.mPingfen = null;
  }
}
