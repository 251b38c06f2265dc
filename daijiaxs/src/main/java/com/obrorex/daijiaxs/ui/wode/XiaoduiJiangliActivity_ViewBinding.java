/*
 * ButterKnife binder that finds the reward screen's refresh layout, list and two total labels by
 * id and assigns them to the activity. findRequiredViewAsType throws if an id is missing or the
 * view has the wrong type. unbind clears these fields and the target reference.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class XiaoduiJiangliActivity_ViewBinding implements Unbinder {
    private XiaoduiJiangliActivity target;

    public XiaoduiJiangliActivity_ViewBinding(XiaoduiJiangliActivity target) {
        // Searches the window's decor view, so the layout must be inflated before this constructor
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public XiaoduiJiangliActivity_ViewBinding(XiaoduiJiangliActivity target, View source) {
        this.target = target;

        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecycler'", RecyclerView.class);
        target.mZong = Utils.findRequiredViewAsType(source, R.id.mZong, "field 'mZong'", TextView.class);
        target.mAdd = Utils.findRequiredViewAsType(source, R.id.mAdd, "field 'mAdd'", TextView.class);
    }

    @Override
    public void unbind() {
        XiaoduiJiangliActivity target = this.target;
        // unbind can run once only; a repeated call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefresh = null;
        target.mRecycler = null;
        target.mZong = null;
        target.mAdd = null;
    }
}
