/*
 * Assigns CheckActivity's six views from its layout and makes btStart call onStartCheck. btStart
 * has no field in the activity, so the binding keeps only its view in order to detach the listener
 * later. unbind clears every field, and a second call throws. The single-argument constructor
 * searches the activity's window decor view, and each lookup throws if its id is missing.
 */
package com.obrorex.kuaizi.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrorex.kuaizi.R;

public class CheckActivity_ViewBinding implements Unbinder {
  private CheckActivity target;

  private View btStartView;

  public CheckActivity_ViewBinding(CheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckActivity_ViewBinding(final CheckActivity target, View source) {
    this.target = target;

    target.ivCircle = Utils.findRequiredViewAsType(source, R.id.ivCircle, "field 'ivCircle'", ImageView.class);
    target.tvCheckResult = Utils.findRequiredViewAsType(source, R.id.tvCheckResult, "field 'tvCheckResult'", TextView.class);
    target.tvNetCheck = Utils.findRequiredViewAsType(source, R.id.tvNetCheck, "field 'tvNetCheck'", TextView.class);
    target.tvLocationCheck = Utils.findRequiredViewAsType(source, R.id.tvLocationCheck, "field 'tvLocationCheck'", TextView.class);
    target.tvLinkCheck = Utils.findRequiredViewAsType(source, R.id.tvLinkCheck, "field 'tvLinkCheck'", TextView.class);
    target.tvSoundCheck = Utils.findRequiredViewAsType(source, R.id.tvSoundCheck, "field 'tvSoundCheck'", TextView.class);
    View view;
    // The button is required only for its click handler, so its view is kept here rather than in
    // the activity.
    view = Utils.findRequiredView(source, R.id.btStart, "method 'onStartCheck'");
    btStartView = view;
    // The debouncing listener ignores a repeat tap that arrives before the first is handled, so
    // one quick double tap starts only one run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartCheck();
      }
    });
  }

  @Override
  public void unbind() {
    CheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCircle = null;
    target.tvCheckResult = null;
    target.tvNetCheck = null;
    target.tvLocationCheck = null;
    target.tvLinkCheck = null;
    target.tvSoundCheck = null;

    // Detaching the listener drops the button's reference to this binding and the activity it
    // points to.
    btStartView.setOnClickListener(null);
    btStartView = null;
  }
}
