/*
 * Binds CurrActivity's mBack field to the view with id mBack, and clears it again on unbind.
 */
package com.obrorex.daijiaxs.hao;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;

public class CurrActivity_ViewBinding implements Unbinder {
  private CurrActivity target;

  @UiThread
  public CurrActivity_ViewBinding(CurrActivity target) {
    // Searches the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CurrActivity_ViewBinding(CurrActivity target, View source) {
    this.target = target;

    target.mBack = Utils.findRequiredViewAsType(source, R.id.mBack, "field 'mBack'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
  }
}
