/*
 * Attaches the twelve annotated view fields of SijiDetailActivity to the views with matching ids,
 * and detaches them on unbind. The one-argument constructor searches the window's decor view, so
 * binding must happen after the content view is set. Every lookup is required: a missing id or a
 * view of another class throws at bind time instead of leaving a null field. unbind sets the same
 * twelve fields back to null and clears the target reference.
 */
package com.obrorex.daijiaxs.ui.fujin;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.hao.view.ImageViewPlus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class SijiDetailActivity_ViewBinding implements Unbinder {
  private SijiDetailActivity target;

  @UiThread
  public SijiDetailActivity_ViewBinding(SijiDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lets any view hierarchy be searched. The description string given with each lookup names the
   * field in the error message.
   */
  @UiThread
  public SijiDetailActivity_ViewBinding(SijiDetailActivity target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
    target.mJvli = Utils.findRequiredViewAsType(source, R.id.mJvli, "field 'mJvli'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.mPhone, "field 'mPhone'", TextView.class);
    target.mCall = Utils.findRequiredViewAsType(source, R.id.mCall, "field 'mCall'", ImageView.class);
    target.mZongjia = Utils.findRequiredViewAsType(source, R.id.mZongjia, "field 'mZongjia'", TextView.class);
    target.mNianixan = Utils.findRequiredViewAsType(source, R.id.mNianixan, "field 'mNianixan'", TextView.class);
    target.mZhuangtai = Utils.findRequiredViewAsType(source, R.id.mZhuangtai, "field 'mZhuangtai'", ImageView.class);
    // mTouxiang is looked up as ImageViewPlus, so the layout must declare that class for the type
    // check to pass.
    target.mTouxiang = Utils.findRequiredViewAsType(source, R.id.mTouxiang, "field 'mTouxiang'", ImageViewPlus.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mAll = Utils.findRequiredViewAsType(source, R.id.mAll, "field 'mAll'", LinearLayout.class);
    target.mLphone = Utils.findRequiredViewAsType(source, R.id.mLphone, "field 'mLphone'", LinearLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SijiDetailActivity target = this.target;
    // Guards against unbinding twice: the first call clears target, so a second call finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mJvli = null;
    target.mPhone = null;
    target.mCall = null;
    target.mZongjia = null;
    target.mNianixan = null;
    target.mZhuangtai = null;
    target.mTouxiang = null;
    target.recyclerView = null;
    target.mAll = null;
    target.mLphone = null;
    // Every field is null from this point on, so the views must not be touched after unbind.
    target.mRefresh = null;
  }
}
