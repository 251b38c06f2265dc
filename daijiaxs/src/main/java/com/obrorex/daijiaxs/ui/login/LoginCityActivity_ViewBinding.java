/*
 * Finds the code input and the login button under the given root and stores them in
 * LoginCityActivity's fields. unbind clears them once and throws on a second call.
 */
package com.obrorex.daijiaxs.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;

public class LoginCityActivity_ViewBinding implements Unbinder {
  private LoginCityActivity target;

  public LoginCityActivity_ViewBinding(LoginCityActivity target) {
    // The root is the decor view, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginCityActivity_ViewBinding(LoginCityActivity target, View source) {
    this.target = target;

    target.mBianma = Utils.findRequiredViewAsType(source, R.id.mBianma, "field 'mBianma'", EditText.class);
    target.btLogin = Utils.findRequiredViewAsType(source, R.id.btLogin, "field 'btLogin'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginCityActivity target = this.target;
    // target is nulled below, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBianma = null;
    target.btLogin = null;
  }
}
