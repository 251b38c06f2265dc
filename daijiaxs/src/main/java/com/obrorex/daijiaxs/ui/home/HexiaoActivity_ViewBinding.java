/*
 * Fills HexiaoActivity's code field, confirm button and refresh layout from the views with
 * matching ids, and nulls them again on unbind. Lookups start from the window decor view unless a
 * root view is passed. A missing or wrongly typed view raises an exception during construction. A
 * second unbind() call throws, since the first clears target.
 */
package com.obrorex.daijiaxs.ui.home;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class HexiaoActivity_ViewBinding implements Unbinder {
  private HexiaoActivity target;

  public HexiaoActivity_ViewBinding(HexiaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HexiaoActivity_ViewBinding(HexiaoActivity target, View source) {
    this.target = target;

    target.etHexiao = Utils.findRequiredViewAsType(source, R.id.etHexiao, "field 'etHexiao'", EditText.class);
    target.btQueding = Utils.findRequiredViewAsType(source, R.id.btQueding, "field 'btQueding'", RoundTextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HexiaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etHexiao = null;
    target.btQueding = null;
    target.mRefresh = null;
  }
}
