/*
 * Looks up the login screen's views under a root view and assigns them to LoginActivity's fields.
 * It sends clicks on four of those views to the activity's onViewClicked, and unbind undoes all of
 * it. The constructor is the only place where fields and listeners are set. The four stored click
 * targets exist so unbind can detach exactly the listeners it attached. Bind once and unbind once;
 * after that the activity's view fields are null and must not be used.
 */
package com.obrorex.kuaizi.module.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrorex.kuaizi.R;
import com.flyco.roundview.RoundTextView;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept only so unbind can clear this view's listener; the other three click-target fields below
   * serve the same purpose.
   */
  private View loginClickTarget;

  private View getCodeClickTarget;

  private View zcxyClickTarget;

  private View yszcClickTarget;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs, or the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is missing
    // or the view has another type, so a layout edit that drops an id fails here rather than
    // later.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    target.btForgetPwd = Utils.findRequiredViewAsType(source, R.id.btForgetPwd, "field 'btForgetPwd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btLogin, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = Utils.castView(view, R.id.btLogin, "field 'btLogin'", RoundTextView.class);
    loginClickTarget = view;
    // All four clickable views share one handler, so onViewClicked must tell them apart by the
    // view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.tv_get_code, "field 'getCode'", RoundTextView.class);
    getCodeClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zcxy, "field 'zcxy' and method 'onViewClicked'");
    target.zcxy = Utils.castView(view, R.id.zcxy, "field 'zcxy'", TextView.class);
    zcxyClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yszc, "field 'yszc' and method 'onViewClicked'");
    target.yszc = Utils.castView(view, R.id.yszc, "field 'yszc'", TextView.class);
    yszcClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.xieyi = Utils.findRequiredViewAsType(source, R.id.xieyi, "field 'xieyi'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws here instead of nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.etPwd = null;
    target.btForgetPwd = null;
    target.btLogin = null;
    target.getCode = null;
    target.zcxy = null;
    target.yszc = null;
    target.xieyi = null;

    // Detaching each listener drops the anonymous class's captured reference to the activity, so
    // the views no longer keep it reachable.
    loginClickTarget.setOnClickListener(null);
    loginClickTarget = null;
    getCodeClickTarget.setOnClickListener(null);
    getCodeClickTarget = null;
    zcxyClickTarget.setOnClickListener(null);
    zcxyClickTarget = null;
    yszcClickTarget.setOnClickListener(null);
    yszcClickTarget = null;
  }
}
