/*
 * Connects XianxiaShoukuanActivity's view fields to the views in its layout and later clears them.
 * The constructor looks up each id under a root view and fails if any view is missing or has the
 * wrong type. unbind sets the fields to null and may run only once.
 */
package com.obrorex.daijiaxs.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class XianxiaShoukuanActivity_ViewBinding implements Unbinder {
    private XianxiaShoukuanActivity target;

    public XianxiaShoukuanActivity_ViewBinding(XianxiaShoukuanActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public XianxiaShoukuanActivity_ViewBinding(XianxiaShoukuanActivity target, View source) {
        this.target = target;

        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
        target.mBiankuang = Utils.findRequiredViewAsType(source, R.id.mBiankuang, "field 'mBiankuang'", LinearLayout.class);
        target.mPic = Utils.findRequiredViewAsType(source, R.id.mPic, "field 'mPic'", ImageView.class);
        target.mQiehuan = Utils.findRequiredViewAsType(source, R.id.mQiehuan, "field 'mQiehuan'", TextView.class);
        target.mTMon = Utils.findRequiredViewAsType(source, R.id.mTMon, "field 'mTMon'", LinearLayout.class);
        target.mMoney = Utils.findRequiredViewAsType(source, R.id.mMoney, "field 'mMoney'", TextView.class);
        target.mOk = Utils.findRequiredViewAsType(source, R.id.mOk, "field 'mOk'", RoundTextView.class);
    }

    @Override
    public void unbind() {
        XianxiaShoukuanActivity target = this.target;
        // The target is cleared before the fields, so a second unbind call throws instead of
        // clearing them again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefresh = null;
        target.mBiankuang = null;
        target.mPic = null;
        target.mQiehuan = null;
        target.mTMon = null;
        target.mMoney = null;
        target.mOk = null;
    }
}
