package com.obrorex.daijiaxs.hao.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.obrorex.daijiaxs.R;

/**
 * Choice of how the customer pays an order, showing the amount due and the customer's balance.
 * Reports the pay style: 1 WeChat, 2 cash, 3 the customer's balance, 4 Alipay.
 */
public class ZhifuDlg extends CenterPopupView {
    public interface OnCommit {
        void onCommit(int id);
    }

    OnCommit onCommit;
    String yue;
    String money;

    public ZhifuDlg(Context context, String yue, String money) {
        super(context);
        this.yue = yue;
        this.money = money;
    }

    public void setOnCommit(OnCommit onCommit) {
        this.onCommit = onCommit;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dlg_zhifu;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.mMoney)).setText("应付金额：" + money + "元");
        ((TextView) findViewById(R.id.mYue)).setText("客户余额：" + yue + "元");
        choice(R.id.mWeixin, 1);
        choice(R.id.mXianjin, 2);
        choice(R.id.mYuezhifu, 3);
        choice(R.id.mZhifubao, 4);
    }

    private void choice(int viewId, final int id) {
        findViewById(viewId).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onCommit != null) {
                    onCommit.onCommit(id);
                }
            }
        });
    }
}
