/*
 * Confirms cash collection for WaitPayDetailActivity. With a network connection it submits payment
 * with payway 2 and closes the dialog; otherwise it shows a toast and the dialog stays open.
 */
package com.obrorex.kuaizi.module.home;

import android.content.DialogInterface;

import com.obrorex.kuaizi.CoreApp;
import com.obrorex.kuaizi.utils.NetUtil;
import com.obrorex.kuaizi.utils.ToastUtils;
import com.obrorex.kuaizi.view.AlertDlg;

class OfflinePayListener implements AlertDlg.OnClickListener {

    final WaitPayDetailActivity activity;


    OfflinePayListener(WaitPayDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void click(DialogInterface dialog) {
        if (!NetUtil.isNetworkAvailable(CoreApp.getCC())) {
            ToastUtils.getInstance().showTextToast("当前无网络连接，请检查网络设置");
        } else {
            // payment() reads payway when it builds its request, so payway must be set before the
            // call.
            activity.payway = 2;
            activity.payment();
            dialog.dismiss();
        }
    }
}
