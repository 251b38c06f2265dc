/*
 * ButterKnife binder that finds each @BindView view of the member-detail activity by id and
 * assigns it to that activity's field. Lookups go through findRequiredViewAsType, which throws if
 * a view is missing or has the wrong type. unbind clears the fields and the target reference.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.hao.view.ImageViewPlus1;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class XiaoduiCyDetailActivity_ViewBinding implements Unbinder {
    private XiaoduiCyDetailActivity target;

    public XiaoduiCyDetailActivity_ViewBinding(XiaoduiCyDetailActivity target) {
        // The single-argument form searches the window's decor view, so the activity's layout must
        // already be set when it runs.
        this(target, target.getWindow().getDecorView());
    }

    public XiaoduiCyDetailActivity_ViewBinding(XiaoduiCyDetailActivity target, View source) {
        this.target = target;

        target.mPic = Utils.findRequiredViewAsType(source, R.id.mPic, "field 'mPic'", ImageViewPlus1.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
        target.mZong = Utils.findRequiredViewAsType(source, R.id.mZong, "field 'mZong'", TextView.class);
        target.mRi = Utils.findRequiredViewAsType(source, R.id.mRi, "field 'mRi'", TextView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
        // The field mRecycler is bound to the view id recyclerView, which differs from the field
        // name.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecycler'", RecyclerView.class);

    }

    @Override
    public void unbind() {
        XiaoduiCyDetailActivity target = this.target;
        // Unbinding works only once; a second call finds target null and throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPic = null;
        target.mName = null;
        target.mZong = null;
        target.mRi = null;
        target.mRefresh = null;
        target.mRecycler = null;
    }
}
