/*
 * Shows a payment QR code and amount for one order, and closes when that order is reported paid.
 * onCreate reads the order id, QR text and amount from the extras that open() writes. The query
 * button calls getData(), which asks the server for the order state, while cancelOrder() listens
 * on the default EventBus for a matching paid notice. Registration happens in onResume and lasts
 * until onDestroy, so notices posted before the first resume are not received.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.http.api.dengpay;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.utils.HClickListener;
import com.obrorex.daijiaxs.hao.utils.ZXingUtils;
import com.obrorex.daijiaxs.hao.view.ZhengImageView;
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

public final class ZaixianPayActivity extends BaseActivity {

    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mPic)
    ZhengImageView mPic;
    @BindView(R.id.mMoney)
    TextView mMoney;
    @BindView(R.id.mChaxun)
    RoundTextView mChaxun;

    String url = "";
    String money = "";
    String oid = "";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();

        setRefresh();

        // These keys must match the ones open() puts in the bundle.
        oid = getIntent().getExtras().getString("oid");
        url = getIntent().getExtras().getString("url");
        money = getIntent().getExtras().getString("money");

        // No QR image is drawn when url is null or empty, and the amount text keeps its layout
        // default when money is empty.
        if (!TextUtils.isEmpty(url)) {
            creatPic();
        }
        if (!TextUtils.isEmpty(money)) {
            mMoney.setText(money + "元");
        }

        mChaxun.setOnClickListener(new HClickListener() {
            @Override
            protected void onHClick(View v) {
                getData();
            }
        });
    }


    @Subscribe
    public void cancelOrder(String state) {
        if (state.endsWith("FINISH_ORDER_ACTIVITY1") && state.contains("@@")) {
            try {
                String[] s = state.split("@@");
                if (oid.equals(s[0])) {
                    ToastUtils.show("乘客已支付");
                    finish();
                }
            } catch (Exception e) {
            }
        }
    }

    void creatPic() {
        // Encodes url as a 247 by 247 pixel QR bitmap.
        Bitmap qr = ZXingUtils.createQRImage(url, 247, 247);
        mPic.setImageBitmap(qr);
    }

    private void getData() {//查询订单是否已完成支付
        EasyHttp.post(this).api(new dengpay(oid)).request(new HttpCallback<HttpData<dengpay.Bean>>(this) {

            @Override
            public void onSucceed(HttpData<dengpay.Bean> result) {
                // The order counts as paid only when its state is exactly "已完成". A null data,
                // order or state shows no toast at all, and an unsuccessful response is ignored.
                if (result.isSuccess()) {
                    if (result.getData() != null && result.getData().getOrder() != null && result.getData().getOrder().getState() != null) {
                        if (!TextUtils.isEmpty(result.getData().getOrder().getState()) && result.getData().getOrder().getState().equals("已完成")) {
                            ToastUtils.show("用户已支付");
                            // Broadcasts before closing so other subscribers can react. This
                            // screen's own cancelOrder also receives it, but it lacks the trailing
                            // "1" and does not match.
                            EventBus.getDefault().post("FINISH_ORDER_ACTIVITY");
                            finish();
                        } else {
                            ToastUtils.show("用户未支付");
                        }
                    }

                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The isRegistered check prevents a second registration when onResume runs again after the
        // screen returns to the foreground.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    private void setRefresh() {
        // Both gestures are off, so the listeners below only close indicators after 1000 ms and
        // never load data.
        mRefresh.setEnableRefresh(false);//是否启用下拉刷新功能
        mRefresh.setEnableLoadMore(false);//是否启用上拉加载功能
        mRefresh.setEnableHeaderTranslationContent(false);//Header是否跟随内容偏移
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);//第一个是背景颜色，第二个是字体颜色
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
     * The three values become the extras onCreate reads under the same keys.
     */
    public static void open(String url, String money, String oid) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("money", money);
        bundle.putString("oid", oid);
        ActivityUtils.startActivity(bundle, ZaixianPayActivity.class);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_zxpay;
    }

    @Override
    protected void onStart() {
        super.onStart();
        setTitle("在线支付");
        // The right text is empty and its click listener does nothing, so the header's right
        // action has no effect here.
        setRight("");
        setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

}
