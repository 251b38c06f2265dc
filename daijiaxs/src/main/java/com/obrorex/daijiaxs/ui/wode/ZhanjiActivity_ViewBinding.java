/*
 * Binds five views of ZhanjiActivity's layout into its fields and clears them in unbind(): the
 * refresh layout, the total and count texts, the list and the empty-view container. Lookups go by
 * id under the root view and fail when a view is missing or of another type.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ZhanjiActivity_ViewBinding implements Unbinder {
    private ZhanjiActivity target;

    @UiThread
    public ZhanjiActivity_ViewBinding(ZhanjiActivity target) {
        // Uses the decor view as root, so the activity's content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZhanjiActivity_ViewBinding(ZhanjiActivity target, View source) {
        this.target = target;

        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
        target.tvCustom = Utils.findRequiredViewAsType(source, R.id.tv_custom, "field 'tvCustom'", TextView.class);
        target.mTTT = Utils.findRequiredViewAsType(source, R.id.mTTT, "field 'mTTT'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZhanjiActivity target = this.target;
        // A null target means unbind() already ran, so a second call throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefresh = null;
        target.tvTotal = null;
        target.rvRecommend = null;
        target.tvCustom = null;
        target.mTTT = null;
    }
}
