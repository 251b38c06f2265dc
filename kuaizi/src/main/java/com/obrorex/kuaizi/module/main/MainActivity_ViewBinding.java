/*
 * Binds MainActivity's content container, bottom buttons and indicator views from a root view.
 * Clicks on the four bottom buttons go to onBottomItemClick. The constructor also loads two colour
 * resources into the activity's colorCheck and colorNormal fields. The stored click targets let
 * unbind remove exactly the listeners it set; unbind then nulls the view fields but leaves the two
 * colour ints in place. unbind may run only once.
 */
package com.obrorex.kuaizi.module.main;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrorex.kuaizi.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Held only so unbind can detach its listener, like the other three click-target fields.
   */
  private View btMeClickTarget;

  private View btHomeClickTarget;

  private View btNearClickTarget;

  private View btMsgClickTarget;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    // All four buttons call the same onBottomItemClick, which must branch on the clicked view.
    // btMe and btMsg are cast to ImageView and btHome and btNear to LinearLayout, so a different
    // view type in the layout throws here.
    view = Utils.findRequiredView(source, R.id.btMe, "field 'btMe' and method 'onBottomItemClick'");
    target.btMe = Utils.castView(view, R.id.btMe, "field 'btMe'", ImageView.class);
    btMeClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBottomItemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btHome, "field 'btHome' and method 'onBottomItemClick'");
    target.btHome = Utils.castView(view, R.id.btHome, "field 'btHome'", LinearLayout.class);
    btHomeClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBottomItemClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btNear, "field 'btNear' and method 'onBottomItemClick'");
    target.btNear = Utils.castView(view, R.id.btNear, "field 'btNear'", LinearLayout.class);
    btNearClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBottomItemClick(v);
      }
    });
    // The two indicators are bound as plain Views, with no type cast and no click handler.
    target.homeIndicator = Utils.findRequiredView(source, R.id.v_home_indicator, "field 'homeIndicator'");
    target.nearIndicator = Utils.findRequiredView(source, R.id.v_near_indicator, "field 'nearIndicator'");
    view = Utils.findRequiredView(source, R.id.btMsg, "field 'btMsg' and method 'onBottomItemClick'");
    target.btMsg = Utils.castView(view, R.id.btMsg, "field 'btMsg'", ImageView.class);
    btMsgClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBottomItemClick(v);
      }
    });

    Context context = source.getContext();
    // ContextCompat chooses the getColor call that suits the API level. colorCheck takes
    // colorPrimary and colorNormal takes textSecondColor; as plain ints they need no clearing in
    // unbind.
    target.colorCheck = ContextCompat.getColor(context, R.color.colorPrimary);
    target.colorNormal = ContextCompat.getColor(context, R.color.textSecondColor);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Throws on a second call, so the owner must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.btMe = null;
    target.btHome = null;
    target.btNear = null;
    target.homeIndicator = null;
    target.nearIndicator = null;
    target.btMsg = null;

    // Removing the listeners drops their captured reference to the activity.
    btMeClickTarget.setOnClickListener(null);
    btMeClickTarget = null;
    btHomeClickTarget.setOnClickListener(null);
    btHomeClickTarget = null;
    btNearClickTarget.setOnClickListener(null);
    btNearClickTarget = null;
    btMsgClickTarget.setOnClickListener(null);
    btMsgClickTarget = null;
  }
}
