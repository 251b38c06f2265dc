/*
 * Connects DuihuanActivity's view fields to the views in its layout. The constructor looks up each
 * id under a root view and casts it to the field's type, and it fails if a view is missing or of
 * another type. unbind sets every field back to null. The binding must be created after the layout
 * is set, and it can be unbound only once.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class DuihuanActivity_ViewBinding implements Unbinder {
    private DuihuanActivity target;

    /**
     * Uses the window's decor view as the root, so any view in the activity's content can be
     * found.
     */
    public DuihuanActivity_ViewBinding(DuihuanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DuihuanActivity_ViewBinding(DuihuanActivity target, View source) {
        this.target = target;

        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
        target.mJifen = Utils.findRequiredViewAsType(source, R.id.mJifen, "field 'mJifen'", TextView.class);
        target.btXingji = Utils.findRequiredViewAsType(source, R.id.btXingji, "field 'btXingji'", RoundTextView.class);
        target.btHuangguan = Utils.findRequiredViewAsType(source, R.id.btHuangguan, "field 'btHuangguan'", RoundTextView.class);
        target.tvXingji = Utils.findRequiredViewAsType(source, R.id.tvXingji, "field 'tvXingji'", TextView.class);
        target.tvhuangguan = Utils.findRequiredViewAsType(source, R.id.tvhuangguan, "field 'tvhuangguan'", TextView.class);
        target.mXingji = Utils.findRequiredViewAsType(source, R.id.mXingji, "field 'mXingji'", TextView.class);
        target.mAll = Utils.findRequiredViewAsType(source, R.id.mAll, "field 'mAll'", RelativeLayout.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", WebView.class);
    }

    @Override
    public void unbind() {
        DuihuanActivity target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as used before the fields are released.
        this.target = null;

        target.mRefresh = null;
        target.mJifen = null;
        target.btXingji = null;
        target.btHuangguan = null;
        target.tvXingji = null;
        target.tvhuangguan = null;
        target.mXingji = null;
        target.mAll = null;
        target.tvContent = null;
    }
}
