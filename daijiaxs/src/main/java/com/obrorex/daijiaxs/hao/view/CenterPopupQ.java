/*
 * Shows a centred popup from the dlg_grap_status layout with a single image button. Tapping the
 * button passes 0 to onCommit and closes the popup; if no listener was set, the tap has no effect
 * and the popup stays open.
 */
package com.obrorex.daijiaxs.hao.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.obrorex.daijiaxs.R;
import com.lxj.xpopup.core.CenterPopupView;

public class CenterPopupQ extends CenterPopupView {
    public interface OnCommit {
        void onCommit(int position);
    }

    OnCommit onCommit;

    public OnCommit getOnCommit() {
        return onCommit;
    }

    public void setOnCommit(OnCommit onCommit) {
        this.onCommit = onCommit;
    }

    public CenterPopupQ(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView mOk = findViewById(R.id.mOk);
        mOk.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCommit != null) {
                    // Always 0, because the popup offers only one action.
                    onCommit.onCommit(0);
                    dismiss();
                }
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dlg_grap_status;
    }

    @Override
    protected void onDismiss() {

    }
}
