/*
 * Wires the settings screen's views into SettingActivity. The constructor looks up each required
 * view under a root view and stores it in the activity's fields. For nine clickable views it
 * installs a debouncing listener that forwards to target.onViewClicked with the clicked view.
 * Those nine views are also kept in this object's own fields so unbind can detach their listeners
 * later. banben, xieyi and tvCenterTitle are bound without listeners. unbind may run once after
 * construction; it nulls the activity's fields and listeners and drops its own references.
 */
package com.obrorex.kuaizi.module.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrorex.kuaizi.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null also marks the bindings as already
   * cleared.
   */
  private SettingActivity target;

  /**
   * Each view field below keeps a clickable view found in the constructor so unbind can remove its
   * listener; they are written only in the constructor and nulled in unbind.
   */
  private View view7f0a006a;

  private View view7f0a0069;

  private View view7f0a0064;

  private View view7f0a0075;

  private View view7f0a0081;

  private View view7f0a0091;

  private View view7f0a0092;

  private View view7f0a00c1;

  private View view7f0a00c2;

  /**
   * Uses the activity window's decor view as the search root, so every bound id must exist
   * somewhere in the window hierarchy; call this only after the content view is set.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each view by id under source. findRequiredView throws if an id is missing, using the
   * quoted description to name the field, and castView throws if the view is not the declared
   * widget type. target is final because each anonymous listener captures it.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btChangePwd, "field 'btChangePwd' and method 'onViewClicked'");
    target.btChangePwd = Utils.castView(view, R.id.btChangePwd, "field 'btChangePwd'", LinearLayout.class);
    view7f0a006a = view;
    // The debouncing listener ignores a repeat click that arrives before the previous click has
    // been processed. It then hands the view to the one shared handler, which must tell the
    // buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btChangePhone, "field 'btChangePhone' and method 'onViewClicked'");
    target.btChangePhone = Utils.castView(view, R.id.btChangePhone, "field 'btChangePhone'", LinearLayout.class);
    view7f0a0069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btAboutUs, "field 'btAboutUs' and method 'onViewClicked'");
    target.btAboutUs = Utils.castView(view, R.id.btAboutUs, "field 'btAboutUs'", LinearLayout.class);
    view7f0a0064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btFeedback, "field 'btFeedback' and method 'onViewClicked'");
    target.btFeedback = Utils.castView(view, R.id.btFeedback, "field 'btFeedback'", LinearLayout.class);
    view7f0a0075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btLogout, "field 'btLogout' and method 'onViewClicked'");
    // btLogout is bound as a TextView, while the other clickable views are LinearLayouts; changing
    // its widget type in the layout makes this cast throw.
    target.btLogout = Utils.castView(view, R.id.btLogout, "field 'btLogout'", TextView.class);
    view7f0a0081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound without a click listener, so it has no view field here and unbind only nulls the
    // activity's field.
    target.banben = Utils.findRequiredViewAsType(source, R.id.banben, "field 'banben'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btQuanxian, "field 'btQuanxian' and method 'onViewClicked'");
    target.btQuanxian = Utils.castView(view, R.id.btQuanxian, "field 'btQuanxian'", LinearLayout.class);
    view7f0a0091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btQuanxianjc, "field 'btQuanxianjc' and method 'onViewClicked'");
    target.btQuanxianjc = Utils.castView(view, R.id.btQuanxianjc, "field 'btQuanxianjc'", LinearLayout.class);
    view7f0a0092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btxy, "field 'btxy' and method 'onViewClicked'");
    target.btxy = Utils.castView(view, R.id.btxy, "field 'btxy'", LinearLayout.class);
    view7f0a00c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btzc, "field 'btzc' and method 'onViewClicked'");
    target.btzc = Utils.castView(view, R.id.btzc, "field 'btzc'", LinearLayout.class);
    view7f0a00c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.xieyi = Utils.findRequiredViewAsType(source, R.id.xieyi, "field 'xieyi'", LinearLayout.class);
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tvCenterTitle, "field 'tvCenterTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second call throws. target is cleared before any other step so that the guard catches
    // every later call.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views bound in the constructor.
    target.btChangePwd = null;
    target.btChangePhone = null;
    target.btAboutUs = null;
    target.btFeedback = null;
    target.btLogout = null;
    target.banben = null;
    target.btQuanxian = null;
    target.btQuanxianjc = null;
    target.btxy = null;
    target.btzc = null;
    target.xieyi = null;
    target.tvCenterTitle = null;

    // Each anonymous listener holds the activity, so removing them stops the views from keeping
    // the activity reachable.
    view7f0a006a.setOnClickListener(null);
    view7f0a006a = null;
    view7f0a0069.setOnClickListener(null);
    view7f0a0069 = null;
    view7f0a0064.setOnClickListener(null);
    view7f0a0064 = null;
    view7f0a0075.setOnClickListener(null);
    view7f0a0075 = null;
    view7f0a0081.setOnClickListener(null);
    view7f0a0081 = null;
    view7f0a0091.setOnClickListener(null);
    view7f0a0091 = null;
    view7f0a0092.setOnClickListener(null);
    view7f0a0092 = null;
    view7f0a00c1.setOnClickListener(null);
    view7f0a00c1 = null;
    view7f0a00c2.setOnClickListener(null);
    view7f0a00c2 = null;
  }
}
