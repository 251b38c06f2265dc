/*
 * Binds TixianQrCodeActivity's four view fields from its layout and sends clicks on btUpload to
 * the activity's no-argument onViewClicked(), which opens the image picker. btCommit is bound only
 * as a field; its click handling is set in the activity's onCreate. unbind() clears the fields,
 * detaches the one listener added here and throws if called twice.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class TixianQrCodeActivity_ViewBinding implements Unbinder {
  private TixianQrCodeActivity target;

  /**
   * Held so unbind() can remove the click listener from the same view it was attached to.
   */
  private View btUploadView;

  @UiThread
  public TixianQrCodeActivity_ViewBinding(TixianQrCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TixianQrCodeActivity_ViewBinding(final TixianQrCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btUpload, "field 'btUpload' and method 'onViewClicked'");
    target.btUpload = Utils.castView(view, R.id.btUpload, "field 'btUpload'", ImageView.class);
    btUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Required lookups throw if the id is absent from the layout or the view has a different type.
    target.btCommit = Utils.findRequiredViewAsType(source, R.id.btCommit, "field 'btCommit'", RoundTextView.class);
    target.mAll = Utils.findRequiredViewAsType(source, R.id.mAll, "field 'mAll'", RelativeLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TixianQrCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btUpload = null;
    target.btCommit = null;
    target.mAll = null;
    target.mRefresh = null;

    btUploadView.setOnClickListener(null);
    btUploadView = null;
  }
}
