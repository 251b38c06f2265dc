/*
 * Non-cancellable dialog that shows the start time, start address and end address of a
 * RealTimeOrderBean, with one button that leaves the current screens for CurrentOrderActivity.
 * Only the constructor taking the bean fills these fields; the other constructors leave the
 * layout's own text. Width is set when the window attaches, then onCreate binds the data and the
 * button.
 */
package com.obrorex.kuaizi.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.module.home.CurrentOrderActivity;
import com.obrorex.kuaizi.module.order.OrderDetailActivity;
import com.obrorex.kuaizi.response.RealTimeOrderBean;
import com.obrorex.kuaizi.utils.AppManager;
import com.obrorex.kuaizi.utils.StringUtils;

public class GrapSuccessdlg extends Dialog {
    RealTimeOrderBean realTimeOrder;
    Context context;

    public GrapSuccessdlg(Context context, RealTimeOrderBean realTimeOrder) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.realTimeOrder = realTimeOrder;
    }

    public GrapSuccessdlg(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;

    }

    protected GrapSuccessdlg(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable,cancelListener);
        this.context = context;
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Requires the context to be an Activity; the width is the display width less
        // ViewUtil.dip2px(64), centred.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = display.getWidth() - ViewUtil.dip2px(64);
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_grap_status);
        // Back presses and touches outside do not close the dialog, so the button is the only exit
        // this class provides.
        setCancelable(false);
        TextView start_address =findViewById(R.id.tvStartAddress);
        TextView start_time =findViewById(R.id.tvStartTime);
        TextView arr_address =findViewById(R.id.tvEndAddress);
        View btToOrderPage =findViewById(R.id.btToOrderPage);
        if (realTimeOrder!=null) {
            // chufa_time must be non-null; "0" leaves the layout's time text, and any other value
            // must parse as a long of seconds, multiplied by 1000 for milliseconds, so "60"
            // becomes 60000 before formatting.
            if (!realTimeOrder.getChufa_time().equals("0"))
            start_time.setText(OrderDetailActivity.getDateToString(Long.parseLong(realTimeOrder.getChufa_time())*1000,"yyyy-MM-dd HH:mm:ss"));
            start_address.setText(StringUtils.nonNullStr(realTimeOrder.getStart(),"\u5f85\u5b9a"));
            arr_address.setText(StringUtils.nonNullStr(realTimeOrder.getEnd(),"\u5f85\u5b9a"));
        }
        btToOrderPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes whichever Activity AppManager reports as current, opens
                // CurrentOrderActivity from the dialog's context, then has AppManager finish that
                // context Activity too before dismissing.
                AppManager.getAppManager().currentActivity().finish();
                Intent intent1 = new Intent(context, CurrentOrderActivity.class);
                context.startActivity(intent1);
                AppManager.getAppManager().finishActivity((Activity) context);
                dismiss();
            }
        });
    }

}
