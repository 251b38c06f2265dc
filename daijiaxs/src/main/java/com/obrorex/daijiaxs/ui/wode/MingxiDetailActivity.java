/*
 * Shows the cost breakdown of one order, opened with the order id, amount and quan as extras.
 * getData posts the id and quan and replaces the shared list with the returned detail rows. It
 * adds up fee and discount rows by their message text, writes a remaining amount to the header and
 * puts an order-total row at the top. The adapter reads the same list by position, so the list
 * must be complete before the adapter is notified.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.adapter.CommonRecyclerAdapter;
import com.obrorex.daijiaxs.hao.adapter.ViewHolder;
import com.obrorex.daijiaxs.hao.http.api.mingxidetail;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.view.ScrollLinearLayoutManager;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单明细
 */
public final class MingxiDetailActivity extends BaseActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    /**
     * list is shared between the adapter and getData, which clears it and refills it in place.
     */
    private CommonRecyclerAdapter recyclerAdapter;
    int page = 1;
    List<mingxidetail.Bean.DataBean.MingxiBean> list = new ArrayList<>();
    @BindView(R.id.mMoney)
    TextView mMoney;
    String money = "0";
String quan="0";
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        no();
        // getExtras() must not be null here, so the screen has to be started through open(), which
        // always supplies a bundle.
        money = getIntent().getExtras().getString("money");
        quan = getIntent().getExtras().getString("quan");
        setRefresh();
        setRecycle();
        getData();
    }

    private void getData() {
        // oid and quan are read from the intent again and not from the fields. The "" + prefix
        // turns a missing extra into the text "null".
        EasyHttp.post(this).api(new mingxidetail("" + getIntent().getExtras().getString("oid"),""+getIntent().getExtras().getString("quan"))).request(new HttpCallback<HttpData<mingxidetail.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<mingxidetail.Bean> result) {

                if (result.isSuccess()) {
                    // The rows are cleared only on success, so a failed reply keeps the previous
                    // rows.
                    list.clear();
                    if (null != result.getData()) {
                        if (null != result.getData().getData()) {
                            if (null != result.getData().getData().getMingxi() && result.getData().getData().getMingxi().size() > 0) {
                                list.addAll(result.getData().getData().getMingxi());
                            }

                        }
                    }
                    //按照金额汇总
                    try {
                        // Rows named "扣除保险" and "官方扣点" add to fuwufei, and rows named "首单优惠返还" add
                        // to yh. Every other row is shown but not summed.
                        double fuwufei = 0;
                        double yh = 0;
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getMsg().equals("扣除保险")) {
                                fuwufei += Double.parseDouble(list.get(i).getMoney());

                            }
                            if (list.get(i).getMsg().equals("官方扣点")) {
                                fuwufei += Double.parseDouble(list.get(i).getMoney());

                            }

                            if (list.get(i).getMsg().equals("首单优惠返还")) {
                                yh += Double.parseDouble(list.get(i).getMoney());

                            }
                        }

                        double zj = 0;
                        // zj adds the summed fees to the reply's smoney field.
                        zj = fuwufei + Double.parseDouble(result.getData().getData().getSmoney());

                        double mm = Double.parseDouble(money);

                        // With money 100, smoney 20, fees 3 and 5, and yh 10: zj is 28, f is 100 -
                        // 28 + 10 = 82, and dd is 100 + 10 = 110.
                        double f = mm - zj + yh;//这里是余额

                        double dd = mm + yh;//这里是总额

String af= baoliuerwei(""+f);
String zz= baoliuerwei(""+dd);

// When the text returned by baoliuerwei ends in ".0" or ".00", it is cast to an int, so "82.00" is
// shown as 82.
if (af.endsWith(".0") || af.endsWith(".00")){
    mMoney.setText(""+(int)Double.parseDouble(af));
}else{
    mMoney.setText(""+af);
}

if (zz.endsWith(".0") || zz.endsWith(".00")){
    // The total row is inserted at index 0 so it appears first. Its third argument is empty.
    list.add(0, new mingxidetail.Bean.DataBean.MingxiBean("订单总金额", "" + (int)Double.parseDouble(zz), ""));
}else{
    list.add(0, new mingxidetail.Bean.DataBean.MingxiBean("订单总金额", "" + zz, ""));

}

                    } catch (Exception e) {
                        // Any exception while summing, such as a money value that will not parse
                        // or a null message, only shows a toast, and the list is still redrawn
                        // below.
                        ToastUtils.show(e.getMessage());
                    }


                    recyclerAdapter.notifyDataSetChanged();


                }

            }
        });

    }


    private void setRecycle() {
        // The inner mMoney is the row's amount view, not the header field of the same name. Rows
        // are read from list by position, not from item.
        recyclerAdapter = new CommonRecyclerAdapter(MingxiDetailActivity.this, list, R.layout.item_mingxidetailxin) {
            private TextView mTitle;
            private TextView mMoney;
            private LinearLayout mBack;

            @Override
            public void convert(ViewHolder holder, Object item, int position) {
                mTitle = (TextView) holder.getView(R.id.mTitle);
                mMoney = (TextView) holder.getView(R.id.mMoney);
                mBack = (LinearLayout) holder.getView(R.id.mBack);

                // An empty amount shows only the unit "元".
                if (!TextUtils.isEmpty(list.get(position).getMoney())) {
                    mMoney.setText("" + list.get(position).getMoney() + "元");
                } else {
                    mMoney.setText("元");
                }

                mTitle.setText(list.get(position).getMsg());
            }
        };
        recyclerView.setLayoutManager(new ScrollLinearLayoutManager(MingxiDetailActivity.this));
        recyclerView.setAdapter(recyclerAdapter);
    }


    private void setRefresh() {
        // Both refresh and load-more are turned off, and the listeners only close the indicator
        // after 1000 ms.
        mRefresh.setEnableRefresh(false);
        mRefresh.setEnableLoadMore(false);
        mRefresh.setEnableHeaderTranslationContent(false);
        //设置Header的主题色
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
     * Puts oid, money and quan into the bundle that onCreate and getData read back.
     */
    public static void open(String oid, String money, String quan) {
        Bundle bundle = new Bundle();
        bundle.putString("oid", oid);
        bundle.putString("money", money);
        bundle.putString("quan", quan);
        ActivityUtils.startActivity(bundle, MingxiDetailActivity.class);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The title and right text are set empty. The left image closes the screen.
        setTitle("");
        setRight("");
        setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    protected int getContentViewId() {

        return R.layout.activity_mxdetail;
    }
}
