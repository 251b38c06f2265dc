/*
 * Binds the settings screen's views into fields of a ShezhiActivity and sends clicks on eight of
 * them to its onViewClicked, then undoes both in unbind. The constructor looks up each view by
 * resource id in the source tree. ButterKnife's findRequiredView, castView and
 * findRequiredViewAsType throw if an id is absent or the view has another type, so a layout change
 * without a matching change here fails when binding. Each clickable view is also kept in a private
 * field so unbind can detach its listener. Every listener is a DebouncingOnClickListener, which
 * ButterKnife uses to ignore rapid repeated clicks. unbind can run once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ShezhiActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private ShezhiActivity target;

  /**
   * Kept only so unbind can remove its click listener; the seven view fields below follow the same
   * pattern.
   */
  private View viewBtChangePwd;

  private View viewBtChangePhone;

  private View viewBtAboutUs;

  private View viewBtFeedback;

  private View viewBtLogout;

  private View viewBtQuanxian;

  private View viewBtQuanxianjc;

  private View viewLianxi;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set,
   * otherwise the required lookups throw.
   */
  public ShezhiActivity_ViewBinding(ShezhiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShezhiActivity_ViewBinding(final ShezhiActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, and is used in the exception message
    // if the id is not found.
    view = Utils.findRequiredView(source, R.id.btChangePwd, "field 'btChangePwd' and method 'onViewClicked'");
    target.btChangePwd = Utils.castView(view, R.id.btChangePwd, "field 'btChangePwd'", LinearLayout.class);
    viewBtChangePwd = view;
    // Every listener passes the clicked view to the same onViewClicked, which has to tell the
    // buttons apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btChangePhone, "field 'btChangePhone' and method 'onViewClicked'");
    target.btChangePhone = Utils.castView(view, R.id.btChangePhone, "field 'btChangePhone'", LinearLayout.class);
    viewBtChangePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btAboutUs, "field 'btAboutUs' and method 'onViewClicked'");
    target.btAboutUs = Utils.castView(view, R.id.btAboutUs, "field 'btAboutUs'", LinearLayout.class);
    viewBtAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btFeedback, "field 'btFeedback' and method 'onViewClicked'");
    target.btFeedback = Utils.castView(view, R.id.btFeedback, "field 'btFeedback'", LinearLayout.class);
    viewBtFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btLogout, "field 'btLogout' and method 'onViewClicked'");
    // Logout is cast to TextView, unlike the LinearLayout rows; changing its type in the layout
    // requires changing this cast.
    target.btLogout = Utils.castView(view, R.id.btLogout, "field 'btLogout'", TextView.class);
    viewBtLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // banben gets no listener, so it uses the one-step findRequiredViewAsType and needs no view
    // field for unbind.
    target.banben = Utils.findRequiredViewAsType(source, R.id.banben, "field 'banben'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btQuanxian, "field 'btQuanxian' and method 'onViewClicked'");
    target.btQuanxian = Utils.castView(view, R.id.btQuanxian, "field 'btQuanxian'", LinearLayout.class);
    viewBtQuanxian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btQuanxianjc, "field 'btQuanxianjc' and method 'onViewClicked'");
    target.btQuanxianjc = Utils.castView(view, R.id.btQuanxianjc, "field 'btQuanxianjc'", LinearLayout.class);
    viewBtQuanxianjc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLianxi, "field 'mLianxi' and method 'onViewClicked'");
    target.mLianxi = Utils.castView(view, R.id.mLianxi, "field 'mLianxi'", LinearLayout.class);
    viewLianxi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three views are bound for field access only and get no listeners.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mAll = Utils.findRequiredViewAsType(source, R.id.mAll, "field 'mAll'", RelativeLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShezhiActivity target = this.target;
    // Guards against a second unbind, after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's bound fields read as null, so code that runs after unbind
    // must not touch them.
    target.btChangePwd = null;
    target.btChangePhone = null;
    target.btAboutUs = null;
    target.btFeedback = null;
    target.btLogout = null;
    target.banben = null;
    target.btQuanxian = null;
    target.btQuanxianjc = null;
    target.mLianxi = null;
    target.recyclerView = null;
    target.mAll = null;
    target.mRefresh = null;

    // Listeners are removed before dropping the references because each anonymous listener
    // captures target, so a view that outlives this binding would otherwise still reach the
    // activity.
    viewBtChangePwd.setOnClickListener(null);
    viewBtChangePwd = null;
    viewBtChangePhone.setOnClickListener(null);
    viewBtChangePhone = null;
    viewBtAboutUs.setOnClickListener(null);
    viewBtAboutUs = null;
    viewBtFeedback.setOnClickListener(null);
    viewBtFeedback = null;
    viewBtLogout.setOnClickListener(null);
    viewBtLogout = null;
    viewBtQuanxian.setOnClickListener(null);
    viewBtQuanxian = null;
    viewBtQuanxianjc.setOnClickListener(null);
    viewBtQuanxianjc = null;
    viewLianxi.setOnClickListener(null);
    viewLianxi = null;
  }
}
