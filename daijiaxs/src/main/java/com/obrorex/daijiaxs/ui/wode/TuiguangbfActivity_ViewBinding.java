/*
 * Binds mPic, mQiehuan and mRefresh of TuiguangbfActivity by id, looking them up in the window's
 * decor view unless another root is passed. unbind nulls them and may run only once.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorex.daijiaxs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class TuiguangbfActivity_ViewBinding implements Unbinder {
    private TuiguangbfActivity target;

    public TuiguangbfActivity_ViewBinding(TuiguangbfActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TuiguangbfActivity_ViewBinding(TuiguangbfActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the layout or the view there has another
        // type.
        target.mPic = Utils.findRequiredViewAsType(source, R.id.mPic, "field 'mPic'", ImageView.class);
        target.mQiehuan = Utils.findRequiredViewAsType(source, R.id.mQiehuan, "field 'mQiehuan'", TextView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        TuiguangbfActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPic = null;
        target.mQiehuan = null;
        target.mRefresh = null;
    }
}
