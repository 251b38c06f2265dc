/*
 * Binds XiaoduiActivity's view fields from its layout and releases them again. The constructor
 * looks up each field by id and unbind clears them. unbind may run only once: a second call throws
 * IllegalStateException.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class XiaoduiActivity_ViewBinding implements Unbinder {
  private XiaoduiActivity target;

  public XiaoduiActivity_ViewBinding(XiaoduiActivity target) {
    // With no explicit source, the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public XiaoduiActivity_ViewBinding(XiaoduiActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field in the message. A layout missing any of these ids therefore fails at bind time.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.yaoqing = Utils.findRequiredViewAsType(source, R.id.yaoqing, "field 'yaoqing'", LinearLayout.class);
    target.chengyuan = Utils.findRequiredViewAsType(source, R.id.chengyuan, "field 'chengyuan'", LinearLayout.class);
    target.jiangli = Utils.findRequiredViewAsType(source, R.id.jiangli, "field 'jiangli'", LinearLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecycler'", RecyclerView.class);
    target.mCy = Utils.findRequiredViewAsType(source, R.id.mCy, "field 'mCy'", TextView.class);
    target.mJl = Utils.findRequiredViewAsType(source, R.id.mJl, "field 'mJl'", TextView.class);
    target.mLgz = Utils.findRequiredViewAsType(source, R.id.mLgz, "field 'mLgz'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    XiaoduiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before clearing the fields lets the null check above catch a repeated
    // unbind.
    this.target = null;

    target.mRefresh = null;
    target.yaoqing = null;
    target.chengyuan = null;
    target.jiangli = null;
    target.mRecycler = null;
    target.mCy = null;
    target.mJl = null;
    target.mLgz = null;
  }
}
