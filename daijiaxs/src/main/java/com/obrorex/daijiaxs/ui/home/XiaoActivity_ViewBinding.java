/*
 * Fills XiaoActivity's seven annotated view fields from a view tree and clears them again. Each
 * lookup is required, so a missing id or wrong type makes Butterknife throw during construction.
 */
package com.obrorex.daijiaxs.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class XiaoActivity_ViewBinding implements Unbinder {
  private XiaoActivity target;

  /**
   * Searches the whole window, so the lookups succeed only after the activity's layout has been
   * set.
   */
  public XiaoActivity_ViewBinding(XiaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XiaoActivity_ViewBinding(XiaoActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.feedEt = Utils.findRequiredViewAsType(source, R.id.feed_et, "field 'feedEt'", EditText.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.btCommit = Utils.findRequiredViewAsType(source, R.id.btCommit, "field 'btCommit'", RoundTextView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.mAll = Utils.findRequiredViewAsType(source, R.id.mAll, "field 'mAll'", RelativeLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    XiaoActivity target = this.target;
    // unbind may run only once: target is cleared before the fields, so a second call throws here
    // instead of touching the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.feedEt = null;
    target.textView1 = null;
    target.btCommit = null;
    target.recyclerView1 = null;
    target.mAll = null;
    target.mRefresh = null;
  }
}
