/*
 * Fills the five view fields of a SijiTuiActivity from its layout by resource id, and clears them
 * in unbind. It installs no listeners, because that activity attaches its own in onCreate. Each
 * lookup throws if the id is absent or the view has another type. The one-argument constructor
 * searches the window's decor view, so the content view must be set first. unbind can run once; a
 * second call throws IllegalStateException.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class SijiTuiActivity_ViewBinding implements Unbinder {
  private SijiTuiActivity target;

  public SijiTuiActivity_ViewBinding(SijiTuiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SijiTuiActivity_ViewBinding(SijiTuiActivity target, View source) {
    this.target = target;

    target.mGuize = Utils.findRequiredViewAsType(source, R.id.mGuize, "field 'mGuize'", TextView.class);
    target.mPic = Utils.findRequiredViewAsType(source, R.id.mPic, "field 'mPic'", ImageView.class);
    target.btCommit = Utils.findRequiredViewAsType(source, R.id.btCommit, "field 'btCommit'", RoundTextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mSharePic = Utils.findRequiredViewAsType(source, R.id.mSharePic, "field 'mSharePic'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SijiTuiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGuize = null;
    target.mPic = null;
    target.btCommit = null;
    target.mRefresh = null;
    target.mSharePic = null;
  }
}
