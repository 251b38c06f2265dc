/*
 * Connects NormalInfoActivity1's tvContent field to the WebView with id tvContent and clears it
 * again on unbind; the one-argument constructor searches the activity's decor view.
 */
package com.obrorex.kuaizi.module.mine;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.kuaizi.R;

public class NormalInfoActivity1_ViewBinding implements Unbinder {
  private NormalInfoActivity1 target;

  public NormalInfoActivity1_ViewBinding(NormalInfoActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  public NormalInfoActivity1_ViewBinding(NormalInfoActivity1 target, View source) {
    this.target = target;

    // Throws if the layout lacks a tvContent view or if that view is not a WebView.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", WebView.class);
  }

  @Override
  public void unbind() {
    NormalInfoActivity1 target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
