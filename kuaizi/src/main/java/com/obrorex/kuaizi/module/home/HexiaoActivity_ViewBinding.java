/*
 * Binds HexiaoActivity's code field and confirm button to views in its layout by id and type, and
 * clears both fields in unbind.
 */
package com.obrorex.kuaizi.module.home;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.kuaizi.R;
import com.flyco.roundview.RoundTextView;

public class HexiaoActivity_ViewBinding implements Unbinder {
  private HexiaoActivity target;

  public HexiaoActivity_ViewBinding(HexiaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HexiaoActivity_ViewBinding(HexiaoActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here, while the activity is initialising.
    target.etHexiao = Utils.findRequiredViewAsType(source, R.id.etHexiao, "field 'etHexiao'", EditText.class);
    target.btQueding = Utils.findRequiredViewAsType(source, R.id.btQueding, "field 'btQueding'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    HexiaoActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etHexiao = null;
    target.btQueding = null;
  }
}
