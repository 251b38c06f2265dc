/*
 * Binds MyWalletActivity's three CardView fields and two TextView fields by id from a root view,
 * and routes clicks on the three cards to onViewClicked. For each card it finds the view, casts it
 * into the activity field and keeps the raw view in a private field of its own. That way unbind
 * can remove the click listeners after the activity fields are nulled. The one-argument
 * constructor uses the window's decor view as the root.
 */
package com.obrorex.kuaizi.module.mine;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrorex.kuaizi.R;

public class MyWalletActivity_ViewBinding implements Unbinder {

    private MyWalletActivity target;


    public MyWalletActivity_ViewBinding(MyWalletActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
        this.target = target;


        View view;
        view = Utils.findRequiredView(source, R.id.btRecharge, "field 'btRecharge' and method 'onViewClicked'");
        target.btRecharge = Utils.castView(view, R.id.btRecharge, "field 'btRecharge'", CardView.class);
        btRechargeView = view;
        // The debouncing listener suppresses rapid repeat clicks before it calls onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btCustomServiceRecharge, "field 'btCustomServiceRecharge' and method 'onViewClicked'");
        target.btCustomServiceRecharge = Utils.castView(view, R.id.btCustomServiceRecharge, "field 'btCustomServiceRecharge'", CardView.class);
        btCustomServiceRechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btWithdraw, "field 'btWithdraw' and method 'onViewClicked'");
        target.btWithdraw = Utils.castView(view, R.id.btWithdraw, "field 'btWithdraw'", CardView.class);
        btWithdrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvLimitDes = Utils.findRequiredViewAsType(source, R.id.tvLimitDes, "field 'tvLimitDes'", TextView.class);
    }

    @Override
    public void unbind() {
        MyWalletActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btRecharge = null;
        target.btCustomServiceRecharge = null;
        target.btWithdraw = null;
        target.tvMoney = null;
        target.tvLimitDes = null;

        // Listeners are removed through the saved views, because the activity fields were nulled
        // just above.
        btRechargeView.setOnClickListener(null);
        btRechargeView = null;
        btCustomServiceRechargeView.setOnClickListener(null);
        btCustomServiceRechargeView = null;
        btWithdrawView.setOnClickListener(null);
        btWithdrawView = null;
    }

    /**
     * Raw card views, kept from construction only so that unbind can remove their listeners.
     */
    private View btRechargeView;
    private View btCustomServiceRechargeView;
    private View btWithdrawView;

}
