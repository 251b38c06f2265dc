/*
 * Wires the login screen's views from a root view into LoginActivity's fields. Six of those views
 * send their clicks to the activity's single onViewClicked handler, through debouncing listeners.
 * The constructor has to run after the layout is in place, because each lookup throws when a view
 * is missing or has the wrong type. unbind clears the fields and detaches every listener, and it
 * works only once.
 */
package com.obrorex.daijiaxs.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;
import com.flyco.roundview.RoundTextView;

/**
 * Holds the target until unbind runs; null from then on marks the bindings as cleared.
 */
public final class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These six fields keep the clicked views so that unbind can detach their listeners; each field
   * is named after its view's resource id value.
   */
  private View view7f0a0096;

  private View view7f0a04f7;

  private View view7f0a0507;

  private View view7f0a0551;

  private View view7f0a0550;

  private View view7f0a033e;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set when
   * this runs.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    target.btForgetPwd = Utils.findRequiredViewAsType(source, R.id.btForgetPwd, "field 'btForgetPwd'", TextView.class);
    // The view found here is both stored in the activity field and given the listener; the
    // description string names both uses so a failed lookup reports them.
    view = Utils.findRequiredView(source, R.id.btLogin, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = Utils.castView(view, R.id.btLogin, "field 'btLogin'", RoundTextView.class);
    view7f0a0096 = view;
    // The debouncing listener drops further clicks that come in quick succession, so one tap
    // cannot run onViewClicked twice. Every listener passes v, so onViewClicked has to tell the
    // views apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCheck = Utils.findRequiredViewAsType(source, R.id.mCheck, "field 'mCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.tv_get_code, "field 'getCode'", RoundTextView.class);
    view7f0a04f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tv_register' and method 'onViewClicked'");
    target.tv_register = Utils.castView(view, R.id.tv_register, "field 'tv_register'", TextView.class);
    view7f0a0507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zcxy, "field 'zcxy' and method 'onViewClicked'");
    target.zcxy = Utils.castView(view, R.id.zcxy, "field 'zcxy'", TextView.class);
    view7f0a0551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yszc, "field 'yszc' and method 'onViewClicked'");
    target.yszc = Utils.castView(view, R.id.yszc, "field 'yszc'", TextView.class);
    view7f0a0550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mAppname = Utils.findRequiredViewAsType(source, R.id.mAppname, "field 'mAppname'", TextView.class);
    target.xieyi = Utils.findRequiredViewAsType(source, R.id.xieyi, "field 'xieyi'", LinearLayout.class);
    // mXieyi is bound only for clicks and has no activity field, so it is reachable only through
    // view7f0a033e.
    view = Utils.findRequiredView(source, R.id.mXieyi, "method 'onViewClicked'");
    view7f0a033e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is set to null right after this check, so a second unbind call throws instead of
    // quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once the bindings end.
    target.etAccount = null;
    target.etPwd = null;
    target.btForgetPwd = null;
    target.btLogin = null;
    target.mCheck = null;
    target.getCode = null;
    target.tv_register = null;
    target.zcxy = null;
    target.yszc = null;
    target.mAppname = null;
    target.xieyi = null;

    // Each anonymous listener captures target, so the listeners are removed to stop the views from
    // calling into the activity or keeping it alive.
    view7f0a0096.setOnClickListener(null);
    view7f0a0096 = null;
    view7f0a04f7.setOnClickListener(null);
    view7f0a04f7 = null;
    view7f0a0507.setOnClickListener(null);
    view7f0a0507 = null;
    view7f0a0551.setOnClickListener(null);
    view7f0a0551 = null;
    view7f0a0550.setOnClickListener(null);
    view7f0a0550 = null;
    view7f0a033e.setOnClickListener(null);
    view7f0a033e = null;
  }
}
