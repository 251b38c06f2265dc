/*
 * Binds the four fee inputs and the submit button of OtherFeeActivity by view id, and clears them
 * again on unbind.
 */
package com.obrorex.kuaizi.module.order;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.kuaizi.R;
import com.flyco.roundview.RoundTextView;

public class OtherFeeActivity_ViewBinding implements Unbinder {
  private OtherFeeActivity target;

  public OtherFeeActivity_ViewBinding(OtherFeeActivity target) {
    // Uses the window's decor view so the lookup sees all the content the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  public OtherFeeActivity_ViewBinding(OtherFeeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type; the quoted field name
    // appears in that error.
    target.etBridge = Utils.findRequiredViewAsType(source, R.id.et_bridge_fee, "field 'etBridge'", EditText.class);
    target.etOil = Utils.findRequiredViewAsType(source, R.id.et_oil_fee, "field 'etOil'", EditText.class);
    target.etPark = Utils.findRequiredViewAsType(source, R.id.et_park_fee, "field 'etPark'", EditText.class);
    target.etExtra = Utils.findRequiredViewAsType(source, R.id.et_extra_fee, "field 'etExtra'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    OtherFeeActivity target = this.target;
    // target is cleared first, so a second call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.etBridge = null;
    target.etOil = null;
    target.etPark = null;
    target.etExtra = null;
    target.btnSubmit = null;
  }
}
