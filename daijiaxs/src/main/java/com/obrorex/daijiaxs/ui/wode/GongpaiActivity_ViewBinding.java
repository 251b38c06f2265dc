/*
 * Links each of the nine view fields of GongpaiActivity to its view by id. It finds the views
 * under the given root and casts each one to the field's type, failing at once if a view is
 * missing. unbind sets those fields back to null and drops the activity.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.hao.view.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class GongpaiActivity_ViewBinding implements Unbinder {

  private GongpaiActivity target;

  public GongpaiActivity_ViewBinding(GongpaiActivity target) {
    // With only the activity given, its window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public GongpaiActivity_ViewBinding(GongpaiActivity target, View source) {
    this.target = target;

    target.mNamePhone = Utils.findRequiredViewAsType(source, R.id.mNamePhone, "field 'mNamePhone'", TextView.class);
    target.mTouxiang = Utils.findRequiredViewAsType(source, R.id.mTouxiang, "field 'mTouxiang'", CircleImageView.class);
    target.mPic = Utils.findRequiredViewAsType(source, R.id.mPic, "field 'mPic'", ImageView.class);
    target.mTe = Utils.findRequiredViewAsType(source, R.id.mTe, "field 'mTe'", TextView.class);
    target.mQiehuan = Utils.findRequiredViewAsType(source, R.id.mQiehuan, "field 'mQiehuan'", TextView.class);
    target.mQiehuanzuo = Utils.findRequiredViewAsType(source, R.id.mQiehuanzuo, "field 'mQiehuanzuo'", TextView.class);
    target.mQiehuanyou = Utils.findRequiredViewAsType(source, R.id.mQiehuanyou, "field 'mQiehuanyou'", TextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mSharePic = Utils.findRequiredViewAsType(source, R.id.mSharePic, "field 'mSharePic'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GongpaiActivity target = this.target;
    // A second unbind call throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNamePhone = null;
    target.mTouxiang = null;
    target.mPic = null;
    target.mTe = null;
    target.mQiehuan = null;
    target.mQiehuanzuo = null;
    target.mQiehuanyou = null;
    target.mRefresh = null;
    target.mSharePic = null;
  }
}
