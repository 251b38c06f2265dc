/*
 * Connects FeedBackActivity's content, contact and commit views from its layout and routes commit
 * clicks to onViewClicked. unbind() clears the fields and the listener, and may run only once.
 */
package com.obrorex.kuaizi.module.mine.setting;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrorex.kuaizi.R;
import com.flyco.roundview.RoundTextView;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View btCommitView;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // With no explicit root, lookups search the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type makes this throw; the quoted text names the field in the
    // error.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.etContact, "field 'etContact'", EditText.class);
    // The commit view is kept in btCommitView so unbind() can detach its listener.
    view = Utils.findRequiredView(source, R.id.btCommit, "field 'btCommit' and method 'onViewClicked'");
    target.btCommit = Utils.castView(view, R.id.btCommit, "field 'btCommit'", RoundTextView.class);
    btCommitView = view;
    // Debouncing drops a click that closely follows another, so a quick double tap sends one
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // A second unbind() call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.etContact = null;
    target.btCommit = null;

    btCommitView.setOnClickListener(null);
    btCommitView = null;
  }
}
