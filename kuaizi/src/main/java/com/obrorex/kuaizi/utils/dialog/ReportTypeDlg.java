/*
 * Shows a full-width dialog anchored to the screen bottom that lists report types fetched from the
 * server and hands the tapped one to a listener. onCreate inflates the layout, attaches the
 * adapter and calls getData. getData sends uid, token and city from UserCache and, on success,
 * appends the list under the "form" key to the adapter. A tapped row calls
 * OnItemSelectListener.onSelect and then dismisses the dialog.
 */
package com.obrorex.kuaizi.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.base.adapter2.BaseAdapter;
import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.net.Api;
import com.obrorex.kuaizi.net.CoreObserve;
import com.obrorex.kuaizi.response.BaseResponse;
import com.obrorex.kuaizi.response.ReportTypeResult;
import com.obrorex.kuaizi.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class ReportTypeDlg extends Dialog {
    Context context;

    public ReportTypeDlg(Context ctx) {
        // Uses the MyDialog theme; the second constructor lets the caller choose the theme
        // instead.
        super(ctx, R.style.MyDialog);
        context = ctx;
    }

    /**
     * Both constructors store context. onAttachedToWindow casts it to Activity,
     * and onCreate uses it for the layout manager.
     */
    public ReportTypeDlg(Context ctx, int themeStyle) {
        super(ctx, themeStyle);
        context = ctx;
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The dialog must be constructed with an Activity, since this cast throws
        // ClassCastException for any other Context.
        Activity context = (Activity) this.context;
        Display d = context.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值

        p.width = d.getWidth(); //宽度设置为屏幕
        p.gravity = Gravity.BOTTOM; //显示在底部

        // The changed width and gravity only take effect once the params are written back to the
        // window.
        getWindow().setAttributes(p);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_report_type);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is a field initialised with the instance, so it exists here but stays empty
        // until getData's response arrives.
        recyclerView.setAdapter(typeAdapter);

        getData();
    }
    BaseAdapter typeAdapter = new BaseAdapter<ReportTypeResult>(R.layout.item_report_type) {
        @Override
        protected void convert(BaseViewHolder helper, ReportTypeResult item) {
            super.convert(helper, item);
            helper.setText(R.id.tvTypeName, item.getName());
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener a tap does nothing and the dialog stays open.
                    if (onItemSelectListener != null) {
                        onItemSelectListener.onSelect(item);
                        dismiss();
                    }
                }
            });
        }
    };

    void getData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", UserCache.getInstance().getUid());
        params.put("token", UserCache.getInstance().getToken());
        params.put("city", UserCache.getInstance().getCity());
        // The request runs on an IO thread and its callbacks run on the main thread, so success
        // can update the adapter directly.
        Api.service().getReportType(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<BaseResponse<HashMap<String, List<ReportTypeResult>>>>() {
                    @Override
                    public void success(BaseResponse<HashMap<String, List<ReportTypeResult>>> result) {
                        if (result.isSuccess()) {
                            // Rows are appended rather than replaced, and only the list stored
                            // under "form" is used.
                            typeAdapter.getData().addAll(result.getData().get("form"));
                            typeAdapter.notifyDataSetChanged();
                        } else {
                            // A server-side failure shows the response message as a short toast.
                            ToastUtils.toast(result.getMsg());
                        }
                    }

                    @Override
                    public void fail(Throwable e) {

                    }
                });
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {

        super.onActionModeStarted(mode);

    }

    public interface OnItemSelectListener {
        void onSelect(ReportTypeResult typeResult);
    }

    OnItemSelectListener onItemSelectListener;

    /**
     * The listener is read at click time, not at bind time, so it only has to be set before the
     * user taps a row.
     */
    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }


}
