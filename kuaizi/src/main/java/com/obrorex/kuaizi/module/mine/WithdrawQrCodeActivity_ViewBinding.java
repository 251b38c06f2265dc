/*
 * Links WithdrawQrCodeActivity's btUpload field to its layout and fails if the view is missing or
 * is not an ImageView. Taps on it reach onViewClicked through a debouncing listener. unbind may
 * run only once; it clears the field and the listener.
 */
package com.obrorex.kuaizi.module.mine;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrorex.kuaizi.R;

public class WithdrawQrCodeActivity_ViewBinding implements Unbinder {
  private WithdrawQrCodeActivity target;

  /**
   * Kept so that unbind can remove the btUpload click listener.
   */
  private View view7f0a00a8;

  public WithdrawQrCodeActivity_ViewBinding(WithdrawQrCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawQrCodeActivity_ViewBinding(final WithdrawQrCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btUpload, "field 'btUpload' and method 'onViewClicked'");
    target.btUpload = Utils.castView(view, R.id.btUpload, "field 'btUpload'", ImageView.class);
    view7f0a00a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawQrCodeActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btUpload = null;

    view7f0a00a8.setOnClickListener(null);
    view7f0a00a8 = null;
  }
}
