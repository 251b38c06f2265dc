/*
 * Connects LoginActivity1's annotated fields to views found under a source view. Clicks on the
 * login, code, register, zcxy and yszc views are forwarded to onViewClicked through debouncing
 * listeners. The binding keeps its own references to those five clickable views, so unbind can
 * remove their listeners and clear every bound field. Binding must run after the layout is set,
 * because each lookup requires its view to exist.
 */
package com.obrorex.daijiaxs.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;
import com.flyco.roundview.RoundTextView;

public final class LoginActivity1_ViewBinding implements Unbinder {
  private LoginActivity1 target;

  private View btLoginView;

  private View getCodeView;

  private View tvRegisterView;

  private View zcxyView;

  private View yszcView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public LoginActivity1_ViewBinding(LoginActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity1_ViewBinding(final LoginActivity1 target, View source) {
    this.target = target;

    // Throws when the id is absent or the view has another type; the quoted string names the field
    // in that error.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    target.btForgetPwd = Utils.findRequiredViewAsType(source, R.id.btForgetPwd, "field 'btForgetPwd'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btLogin, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = Utils.castView(view, R.id.btLogin, "field 'btLogin'", RoundTextView.class);
    // Kept so unbind can detach this listener later.
    btLoginView = view;
    // DebouncingOnClickListener ignores a second click arriving in quick succession, which keeps a
    // double tap from sending two login or code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.tv_get_code, "field 'getCode'", RoundTextView.class);
    getCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tv_register' and method 'onViewClicked'");
    target.tv_register = Utils.castView(view, R.id.tv_register, "field 'tv_register'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // zcxy and yszc are routed to onViewClicked, whose switch has no case for them, so their
    // clicks fall into default.
    view = Utils.findRequiredView(source, R.id.zcxy, "field 'zcxy' and method 'onViewClicked'");
    target.zcxy = Utils.castView(view, R.id.zcxy, "field 'zcxy'", TextView.class);
    zcxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.yszc, "field 'yszc' and method 'onViewClicked'");
    target.yszc = Utils.castView(view, R.id.yszc, "field 'yszc'", TextView.class);
    yszcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // mAppname and xieyi are bound without listeners, like btForgetPwd above.
    target.mAppname = Utils.findRequiredViewAsType(source, R.id.mAppname, "field 'mAppname'", TextView.class);
    target.xieyi = Utils.findRequiredViewAsType(source, R.id.xieyi, "field 'xieyi'", LinearLayout.class);
  }

  /**
   * Works only once: a second call throws because target is already null. It clears every bound
   * field on the activity, then detaches and drops the five listener views.
   */
  @Override
  public void unbind() {
    LoginActivity1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.etPwd = null;
    target.btForgetPwd = null;
    target.btLogin = null;
    target.getCode = null;
    target.tv_register = null;
    target.zcxy = null;
    target.yszc = null;
    target.mAppname = null;
    target.xieyi = null;

    btLoginView.setOnClickListener(null);
    btLoginView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    zcxyView.setOnClickListener(null);
    zcxyView = null;
    yszcView.setOnClickListener(null);
    yszcView = null;
  }
}
