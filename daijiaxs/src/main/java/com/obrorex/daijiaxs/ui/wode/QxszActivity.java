/*
 * Shows a settings screen with two buttons. One opens an in-app web page, identified by a fixed
 * number and a title. The other runs a battery-optimization whitelist helper and then shows an
 * iOS-style dialog asking for auto-start, whose confirm button calls a second helper. The
 * pull-to-refresh layout is set up with both pull gestures disabled. Both dialog fields are
 * dismissed in onDestroy so no dialog outlives the window.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.widget.alert.UIAlertDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.utils.IgnoreBatteryOptimizationUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public final class QxszActivity extends BaseActivity {

    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.btLogout)
    TextView btLogout;
    @BindView(R.id.mQxsz)
    TextView mQxsz;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_qxsz;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        setRefresh();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Title, empty right label and back handler are set in onStart, so they are applied again
        // each time the screen becomes visible; the right click listener does nothing.
        setTitle("权限设置");
        setRight("");
        setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }


    @OnClick({R.id.btLogout, R.id.mQxsz})
    public void onViewClicked(View view) {
        // Both bound buttons arrive here and the view id picks the action; any other id falls
        // through with no effect.
        switch (view.getId()) {
            case R.id.btLogout:

                logoutDlg();
                break;
            case R.id.mQxsz:
                H5Activity.open(-9, "权限设置教程");
                break;
        }
    }

    /**
     * Passed to both whitelist helper calls; onDestroy dismisses it only when it is non-null.
     */
    AlertDialog logoutDialog;

    private Dialog mAutoStartDialog;

    /**
     * The first helper runs at once, then the dialog is built and shown. Each call replaces
     * mAutoStartDialog with a new dialog, so only the most recent one is dismissed in onDestroy.
     */
    void logoutDlg() {
        IgnoreBatteryOptimizationUtils.enterWhiteListSetting2(this, logoutDialog);
        mAutoStartDialog = new UIAlertDialog.DividerIOSBuilder(this)
                .setBackgroundColor(Color.WHITE)
                .setTitle("需要开启 " + getResources().getString(R.string.app_name) + " 自启动")
                .setMessage("核心服务的持续运行需要允许 " + getResources().getString(R.string.app_name) + " 的自启动。\n请点击 确定 ，去相应的设置界面将其打开")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        IgnoreBatteryOptimizationUtils.enterWhiteListSetting3(QxszActivity.this, logoutDialog);
                    }
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create();
        mAutoStartDialog.show();
    }


    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps a still-showing dialog from staying attached to
        // a window that is being torn down.
        if (logoutDialog != null) {
            logoutDialog.dismiss();
        }
        if (mAutoStartDialog != null) {
            mAutoStartDialog.dismiss();
        }
        super.onDestroy();
    }

    private void setRefresh() {
        // With refresh and load-more both disabled, the listeners below only take effect if they
        // are enabled again; each just ends its animation after 1000 ms without loading anything.
        mRefresh.setEnableRefresh(false);//是否启用下拉刷新功能
        mRefresh.setEnableLoadMore(false);//是否启用上拉加载功能
        mRefresh.setEnableHeaderTranslationContent(false);//下拉的时候整体内容是否跟着移动
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mRefresh.finishRefresh(1000);
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mRefresh.finishLoadMore(1000);
            }
        });
    }

    /**
     * Starts the screen with an empty bundle, since this activity reads no extras.
     */
    public static void open() {
        Bundle bundle = new Bundle();
        ActivityUtils.startActivity(bundle, QxszActivity.class);
    }
}
