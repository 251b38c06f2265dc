/*
 * Binds QuanxianSettingActivity's two text views and sends clicks on both of them to its
 * onViewClicked. The constructor that takes only the activity searches its decor view. unbind
 * clears the fields and listeners and forgets the target, so calling it a second time throws
 * IllegalStateException.
 */
package com.obrorex.kuaizi.module.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrorex.kuaizi.R;

public class QuanxianSettingActivity_ViewBinding implements Unbinder {
  private QuanxianSettingActivity target;

  private View btLogoutView;
  private View mQxszView;

  @UiThread
  public QuanxianSettingActivity_ViewBinding(QuanxianSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuanxianSettingActivity_ViewBinding(final QuanxianSettingActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws with the quoted field and method names, so the layout must define both
    // views.
    view = Utils.findRequiredView(source, R.id.btLogout, "field 'btLogout' and method 'onViewClicked'");
    target.btLogout = Utils.castView(view, R.id.btLogout, "field 'btLogout'", TextView.class);
    // The view is kept so unbind can remove its listener later.
    btLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mQxsz, "field 'mQxsz' and method 'onViewClicked'");
    target.mQxsz = Utils.castView(view, R.id.mQxsz, "field 'mQxsz'", TextView.class);
    mQxszView = view;
    // Debounced clicks from both views go to the same handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuanxianSettingActivity target = this.target;
    // The first unbind nulls target, so a repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btLogout = null;
    target.mQxsz = null;

    btLogoutView.setOnClickListener(null);
    btLogoutView = null;
    mQxszView.setOnClickListener(null);
    mQxszView = null;
  }
}
