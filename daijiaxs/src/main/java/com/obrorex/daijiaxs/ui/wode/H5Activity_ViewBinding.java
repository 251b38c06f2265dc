/*
 * Binds the H5 screen's refresh layout and WebView into H5Activity's fields at construction, and
 * clears them in unbind(). Each lookup throws if its id is missing or holds another view type, and
 * calling unbind() a second time throws.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class H5Activity_ViewBinding implements Unbinder {
  private H5Activity target;

  public H5Activity_ViewBinding(H5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public H5Activity_ViewBinding(H5Activity target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", WebView.class);
  }

  @Override
  public void unbind() {
    H5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.tvContent = null;
  }
}
