/*
 * Looks up the activity's four views by id and assigns them to its fields, searching the window's
 * decor view unless another root is given. findRequiredViewAsType fails when an id is absent or
 * its view has another type. unbind nulls the fields and may run only once.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ShangchengActivity_ViewBinding implements Unbinder {
  private ShangchengActivity target;

  public ShangchengActivity_ViewBinding(ShangchengActivity target) {
    // The one-argument form searches the whole window, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ShangchengActivity_ViewBinding(ShangchengActivity target, View source) {
    this.target = target;

    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.mMoney, "field 'mMoney'", EditText.class);
    target.mJifen = Utils.findRequiredViewAsType(source, R.id.mJifen, "field 'mJifen'", TextView.class);
    target.btCommit = Utils.findRequiredViewAsType(source, R.id.btCommit, "field 'btCommit'", RoundTextView.class);
  }

  @Override
  public void unbind() {
    ShangchengActivity target = this.target;
    // Because the first unbind cleared target, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefresh = null;
    target.mMoney = null;
    target.mJifen = null;
    target.btCommit = null;
  }
}
