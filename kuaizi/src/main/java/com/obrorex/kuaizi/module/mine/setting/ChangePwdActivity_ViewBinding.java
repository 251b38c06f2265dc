/*
 * Connects ChangePwdActivity's send-code button, phone, password and code fields to views in its
 * layout and routes btCommit clicks to onViewClicked. unbind() clears every field and the click
 * listener, and may run only once. The one-argument constructor uses the activity's decor view as
 * the search root.
 */
package com.obrorex.kuaizi.module.mine.setting;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.view.SendCodeButton;
import com.flyco.roundview.RoundTextView;

public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  private View btCommitView;

  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or has the wrong type; the quoted text
    // names the field in that error.
    target.btSendCode = Utils.findRequiredViewAsType(source, R.id.btSendCode, "field 'btSendCode'", SendCodeButton.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.etNewPwd, "field 'etNewPwd'", EditText.class);
    target.etSurePwd = Utils.findRequiredViewAsType(source, R.id.etSurePwd, "field 'etSurePwd'", EditText.class);
    // The commit view is fetched once, cast for the field, and kept in btCommitView so unbind()
    // can detach its listener.
    view = Utils.findRequiredView(source, R.id.btCommit, "field 'btCommit' and method 'onViewClicked'");
    target.btCommit = Utils.castView(view, R.id.btCommit, "field 'btCommit'", RoundTextView.class);
    btCommitView = view;
    // The debouncing listener skips a click that closely follows another, so a fast double tap
    // submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // etCode is bound after the listener is set; the order makes no difference, since every lookup
    // finishes before the constructor returns.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
  }

  @Override
  public void unbind() {
    ChangePwdActivity target = this.target;
    // Setting target to null first makes a repeated unbind() throw rather than run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btSendCode = null;
    target.etPhone = null;
    target.etNewPwd = null;
    target.etSurePwd = null;
    target.btCommit = null;
    target.etCode = null;

    // Clearing the listener releases the anonymous class's reference to the activity.
    btCommitView.setOnClickListener(null);
    btCommitView = null;
  }
}
