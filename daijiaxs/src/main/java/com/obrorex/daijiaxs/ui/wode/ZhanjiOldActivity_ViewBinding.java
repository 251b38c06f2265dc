/*
 * Binds the five views of ZhanjiOldActivity's layout (refresh layout, total and count texts, list
 * and empty-view container) into its fields, and unbind() clears them. Each view is found by id
 * under the root and cast to its field's type, failing when missing or of another type.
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

public final class ZhanjiOldActivity_ViewBinding implements Unbinder {
    private ZhanjiOldActivity target;

    @UiThread
    public ZhanjiOldActivity_ViewBinding(ZhanjiOldActivity target) {
        // Uses the window's decor view as root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZhanjiOldActivity_ViewBinding(ZhanjiOldActivity target, View source) {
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
        ZhanjiOldActivity target = this.target;
        // target acts as the bound flag: after the first unbind() it is null, and any later call
        // throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefresh = null;
        target.tvTotal = null;
        target.rvRecommend = null;
        target.tvCustom = null;
        target.mTTT = null;
    }
}
