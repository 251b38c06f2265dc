/*
 * Settings screen with two entries. mQxsz opens a tutorial page through NormalInfoActivity1.
 * btLogout calls enterWhiteListSetting2 and then shows a dialog asking the user to let the app
 * start on its own; the dialog's button calls enterWhiteListSetting3. The dialog is kept in a
 * field so onDestroy can dismiss it together with the activity.
 */
package com.obrorex.kuaizi.module.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.widget.alert.UIAlertDialog;
import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.base.ToolbarActivity;
import com.obrorex.kuaizi.utils.IgnoreBatteryOptimizationUtils;

public class QuanxianSettingActivity extends ToolbarActivity {
    @BindView(R.id.btLogout)
    TextView btLogout;
    @BindView(R.id.mQxsz)
    TextView mQxsz;
    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    public String getCenterTitle() {
        return "权限设置";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_qxsetting;
    }



    @OnClick({R.id.btLogout, R.id.mQxsz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btLogout:
                logoutDlg();
                break;
            case R.id.mQxsz:
                //跳转到权限设置教程
                NormalInfoActivity1.start(this, -9,"权限设置教程");

                break;
        }
    }

    AlertDialog as;
    private UIAlertDialog autoStartDlg;
    /**
     * Runs on a btLogout click. Every call builds a new dialog and stores it in autoStartDlg,
     * replacing any earlier reference.
     */
    void logoutDlg() {
        IgnoreBatteryOptimizationUtils.enterWhiteListSetting2(this,as);
        // The title and the message both insert the app_name string resource. The single button is
        // set through setNegativeButton, and the dialog also closes on back or on a touch outside
        // it.
        UIAlertDialog builder = new UIAlertDialog.DividerIOSBuilder(this)
                .setBackgroundColor(Color.WHITE)
                .setTitle("需要开启 " + getResources().getString(R.string.app_name) + " 自启动")
                .setMessage("核心服务的持续运行需要允许 " + getResources().getString(R.string.app_name) + " 的自启动。\n请点击 确定 ，去相应的设置界面将其打开")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //打开自启动设置界面
                        IgnoreBatteryOptimizationUtils.enterWhiteListSetting3(QuanxianSettingActivity.this, as);
                    }
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create();
        autoStartDlg = builder;
        builder.show();
    }
    /**
     * Dismisses any dialogs still held before the teardown, so no dialog window stays attached to
     * a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        if(as!=null) as.dismiss();
        if(autoStartDlg!=null) autoStartDlg.dismiss();
        super.onDestroy();
    }
}
