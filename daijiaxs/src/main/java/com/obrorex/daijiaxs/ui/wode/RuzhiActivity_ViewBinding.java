/*
 * Binds the refresh layout and the WebView to the activity's fields; construction throws if either
 * id is missing or has another type. unbind clears both fields and throws on a second call.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class RuzhiActivity_ViewBinding implements Unbinder {
  private RuzhiActivity target;

  public RuzhiActivity_ViewBinding(RuzhiActivity target) {
    // Searches from the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RuzhiActivity_ViewBinding(RuzhiActivity target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", WebView.class);
  }

  @Override
  public void unbind() {
    RuzhiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.tvContent = null;
  }
}
