/*
 * Binds the refresh layout, QR image, amount text and query button of ZaixianPayActivity's layout
 * into its fields, and unbind() clears them. Each lookup finds the view by id under the given root
 * and casts it to the field type, failing if the view is absent or of another type.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.hao.view.ZhengImageView;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ZaixianPayActivity_ViewBinding implements Unbinder {
    private ZaixianPayActivity target;

    @UiThread
    public ZaixianPayActivity_ViewBinding(ZaixianPayActivity target) {
        // Defaults the root to the decor view, which holds the activity's content once it has been
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZaixianPayActivity_ViewBinding(ZaixianPayActivity target, View source) {
        this.target = target;

        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
        target.mPic = Utils.findRequiredViewAsType(source, R.id.mPic, "field 'mPic'", ZhengImageView.class);
        target.mMoney = Utils.findRequiredViewAsType(source, R.id.mMoney, "field 'mMoney'", TextView.class);
        target.mChaxun = Utils.findRequiredViewAsType(source, R.id.mChaxun, "field 'mChaxun'", RoundTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZaixianPayActivity target = this.target;
        // A null target marks an already unbound instance, so calling unbind() twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefresh = null;
        target.mPic = null;
        target.mMoney = null;
        target.mChaxun = null;
    }
}
