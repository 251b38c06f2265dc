package com.obrorex.daijiaxs.hao.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.daijia.base.BaseDialog;
import com.obrorex.daijiaxs.hao.adapter.BaseAdapter;

import java.util.ArrayList;

/**
 * One dialog that shows different contents in turn: the recent phone numbers to pick from, or the
 * transfer-success notice.
 */
public class DialogUi extends BaseDialog {

    private final Context ctx;

    public DialogUi(Context context) {
        super(context);
        ctx = context;
    }

    public interface ChooseCallback<T> {
        void choose(T t);
    }

    public interface OnSuccessViewClick {
        void click();
    }

    /**
     * Lists the numbers at the bottom; tapping one hands it to the callback, then closes the
     * dialog.
     */
    public void showRecentCallLog(ArrayList<String> phones, final ChooseCallback<String> chooseCallback) {
        View v = LayoutInflater.from(ctx).inflate(R.layout.dialog_recent_call, null);
        // Replacing the window content lets one DialogUi show its layouts in turn.
        window.setContentView(v);
        window.setGravity(Gravity.BOTTOM);
        show();
        RecyclerView rv = v.findViewById(R.id.rv_call_log);
        rv.setLayoutManager(new LinearLayoutManager(ctx));
        BaseAdapter<String> adapter = new BaseAdapter<String>(ctx) {
            @Override
            public void bindViewData(BaseViewHolder holder, final String phone, int position) {
                holder.setText(R.id.tv_call_log, phone);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        chooseCallback.choose(phone);
                        dismiss();
                    }
                });
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_call_log;
            }
        };
        adapter.setList(phones);
        rv.setAdapter(adapter);
    }

    /**
     * Centred notice that back can't close; a tap goes to the callback, which closes it.
     */
    public void showTransferSuccessView(final OnSuccessViewClick onSuccessViewClick) {
        View v = LayoutInflater.from(ctx).inflate(R.layout.dialog_transfer_success, null);
        window.setContentView(v);
        window.setGravity(Gravity.CENTER);
        setCancelable(false);
        show();
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSuccessViewClick.click();
            }
        });
    }
}
