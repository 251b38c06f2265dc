/*
 * Screen where the user turns a typed money amount into points. It loads the points-per-unit rate
 * from the server and keeps a live preview of the points that amount buys in mJifen. After a
 * confirmation dialog it posts the amount as a purchase. getDate's response and the text watcher
 * share pointsPerYuan and compute the preview the same way, so whichever runs last sets mJifen.
 * The refresh layout serves only as a container, with both pull gestures turned off.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.aries.ui.widget.alert.UIAlertDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.http.api.jifenduihuan;
import com.obrorex.daijiaxs.hao.http.api.maifen;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.flyco.roundview.RoundTextView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public final  class ShangchengActivity extends BaseActivity {

    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mMoney)
    EditText mMoney;
    @BindView(R.id.mJifen)
    TextView mJifen;
    @BindView(R.id.btCommit)
    RoundTextView btCommit;
    /**
     * Points given per one unit of money, stored as the server's value turned into text. It stays
     * empty until getDate succeeds, and while it is empty no preview is computed.
     */
    String pointsPerYuan = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        setRefresh();
        // The request is asynchronous, so the watcher below may fire before the rate arrives; that
        // is why getDate repeats the preview calculation itself.
        getDate();
        mMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String money = s.toString();
                if (money==null) {
                    mMoney.setText("1");
                } else if (money.equals("0")) {
                    mMoney.setText("1");
                }
                if (!TextUtils.isEmpty(pointsPerYuan)) {
                    try {
                        int jifenyu = Integer.parseInt(pointsPerYuan);
                        // An empty field counts as 0; for example, a rate of 10 and an amount of 5
                        // give 50. Text that is not an int, including digits beyond int range,
                        // throws and blanks the preview.
                        int money_price = Integer.parseInt(mMoney.getText().toString().isEmpty() ? "0" : mMoney.getText().toString());
                        mJifen.setText(""+jifenyu*money_price);
                    } catch (NumberFormatException e) {
                        mJifen.setText("");
                    }
                }

            }
        });
        btCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty field is rejected here; the amount itself is sent to the server as
                // typed.
                if (TextUtils.isEmpty(mMoney.getText().toString())) {
                    ToastUtils.show("请输入兑换金额");
                    return;
                }
                new UIAlertDialog.DividerIOSBuilder(ShangchengActivity.this)
                        .setBackgroundColor(Color.WHITE)
                        .setTitle("温馨提示")
                        .setMessage("您确定用余额购买吗？")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                EasyHttp.post(ShangchengActivity.this)
                                        .api(new maifen("" + mMoney.getText().toString()))
                                        .request(new HttpCallback<HttpData<maifen.Bean>>(ShangchengActivity.this) {
                                            @Override
                                            public void onSucceed(HttpData<maifen.Bean> result) {
                                                // On success only the server's message is shown; the
                                                // rate and the preview are not reloaded.
                                                ToastUtils.show(result.getMsg());
                                            }
                                        });
                            }
                        })
                        .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true)
                        .create()
                        .show();
            }
        });
    }

    /**
     * Fetches the exchange rate. When the response is marked successful, it stores the rate and
     * refreshes the preview for whatever amount is already in mMoney; otherwise it shows the
     * server message.
     */
    private void getDate() {
        EasyHttp.post(this).api(new jifenduihuan()).request(new HttpCallback<HttpData<jifenduihuan.Bean>>(this) {
            @Override public void onSucceed(HttpData<jifenduihuan.Bean> result) {
                if (result.isSuccess()) {
                    pointsPerYuan = ""+result.getData().getXiao().getYiyuan();
                    if (!TextUtils.isEmpty(pointsPerYuan)) {
                        try {
                            int jifenyu = Integer.parseInt(pointsPerYuan);
                            int money_price = Integer.parseInt(mMoney.getText().toString().isEmpty() ? "0" : mMoney.getText().toString());
                            mJifen.setText(""+jifenyu*money_price);
                        } catch (NumberFormatException e) {
                            mJifen.setText("");
                        }
                    }
                } else {
                    ToastUtils.show(result.getMsg());
                }
            }
        });
    }

    private void setRefresh() {
        // Pull-to-refresh and load-more are both off, so the listeners below matter only if these
        // are turned back on; each just ends the gesture after 1000 ms.
        mRefresh.setEnableRefresh(false);
        mRefresh.setEnableLoadMore(false);
        mRefresh.setEnableHeaderTranslationContent(false);
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mRefresh.finishRefresh(1000);
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mRefresh.finishLoadMore(1000);
            }
        });
    }

    /**
     * Entry point for other screens; it passes an empty Bundle, so no extras are sent.
     */
    public static void open() {ActivityUtils.startActivity(new Bundle(), ShangchengActivity.class);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Title, right-hand link and click handlers are set in onStart, so they are reapplied
        // every time the screen becomes visible.
        setTitle("积分商城");
        setRight("积分规则");
        setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the points rules page; 5 is passed through to H5Activity unchanged.
                H5Activity.open(5,"积分规则");
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return  R.layout.activity_shangcheng;
    }
}
