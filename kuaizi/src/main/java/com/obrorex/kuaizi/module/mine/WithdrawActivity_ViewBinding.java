/*
 * Links WithdrawActivity's annotated fields and click handler to its layout, and undoes that link
 * on unbind. The constructor finds each view by id and fails with the given description if the
 * view is missing or of the wrong type. Clicks on btSetQrCode and btCommit go to onViewClicked
 * through debouncing listeners. unbind clears the fields and listeners and may run only once.
 */
package com.obrorex.kuaizi.module.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrorex.kuaizi.R;
import com.flyco.roundview.RoundTextView;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  /**
   * Kept so that unbind can detach the btSetQrCode click listener.
   */
  private View view7f0a009d;

  /**
   * Kept so that unbind can detach the btCommit click listener.
   */
  private View view7f0a006d;

  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Searches from the window's decor view, so the activity's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", EditText.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btSetQrCode, "field 'btSetQrCode' and method 'onViewClicked'");
    target.btSetQrCode = Utils.castView(view, R.id.btSetQrCode, "field 'btSetQrCode'", LinearLayout.class);
    view7f0a009d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btCommit, "field 'btCommit' and method 'onViewClicked'");
    target.btCommit = Utils.castView(view, R.id.btCommit, "field 'btCommit'", RoundTextView.class);
    view7f0a006d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAmount = null;
    target.tvMoney = null;
    target.tvPhone = null;
    target.btSetQrCode = null;
    target.btCommit = null;

    view7f0a009d.setOnClickListener(null);
    view7f0a009d = null;
    view7f0a006d.setOnClickListener(null);
    view7f0a006d = null;
  }
}
