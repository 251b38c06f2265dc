/*
 * Looks up AddOrderActivity's two views by id and stores them in its fields, failing if either is
 * absent; unbind clears them and throws if it is called twice.
 */
package com.obrorex.kuaizi.module.home;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.kuaizi.R;
import com.flyco.roundview.RoundTextView;

public class AddOrderActivity_ViewBinding implements Unbinder {
  private AddOrderActivity target;

  public AddOrderActivity_ViewBinding(AddOrderActivity target) {
    // The one-argument form uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public AddOrderActivity_ViewBinding(AddOrderActivity target, View source) {
    this.target = target;

    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    AddOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNum = null;
    target.btnConfirm = null;
  }
}
