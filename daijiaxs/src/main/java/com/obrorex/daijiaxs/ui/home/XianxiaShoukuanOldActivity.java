/*
 * Shows an order's stored payment-code image and lets the driver confirm that payment was
 * collected. open() packs type, oid and four strings a–d into the launch extras. onCreate reads
 * type and oid, shows or hides the amount row from the "zhifu_money" extra, and wires the switch
 * and confirm buttons. onResume reloads wxskm and zfbskm from UserCache and redraws for the
 * current payType, so a code set in SkmActivity appears on return. Confirming sends the pay
 * request in getData, and success posts FINISH_ORDER_ACTIVITY on EventBus, the same event
 * cancelOrder handles to close this screen.
 */
package com.obrorex.daijiaxs.ui.home;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.http.api.pay;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.utils.ImageUtil;
import com.obrorex.daijiaxs.hao.utils.NetUtil;
import com.obrorex.daijiaxs.hao.utils.SoundPlayUtils;
import com.obrorex.daijiaxs.hao.view.AlertDlg;
import com.obrorex.daijiaxs.ui.wode.SkmActivity;
import com.flyco.roundview.RoundTextView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class XianxiaShoukuanOldActivity extends BaseActivity {
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mBiankuang)
    LinearLayout mBiankuang;
    @BindView(R.id.mTMon)
    LinearLayout mTMon;
    @BindView(R.id.mPic)
    ImageView mPic;
    @BindView(R.id.mMoney)
    TextView mMoney;
    @BindView(R.id.mQiehuan)
    TextView mQiehuan;
    @BindView(R.id.mOk)
    RoundTextView mOk;
    /**
     * Selects which code is shown: 1 draws wxskm and 2 draws zfbskm; any other value makes both
     * switch handlers and the onResume redraw do nothing.
     */
    int payType = 0;
    /**
     * True while the selected code string is empty, which makes the confirm button open
     * SkmActivity instead of the confirmation dialog; set on every redraw.
     */
    boolean kong = true;
    /**
     * Image sources handed to ImageUtil.loadskm; both are refreshed from UserCache on each
     * onResume.
     */
    String wxskm = "";
    String zfbskm = "";
    /**
     * Order id sent with the pay request; getData rejects it when empty or when it is the literal
     * text "null".
     */
    String oid = "";

    /**
     * Strings a–d are later sent as the third to sixth pay arguments, each prefixed with "", so a
     * null here is sent as the text "null".
     */
    public static void open(int type, String oid, String a, String b, String c, String d) {
        Bundle b1 = new Bundle();
        b1.putInt("type", type);
        b1.putString("oid", oid);
        b1.putString("a", a);
        b1.putString("b", b);
        b1.putString("c", c);
        b1.putString("d", d);
        ActivityUtils.startActivity(b1, XianxiaShoukuanOldActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        // Extras are read without a null check, so the activity relies on being started with a
        // Bundle as open() does; getInt gives 0 when "type" is absent.
        payType = getIntent().getExtras().getInt("type");
        oid = getIntent().getExtras().getString("oid");
        setRefresh();
        // open() never puts this key, so screens started through open() get the default "" and the
        // amount row is hidden.
        String shouru = getIntent().getExtras().getString("zhifu_money", "");
        if (TextUtils.isEmpty(shouru)) {
            mTMon.setVisibility(View.GONE);
        } else {
            mTMon.setVisibility(View.VISIBLE);
            mMoney.setText(shouru);
        }
        // Flips payType between 1 and 2 and redraws the frame, image, labels and kong; the
        // title-bar right button set in onStart runs the same logic.
        mQiehuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: payType 1 with an empty zfbskm becomes 2, clears the frame background,
                // shows the zanwu placeholder and sets kong true, so the next confirm tap opens
                // SkmActivity.
                if (payType == 1) {//切换到支付宝
                    payType = 2;
                    mQiehuan.setText("支付宝收款码");
                    if (!TextUtils.isEmpty(zfbskm)) {
                        mBiankuang.setBackgroundResource(R.drawable.zhifubao);

                        ImageUtil.loadskm(XianxiaShoukuanOldActivity.this, zfbskm, mPic);

                        mOk.setText("确认收款");
                        kong = false;
                    } else {
                        // Resource id 0 removes the frame background while no code is set.
                        mBiankuang.setBackgroundResource(0);
                        ImageUtil.loadskm(XianxiaShoukuanOldActivity.this, R.mipmap.zanwu, mPic);
                        mOk.setText("前往设置收款码");
                        kong = true;
                    }
                } else if (payType == 2) {
                    payType = 1;
                    mQiehuan.setText("微信收款码");
                    if (!TextUtils.isEmpty(wxskm)) {
                        mBiankuang.setBackgroundResource(R.drawable.weixin);

                        ImageUtil.loadskm(XianxiaShoukuanOldActivity.this, wxskm, mPic);

                        mOk.setText("确认收款");
                        kong = false;
                    } else {
                        mBiankuang.setBackgroundResource(0);
                        ImageUtil.loadskm(XianxiaShoukuanOldActivity.this, R.mipmap.zanwu, mPic);
                        mOk.setText("前往设置收款码");
                        kong = true;
                    }
                }
            }
        });
        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No code set yet: go to the setup screen; onResume redraws when the user comes
                // back.
                if (kong) {
                    SkmActivity.open();
                } else {
                    AlertDlg dlg = new AlertDlg("确定收款？", "确定", "取消", XianxiaShoukuanOldActivity.this);
                    dlg.setOnYes(new AlertDlg.OnClickListener() {
                        @Override
                        public void click(DialogInterface dialog) {
                            // Checked before disabling the button, so without network the button
                            // stays usable and the dialog stays open.
                            if (!NetUtil.isNetworkAvailable(XianxiaShoukuanOldActivity.this)) {
                                ToastUtils.show("当前无网络连接，请检查网络设置");
                                return;
                            }
                            // The button is re-enabled only on getData's server-error and failure
                            // paths; on success the activity finishes instead.
                            mOk.setEnabled(false);//防多次点击
                            getData();
                            dialog.dismiss();
                        }
                    });
                    dlg.setOnNo(new AlertDlg.OnClickListener() {
                        @Override
                        public void click(DialogInterface dialog) {
                            dialog.dismiss();
                        }
                    });
                    dlg.show();
                }
            }
        });
    }

    /**
     * Receives every String posted on the default bus; only FINISH_ORDER_ACTIVITY closes the
     * screen.
     */
    @Subscribe
    public void cancelOrder(String event) {
        if (event.equals("FINISH_ORDER_ACTIVITY")) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume so a code saved elsewhere, for example in SkmActivity, is shown
        // at once.
        wxskm = UserCache.getInstance().getWxSkm();
        zfbskm = UserCache.getInstance().getZfbSkm();
        if (payType == 1) {
            mQiehuan.setText("微信收款码");
            if (!TextUtils.isEmpty(wxskm)) {
                mBiankuang.setBackgroundResource(R.drawable.weixin);

                ImageUtil.loadskm(XianxiaShoukuanOldActivity.this, wxskm, mPic);

                mOk.setText("确认收款");
                kong = false;
            } else {
                mBiankuang.setBackgroundResource(0);
                ImageUtil.loadskm(XianxiaShoukuanOldActivity.this, R.mipmap.zanwu, mPic);
                mOk.setText("前往设置收款码");
                kong = true;
            }
        }
        // A separate if rather than else; payType holds one value at a time, so at most one branch
        // runs.
        if (payType == 2) {
            mQiehuan.setText("支付宝收款码");
            if (!TextUtils.isEmpty(zfbskm)) {
                mBiankuang.setBackgroundResource(R.drawable.zhifubao);

                ImageUtil.loadskm(XianxiaShoukuanOldActivity.this, zfbskm, mPic);

                mOk.setText("确认收款");
                kong = false;
            } else {
                mBiankuang.setBackgroundResource(0);
                ImageUtil.loadskm(XianxiaShoukuanOldActivity.this, R.mipmap.zanwu, mPic);
                mOk.setText("前往设置收款码");
                kong = true;
            }
        }
    }

    /**
     * Sends the pay request with "2" as the first argument, the order id, extras a–d, and three
     * empty strings; an invalid oid closes the screen without any request.
     */
    private void getData() {
        if (!TextUtils.isEmpty(oid) && !oid.equals("null")) {
            EasyHttp.post(this)
                    .api(new pay(
                            "2",
                            oid,
                            "" + getIntent().getExtras().getString("a"),
                            "" + getIntent().getExtras().getString("b"),
                            "" + getIntent().getExtras().getString("c"),
                            "" + getIntent().getExtras().getString("d"),
                            "",
                            "",
                            ""
                    ))
                    .request(new HttpCallback<HttpData<pay.Bean>>(this) {
                        @Override
                        public void onSucceed(HttpData<pay.Bean> data) {
                            // A response can arrive with a failure flag; then the server message
                            // is shown and the button is re-enabled for another try.
                            if (data.isSuccess()) {
                                SoundPlayUtils.play(12);
                                ToastUtils.show("提交成功");
                                // Posted before finish so other subscribers to this event close as
                                // well.
                                EventBus.getDefault().post("FINISH_ORDER_ACTIVITY");
                                finish();
                            } else {
                                ToastUtils.show(data.getMsg());
                                mOk.setEnabled(true);
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            ToastUtils.show(e.getMessage());
                            mOk.setEnabled(true);
                        }
                    });
        } else {
            ToastUtils.show("订单信息获取失败，请重试");
            finish();
        }
    }

    /**
     * Pull-to-refresh and load-more are both switched off; if either fires anyway, its listener
     * just ends the animation after 1000 ms.
     */
    private void setRefresh() {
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
     * Sets up the title bar on every start; the left image closes the screen and the right button
     * switches codes like mQiehuan.
     */
    @Override
    protected void onStart() {
        super.onStart();
        setTitle("现金收款");
        setRight("切换");
        setRightImage(R.mipmap.qieh1);
        setRightTextColor(Color.WHITE);
        setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (payType == 1) {//切换到支付宝
                    payType = 2;
                    mQiehuan.setText("支付宝收款码");
                    if (!TextUtils.isEmpty(zfbskm)) {
                        mBiankuang.setBackgroundResource(R.drawable.zhifubao);

                        ImageUtil.loadskm(XianxiaShoukuanOldActivity.this, zfbskm, mPic);

                        mOk.setText("确认收款");
                        kong = false;
                    } else {
                        mBiankuang.setBackgroundResource(0);
                        ImageUtil.loadskm(XianxiaShoukuanOldActivity.this, R.mipmap.zanwu, mPic);
                        mOk.setText("前往设置收款码");
                        kong = true;
                    }
                } else if (payType == 2) {
                    payType = 1;
                    mQiehuan.setText("微信收款码");
                    if (!TextUtils.isEmpty(wxskm)) {
                        mBiankuang.setBackgroundResource(R.drawable.weixin);

                        ImageUtil.loadskm(XianxiaShoukuanOldActivity.this, wxskm, mPic);

                        mOk.setText("确认收款");
                        kong = false;
                    } else {
                        mBiankuang.setBackgroundResource(0);
                        ImageUtil.loadskm(XianxiaShoukuanOldActivity.this, R.mipmap.zanwu, mPic);
                        mOk.setText("前往设置收款码");
                        kong = true;
                    }
                }
            }
        });
    }

    /**
     * Layout that BaseActivity presumably inflates and that the ViewBinding ids refer to.
     */
    @Override
    protected int getContentViewId() {
        return R.layout.activity_xianxiaold;
    }
}
