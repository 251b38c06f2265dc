/*
 * Wires SkmActivity's three views into its fields and sends their clicks to onViewClicked. Each
 * view is looked up by id from the source view, cast to its field type and given a
 * DebouncingOnClickListener. unbind undoes this by clearing the fields and listeners, and it
 * throws if it is called a second time.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;
import com.flyco.roundview.RoundTextView;

public class SkmActivity_ViewBinding implements Unbinder {
  private SkmActivity target;

  private View btCommitView;
  private View mWxView;
  private View mZfbView;

  public SkmActivity_ViewBinding(SkmActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public SkmActivity_ViewBinding(final SkmActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails rather than returning null if the id isn't in the layout, and the
    // message names the field and method involved.
    view = Utils.findRequiredView(source, R.id.btCommit, "field 'btCommit' and method 'onViewClicked'");
    target.btCommit = Utils.castView(view, R.id.btCommit, "field 'btCommit'", RoundTextView.class);
    btCommitView = view;
    // The debouncing wrapper drops a click that arrives too soon after the previous one before
    // calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mWx, "field 'mWx' and method 'onViewClicked'");
    target.mWx = Utils.castView(view, R.id.mWx, "field 'mWx'", ImageView.class);
    mWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mZfb, "field 'mZfb' and method 'onViewClicked'");
    target.mZfb = Utils.castView(view, R.id.mZfb, "field 'mZfb'", ImageView.class);
    mZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SkmActivity target = this.target;
    // target is set to null on the first unbind, so a repeated call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btCommit = null;
    target.mWx = null;
    target.mZfb = null;

    // Detaching the listeners lets the views stop referencing the activity through the anonymous
    // listener classes.
    btCommitView.setOnClickListener(null);
    btCommitView = null;
    mWxView.setOnClickListener(null);
    mWxView = null;
    mZfbView.setOnClickListener(null);
    mZfbView = null;
  }
}
