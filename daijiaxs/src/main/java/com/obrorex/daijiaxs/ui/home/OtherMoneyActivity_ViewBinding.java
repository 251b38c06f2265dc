/*
 * Connects an OtherMoneyActivity to its refresh container, its four fee input fields and its
 * submit button, and clears those references again on unbind. The constructors look up each view
 * by id and cast it, failing with an exception if a view is missing or of another type; unbind()
 * must be called exactly once, since a second call throws.
 */
package com.obrorex.daijiaxs.ui.home;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class OtherMoneyActivity_ViewBinding implements Unbinder {
  private OtherMoneyActivity target;

  public OtherMoneyActivity_ViewBinding(OtherMoneyActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public OtherMoneyActivity_ViewBinding(OtherMoneyActivity target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.etBridge = Utils.findRequiredViewAsType(source, R.id.et_bridge_fee, "field 'etBridge'", EditText.class);
    target.etOil = Utils.findRequiredViewAsType(source, R.id.et_oil_fee, "field 'etOil'", EditText.class);
    target.etPark = Utils.findRequiredViewAsType(source, R.id.et_park_fee, "field 'etPark'", EditText.class);
    target.etExtra = Utils.findRequiredViewAsType(source, R.id.et_extra_fee, "field 'etExtra'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    OtherMoneyActivity target = this.target;
    // The activity reference is cleared first, and only then the six view fields, which lets a
    // repeated call be detected and rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.etBridge = null;
    target.etOil = null;
    target.etPark = null;
    target.etExtra = null;
    target.btnSubmit = null;
  }
}
