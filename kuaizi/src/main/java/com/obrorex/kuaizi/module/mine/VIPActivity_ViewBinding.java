/*
 * Binds ten views of VIPActivity's layout to its fields by id under a root view, throwing if any
 * is missing or of the wrong type. unbind, allowed once, nulls those fields again. No listeners
 * are set here; VIPActivity installs its own in onCreate.
 */
package com.obrorex.kuaizi.module.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.kuaizi.R;
import com.haibin.calendarview.CalendarView;
import com.makeramen.roundedimageview.RoundedImageView;

public class VIPActivity_ViewBinding implements Unbinder {
  private VIPActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public VIPActivity_ViewBinding(VIPActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VIPActivity_ViewBinding(VIPActivity target, View source) {
    this.target = target;

    // The layout must hold a RoundedImageView at iv_header and a CalendarView at calendarView, or
    // the typed lookup throws.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", RoundedImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'nickname'", TextView.class);
    target.restDay = Utils.findRequiredViewAsType(source, R.id.tv_rest_day, "field 'restDay'", TextView.class);
    target.flPreYear = Utils.findRequiredViewAsType(source, R.id.fl_double_left, "field 'flPreYear'", FrameLayout.class);
    target.flPreMonth = Utils.findRequiredViewAsType(source, R.id.fl_single_left, "field 'flPreMonth'", FrameLayout.class);
    target.flNextYear = Utils.findRequiredViewAsType(source, R.id.fl_double_right, "field 'flNextYear'", FrameLayout.class);
    target.flNextMonth = Utils.findRequiredViewAsType(source, R.id.fl_single_right, "field 'flNextMonth'", FrameLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.bt_back = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'bt_back'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    VIPActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.nickname = null;
    target.restDay = null;
    target.flPreYear = null;
    target.flPreMonth = null;
    target.flNextYear = null;
    target.flNextMonth = null;
    target.tvDate = null;
    target.calendarView = null;
    target.bt_back = null;
  }
}
