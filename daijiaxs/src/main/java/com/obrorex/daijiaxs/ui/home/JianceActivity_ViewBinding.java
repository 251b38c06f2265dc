/*
 * Binds JianceActivity's view fields to views found by id in a root view, and clears them again on
 * unbind. The constructor looks up fifteen views: image views, text views and one FrameLayout,
 * each cast to the type its field expects. unbind() nulls the same fields and may run only once
 * per binding.
 */
package com.obrorex.daijiaxs.ui.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;

public final class JianceActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind(), so null means the bindings were already
   * cleared.
   */
  private JianceActivity target;

  public JianceActivity_ViewBinding(JianceActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs; otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public JianceActivity_ViewBinding(JianceActivity target, View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType throws if source has no view with this id or
    // the view is not of the given class, and the quoted field name appears in that error.
    target.ivCircle = Utils.findRequiredViewAsType(source, R.id.ivCircle, "field 'ivCircle'", ImageView.class);
    target.tvCheckResult = Utils.findRequiredViewAsType(source, R.id.tvCheckResult, "field 'tvCheckResult'", TextView.class);
    target.tvNetCheck = Utils.findRequiredViewAsType(source, R.id.tvNetCheck, "field 'tvNetCheck'", TextView.class);
    target.tvLocationCheck = Utils.findRequiredViewAsType(source, R.id.tvLocationCheck, "field 'tvLocationCheck'", TextView.class);
    target.tvLinkCheck = Utils.findRequiredViewAsType(source, R.id.tvLinkCheck, "field 'tvLinkCheck'", TextView.class);
    target.tvSoundCheck = Utils.findRequiredViewAsType(source, R.id.tvSoundCheck, "field 'tvSoundCheck'", TextView.class);
    target.ivNetCheckpic = Utils.findRequiredViewAsType(source, R.id.ivNetCheckpic, "field 'ivNetCheckpic'", ImageView.class);
    target.ivNetCheck = Utils.findRequiredViewAsType(source, R.id.ivNetCheck, "field 'ivNetCheck'", ImageView.class);
    target.ivLocationCheckpic = Utils.findRequiredViewAsType(source, R.id.ivLocationCheckpic, "field 'ivLocationCheckpic'", ImageView.class);
    target.ivLocationCheck = Utils.findRequiredViewAsType(source, R.id.ivLocationCheck, "field 'ivLocationCheck'", ImageView.class);
    target.ivLinkCheckpic = Utils.findRequiredViewAsType(source, R.id.ivLinkCheckpic, "field 'ivLinkCheckpic'", ImageView.class);
    target.ivLinkCheck = Utils.findRequiredViewAsType(source, R.id.ivLinkCheck, "field 'ivLinkCheck'", ImageView.class);
    target.ivSoundCheckpic = Utils.findRequiredViewAsType(source, R.id.ivSoundCheckpic, "field 'ivSoundCheckpic'", ImageView.class);
    target.ivSoundCheck = Utils.findRequiredViewAsType(source, R.id.ivSoundCheck, "field 'ivSoundCheck'", ImageView.class);
    // btStart is bound as a FrameLayout, so the layout element with this id must be a FrameLayout
    // or a subclass of it.
    target.btStart = Utils.findRequiredViewAsType(source, R.id.btStart, "field 'btStart'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    JianceActivity target = this.target;
    // A second unbind() throws instead of returning quietly, which exposes double unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity no longer holds these views, and any later use of the fields
    // sees null.
    target.ivCircle = null;
    target.tvCheckResult = null;
    target.tvNetCheck = null;
    target.tvLocationCheck = null;
    target.tvLinkCheck = null;
    target.tvSoundCheck = null;
    target.ivNetCheckpic = null;
    target.ivNetCheck = null;
    target.ivLocationCheckpic = null;
    target.ivLocationCheck = null;
    target.ivLinkCheckpic = null;
    target.ivLinkCheck = null;
    target.ivSoundCheckpic = null;
    target.ivSoundCheck = null;
    target.btStart = null;
  }
}
