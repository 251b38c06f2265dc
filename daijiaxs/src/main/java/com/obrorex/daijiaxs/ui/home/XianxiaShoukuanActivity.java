/*
 * Shows the user's stored WeChat or Alipay payment code for an order so the passenger can pay
 * offline, and reports the payment to the server once the user confirms. The intent extras set the
 * code type, the order id, four passthrough values a to d and the amount. onResume reloads both
 * codes from UserCache and redraws the screen, and the two toggles switch between them. The kong
 * flag that all of these maintain decides whether the OK button opens SkmActivity or asks for
 * confirmation and then calls getData. The activity closes itself after a successful submit, on a
 * 205 reply, or when an EventBus message names this order.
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
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.http.api.pay;
import com.obrorex.daijiaxs.hao.http.api.pays;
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

/**
 * 线下收款码
 */
public final class XianxiaShoukuanActivity extends BaseActivity {

    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;

    @BindView(R.id.mBiankuang)
    LinearLayout mBiankuang;
    @BindView(R.id.mPic)
    ImageView mPic;
    @BindView(R.id.mQiehuan)
    TextView mQiehuan;
    @BindView(R.id.mTMon)
    LinearLayout mTMon;
    @BindView(R.id.mMoney)
    TextView mMoney;
    @BindView(R.id.mOk)
    RoundTextView mOk;
    // 1 = 微信收款码, 2 = 支付宝收款码
    int payType = 0;
    /**
     * True while the selected type has no stored code, so the OK button opens SkmActivity instead
     * of confirming. It stays true when the type is neither 1 nor 2, because no branch clears it.
     */
    boolean kong = true;
    /**
     * Code image sources for WeChat and Alipay. They are refreshed from UserCache in every
     * onResume, so a code set in SkmActivity shows when the user returns.
     */
    String wxskm = "";
    String zfbskm = "";
    String oid = "";//订单id

    @Override
    protected int getContentViewId() {
        return R.layout.activity_xianxia;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        // A type other than 1 or 2 matches no branch in onResume or in either toggle. The screen
        // is then never drawn for a code and kong stays true.
        payType = getIntent().getExtras().getInt("type");
        oid = getIntent().getExtras().getString("oid");
        setRefresh();
        // The empty-string default hides the amount row when no amount was passed.
        String ziafu = getIntent().getExtras().getString("zhifu_money", "");
        if (TextUtils.isEmpty(ziafu)) {
            mTMon.setVisibility(View.GONE);
        } else {
            mTMon.setVisibility(View.VISIBLE);
            mMoney.setText(ziafu);
        }

        mQiehuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the type and redraws the screen. If the new type has no code, the zanwu
                // placeholder is shown with no border background (resource 0), and kong is set so
                // OK leads to code setup.
                if (payType == 1) {
                    payType = 2;
                    mQiehuan.setText("支付宝收款码");
                    if (!TextUtils.isEmpty(zfbskm)) {
                        mBiankuang.setBackgroundResource(R.drawable.zhifubao);
                        ImageUtil.loadskm(XianxiaShoukuanActivity.this, zfbskm, mPic);
                        mOk.setText("确认收款");
                        kong = false;
                    } else {
                        mBiankuang.setBackgroundResource(0);
                        ImageUtil.loadskm(XianxiaShoukuanActivity.this, R.mipmap.zanwu, mPic);
                        mOk.setText("前往设置收款码");
                        kong = true;
                    }

                } else if (payType == 2) {
                    payType = 1;
                    mQiehuan.setText("微信收款码");
                    if (!TextUtils.isEmpty(wxskm)) {
                        mBiankuang.setBackgroundResource(R.drawable.weixin);
                        ImageUtil.loadskm(XianxiaShoukuanActivity.this, wxskm, mPic);
                        mOk.setText("确认收款");
                        kong = false;
                    } else {
                        mOk.setText("前往设置收款码");
                        mBiankuang.setBackgroundResource(0);
                        ImageUtil.loadskm(XianxiaShoukuanActivity.this, R.mipmap.zanwu, mPic);
                        kong = true;
                    }
                }

            }
        });
        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no code for the current type there is nothing to confirm, so OK leads to
                // setting one up.
                if (kong) {
                    SkmActivity.open();
                    return;
                }
                AlertDlg dlg = new AlertDlg("确定收款？", "确定", "取消", XianxiaShoukuanActivity.this);
                dlg.setOnYes(new AlertDlg.OnClickListener() {
                    @Override
                    public void click(DialogInterface dlgInterface) {
                        // The network check runs before the button is disabled, so a failed check
                        // leaves OK usable and the dialog open.
                        if (!NetUtil.isNetworkAvailable(XianxiaShoukuanActivity.this)) {
                            ToastUtils.show("当前无网络连接，请检查网络设置");
                            return;
                        }
                        // Disabled so repeated taps cannot submit twice; getData's callbacks
                        // re-enable it after a failure or a non-success reply.
                        mOk.setEnabled(false);
                        getData();
                        dlgInterface.dismiss();
                    }
                });
                dlg.setOnNo(new AlertDlg.OnClickListener() {
                    @Override
                    public void click(DialogInterface dlgInterface) {
                        dlgInterface.dismiss();
                    }
                });
                dlg.show();
            }
        });
    }

    @Subscribe
    public void cancelOrder(String msg) {
        // An exact FINISH_ORDER_ACTIVITY closes the screen whatever the order. The suffixed form
        // carries the order id before @@: "123@@FINISH_ORDER_ACTIVITY1" splits to ["123",
        // "FINISH_ORDER_ACTIVITY1"] and closes the screen only when oid is "123".
        if (msg.equals("FINISH_ORDER_ACTIVITY")) {
            finish();
        } else if (msg.endsWith("FINISH_ORDER_ACTIVITY1")) {
            if (msg.contains("@@")) {
                try {
                    String[] tosend = msg.split("@@");
                    if (oid.equals(tosend[0])) {
                        ToastUtils.show("乘客已支付");
                        finish();
                    }
                } catch (Exception e) {

                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        wxskm = UserCache.getInstance().getWxSkm();
        zfbskm = UserCache.getInstance().getZfbSkm();
        // Runs on first show and after returning from SkmActivity, so the view matches the codes
        // now in the cache. It sets the label, border, image, button text and kong the same way
        // the toggles do, but leaves payType unchanged.
        if (payType == 1) {
            mQiehuan.setText("微信收款码");
            if (!TextUtils.isEmpty(wxskm)) {
                mBiankuang.setBackgroundResource(R.drawable.weixin);
                ImageUtil.loadskm(XianxiaShoukuanActivity.this, wxskm, mPic);
                mOk.setText("确认收款");
                kong = false;
            } else {
                mBiankuang.setBackgroundResource(0);
                ImageUtil.loadskm(XianxiaShoukuanActivity.this, R.mipmap.zanwu, mPic);
                mOk.setText("前往设置收款码");
                kong = true;
            }
        }
        if (payType == 2) {
            mQiehuan.setText("支付宝收款码");
            if (!TextUtils.isEmpty(zfbskm)) {
                mBiankuang.setBackgroundResource(R.drawable.zhifubao);
                ImageUtil.loadskm(XianxiaShoukuanActivity.this, zfbskm, mPic);
                mOk.setText("确认收款");
                kong = false;
            } else {
                mBiankuang.setBackgroundResource(0);
                ImageUtil.loadskm(XianxiaShoukuanActivity.this, R.mipmap.zanwu, mPic);
                mOk.setText("前往设置收款码");
                kong = true;
            }

        }
    }

    private void getData() {
        // The literal text "null" is rejected too, covering an id that became text from a null
        // value.
        if (TextUtils.isEmpty(oid) || oid.equals("null")) {
            ToastUtils.show("订单信息获取失败，请重试");
            finish();
            return;
        }

        // The first argument is always "2". The "" + prefix turns a missing a to d extra into the
        // text "null" rather than passing null, and the last three fields are sent empty.
        EasyHttp.post(this)
                .api(new pays(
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
                        if (data.isSuccess()) {
                            SoundPlayUtils.play(12);
                            ToastUtils.show("提交成功");
                            // Broadcasts the order id with the suffix that cancelOrder parses, so
                            // screens holding this oid can close.
                            EventBus.getDefault().post(oid + "@@FINISH_ORDER_ACTIVITY1");
                            finish();
                        } else {
                            // Code 205 closes the screen like a success, with the broadcast and
                            // finish. The server message is still shown and the button is
                            // re-enabled.
                            if (data.getCode() == 205) {
                                EventBus.getDefault().post(oid + "@@FINISH_ORDER_ACTIVITY1");
                                finish();
                            }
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
    }

    private void setRefresh() {
        // Both gestures are disabled. If either is ever triggered, the listeners below only end
        // its animation one second (1000 ms) later.
        mRefresh.setEnableRefresh(false);
        mRefresh.setEnableLoadMore(false);
        mRefresh.setEnableHeaderTranslationContent(false);
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);
        /**
         * 下拉刷新监听
         */
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mRefresh.finishRefresh(1000);
            }
        });
        /**
         * 上拉加载监听
         */
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mRefresh.finishLoadMore(1000);
            }
        });
    }

    /**
     * @param type 收款码类型
     * @param oid  订单id
     */
    public static void open(int type, String oid, String a, String b, String c, String d, String money) {
        Bundle b1 = new Bundle();
        b1.putInt("type", type);
        b1.putString("oid", oid);
        b1.putString("a", a);
        b1.putString("b", b);
        b1.putString("c", c);
        b1.putString("d", d);
        b1.putString("zhifu_money", money);
        // The config flag picks either this screen or XianxiaShoukuanOldActivity, and both receive
        // the same bundle keys.
        if (Config.shangjiapaidanjifensjtg) {
            ActivityUtils.startActivity(b1, XianxiaShoukuanActivity.class);
        } else {
            ActivityUtils.startActivity(b1, XianxiaShoukuanOldActivity.class);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs every time the activity becomes visible, so the title bar and its listeners are set
        // again on each start.
        setTitle("现金收款");
        setRight("切换");
        setRightImage(R.mipmap.qieh1);
        setRightTextColor(Color.WHITE);
        setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Repeats the mQiehuan toggle, so the title-bar button and the label switch the type in
        // the same way.
        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payType == 1) {
                    payType = 2;
                    mQiehuan.setText("支付宝收款码");
                    if (!TextUtils.isEmpty(zfbskm)) {
                        mBiankuang.setBackgroundResource(R.drawable.zhifubao);
                        ImageUtil.loadskm(XianxiaShoukuanActivity.this, zfbskm, mPic);
                        mOk.setText("确认收款");
                        kong = false;
                    } else {
                        mBiankuang.setBackgroundResource(0);
                        ImageUtil.loadskm(XianxiaShoukuanActivity.this, R.mipmap.zanwu, mPic);
                        mOk.setText("前往设置收款码");
                        kong = true;
                    }

                } else if (payType == 2) {
                    payType = 1;
                    mQiehuan.setText("微信收款码");
                    if (!TextUtils.isEmpty(wxskm)) {
                        mBiankuang.setBackgroundResource(R.drawable.weixin);
                        ImageUtil.loadskm(XianxiaShoukuanActivity.this, wxskm, mPic);
                        mOk.setText("确认收款");
                        kong = false;
                    } else {
                        mOk.setText("前往设置收款码");
                        mBiankuang.setBackgroundResource(0);
                        ImageUtil.loadskm(XianxiaShoukuanActivity.this, R.mipmap.zanwu, mPic);
                        kong = true;
                    }
                }
            }
        });
    }



}
