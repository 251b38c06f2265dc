/*
 * Binds four views of XiaoduiYaoqingActivity's layout into its fields and clears them again. The
 * constructor looks each view up by id under a root view and casts it to the field's type.
 * unbind() can run at most once, and afterwards the activity's view fields are null.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.hao.view.ZhengImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class XiaoduiYaoqingActivity_ViewBinding implements Unbinder {
    private XiaoduiYaoqingActivity target;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be set
     * before this runs.
     */
    @UiThread
    public XiaoduiYaoqingActivity_ViewBinding(XiaoduiYaoqingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public XiaoduiYaoqingActivity_ViewBinding(XiaoduiYaoqingActivity target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is absent under source or the view is not of the
        // requested type.
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
        target.mPic = Utils.findRequiredViewAsType(source, R.id.mPic, "field 'mPic'", ZhengImageView.class);
        target.mSave = Utils.findRequiredViewAsType(source, R.id.mSave, "field 'mSave'", TextView.class);
        target.mSharePic = Utils.findRequiredViewAsType(source, R.id.mSharePic, "field 'mSharePic'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        XiaoduiYaoqingActivity target = this.target;
        // target doubles as the bound flag: a second unbind() finds null here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefresh = null;
        target.mPic = null;
        target.mSave = null;
        target.mSharePic = null;
    }
}
