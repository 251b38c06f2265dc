package com.obrorex.daijiaxs.hao.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.daijia.event.DengTime;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Waiting card shown while the driver waits for the customer. It shows the waiting time that the
 * order screen posts every second (DengTime); its button reports 0, which asks to end the wait.
 */
public class DengDlg extends CenterPopupView {
    public interface OnCommit {
        void onCommit(int position);
    }

    OnCommit onCommit;
    TextView mTime;

    public DengDlg(Context context) {
        super(context);
    }

    public void setOnCommit(OnCommit onCommit) {
        this.onCommit = onCommit;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dlg_deng;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mTime = findViewById(R.id.mTime);
        findViewById(R.id.mOk).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCommit != null) {
                    onCommit.onCommit(0);
                }
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onDengTime(DengTime event) {
        if (mTime != null) {
            mTime.setText(event.zt);
        }
    }
}
