/*
 * Shows a wallet screen: the current balance, a minimum-balance notice and a paged list of balance
 * records filtered by month and by record type. onCreate sets up the refresh layout and adapter,
 * then loads the current month with type 0, while onResume separately reads payment settings that
 * decide whether the mLC row is shown. Every list load goes through getData, which shares page,
 * selectData, currentType, list and listGeneration with the refresh, load-more, type-dialog and
 * month-picker handlers; each handler that starts a fresh list sets page to 1 first. A reply to a
 * superseded first-page request is dropped by comparing generation numbers.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.DateUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.daijia.bean.BalanceTypeResult;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.adapter.CommonRecyclerAdapter;
import com.obrorex.daijiaxs.hao.adapter.ViewHolder;
import com.obrorex.daijiaxs.hao.http.api.gerenzhongxin;
import com.obrorex.daijiaxs.hao.http.api.jine;
import com.obrorex.daijiaxs.hao.http.api.zjmx;
import com.obrorex.daijiaxs.hao.http.api.zjmx1;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.utils.StringUtils;
import com.obrorex.daijiaxs.hao.view.BalanceTypeDlg;
import com.obrorex.daijiaxs.hao.view.ScrollLinearLayoutManager;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public final class QianbaoOldActivity extends BaseActivity {

    /**
     * Record-type id sent with list requests; 0 means all types and makes getData use zjmx1
     * instead of zjmx. Set by the type dialog and reused by refresh, load-more and month changes.
     */
    Integer currentType = 0;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tvLimitDes)
    TextView tvLimitDes;

    /**
     * One-based index of the next list page; load-more increments it before calling getData, and a
     * failed page above 1 is rolled back so the next load-more asks for it again.
     */
    int page = 1;
    /**
     * Bumped whenever a page-1 list request is sent; responses from an older generation are
     * ignored.
     */
    private int listGeneration;
    private CommonRecyclerAdapter recyclerAdapter;
    @BindView(R.id.btTradeType)
    LinearLayout btTradeType;
    @BindView(R.id.mLC)
    LinearLayout mLC;
    @BindView(R.id.btDate)
    LinearLayout btDate;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.tvIncome)
    TextView tvIncome;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.mChong)
    TextView mChong;
    @BindView(R.id.mTi)
    TextView mTi;
    /**
     * Month filter in "yyyy-MM" form, e.g. "2021-03"; sent with every list request and parsed back
     * by the month picker to preselect its wheels.
     */
    String selectData;
    /**
     * Backing rows shared with the adapter: a page-1 reply clears it, every accepted reply appends
     * to it, and the adapter is notified afterwards.
     */
    List<zjmx.Bean.DataBeanX.MingxiBean.DataBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();

        // The adapter must exist before the first getData call, since its reply notifies
        // recyclerAdapter.
        setRefresh();
        setRecycle();
        Date date = new Date();
        // The request value and the label come from the same Date, so the shown month always
        // matches the month sent.
        selectData = DateUtils.formatDate(date, "yyyy-MM");
        tvDate.setText(DateUtils.formatDate(date, "yyyy年MM月"));
        // page is still 1 here, so this first load starts a new generation and its reply clears
        // the list.
        getData(selectData, 0);
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);

        mChong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChongActivity.open();
            }
        });
        mTi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TiActivity.open();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so settings changed while another screen was open are read again
        // on return.
        EasyHttp.post(this)
                .api(new jine())
                .request(new HttpCallback<String>(this) {
                    @Override
                    public void onSucceed(String data) {
                        Log.d("@@@@", data);
                        try {
                            JSONObject json = new JSONObject(data);

                            // The code is compared as the string "200"; any other code shows the
                            // server message and leaves the Config flags and mLC untouched.
                            if (!json.getString("code").equals("200")) {
                                ToastUtils.show(json.getString("msg"));
                                return;
                            }
                            String string = json.getString("data");
                            JSONObject data1 = new JSONObject(string);
                            // The value is unused; the call only makes a missing "jiage" key throw
                            // into the outer catch, which skips all flag updates below.
                            data1.getString("jiage");
                            String aSet = data1.getString("set");
                            JSONObject jsonObject = new JSONObject(aSet);
                            String wxpay = jsonObject.getString("wxpay");
                            String jiajia = jsonObject.getString("jiajia");
                            // Config.zhifubao is true only when "jiajia" is "1"; Config.iswuzhifu
                            // is the inverse of "wxpay" being "1".
                            if (jiajia.equals("1")) {
                                Config.zhifubao  = true;
                            } else {
                                Config.zhifubao  = false;
                            }
                            if (wxpay.equals("1")) {
                                Config.iswuzhifu  = false;
                            } else {
                                Config.iswuzhifu  = true;
                            }
                            // mLC is hidden only when "wxpay" is not "1" and "jiajia" is not "1".
                            if (Config.iswuzhifu  && !Config.zhifubao ) {//都不支持
                                mLC.setVisibility(View.GONE);

                            } else {
                                mLC.setVisibility(View.VISIBLE);
                            }

                            // "alipay" is optional: a missing key leaves ali empty and the
                            // decision above stands. When present, it overrides that decision,
                            // e.g. wxpay "1", jiajia "0", alipay "0" first shows mLC and then
                            // hides it.
                            String ali = "";
                            try {
                                ali = jsonObject.getString("alipay");
                            } catch (Exception e) {

                            }
                            if (!TextUtils.isEmpty(ali)) {

                                if (ali.equals("1") || Config.zhifubao ) {
                                    mLC.setVisibility(View.VISIBLE);
                                } else {
                                    mLC.setVisibility(View.GONE);
                                }
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Sends two independent requests: gerenzhongxin fills the balance and minimum-balance text,
     * and a list request fetches page `page` for the given month. Type 0 uses zjmx1 with no type
     * value, any other type is passed to zjmx. Callers set page before calling.
     */
    private void getData(String date, int type) {

        EasyHttp.post(this)
                .api(new gerenzhongxin())
                .request(new HttpCallback<HttpData<gerenzhongxin.Bean>>(this) {

                    @Override
                    public void onSucceed(HttpData<gerenzhongxin.Bean> data) {
                        if (data.isSuccess()) {


                            // Concatenating with an empty string turns the value into text
                            // whatever its type.
                            tvMoney.setText("" + data.getData().getMember().getMoney());

                            tvLimitDes.setText("⋇ 当余额少于" + data.getData().getMember().getDiyu() + "元时将无法接单");
                        }
                    }

                    @Override
                    public void onFail(Exception e) {


                    }
                });
        // Only first-page loads start a new generation, so a later page still in flight is also
        // dropped after a refresh or filter change. Example: a refresh sends generation 3, the
        // user then picks a type and generation 4 is sent; the late generation-3 reply fails the
        // check and cannot clear or append to the new list.
        if (page == 1) {
            listGeneration++;
        }
        final int generation = listGeneration;
        // Snapshot of page at send time, because page can change before the reply arrives.
        final int requestPage = page;
        if (type == 0) {
            EasyHttp.post(this)
                    .api(new zjmx1(date, page + ""))
                    .request(new HttpCallback<HttpData<zjmx.Bean>>(this) {
                        @Override
                        public void onSucceed(HttpData<zjmx.Bean> data) {
                            if (data.isSuccess() && generation == listGeneration) {
                                if (requestPage == 1) {
                                    // Only a page-1 reply clears, so replies for later pages
                                    // append below the rows already shown.
                                    list.clear();

                                }

                                if (data.getData().getData().getMember() != null) {
                                    // Falls back to "0" when baoti is null, empty or the literal
                                    // text "null".
                                    String baoti = (data.getData().getData().getMember().getBaoti() != null && !data.getData().getData().getMember().getBaoti().equals("null") && !data.getData().getData().getMember().getBaoti().isEmpty()) ? data.getData().getData().getMember().getBaoti() : "0";
                                    tvBalance.setText("余额 ¥" + data.getData().getData().getMember().getMoney() + "  提成收益 ¥" + baoti);

                                }
                                // An exception while reading the record list is swallowed so the
                                // adapter is still notified below.
                                try {
                                    if (data.getData().getData().getMingxi().getData() != null)
                                        list.addAll(data.getData().getData().getMingxi().getData());
                                } catch (Exception e) {

                                }
                                recyclerAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            // The failed page is asked for again by the next load-more.
                            if (requestPage == page && page > 1) {
                                page--;
                            }
                        }
                    });
        } else {
            // Same handling as the type-0 branch; only this request carries the type id.
            EasyHttp.post(this)
                    .api(new zjmx(date, page + "", type + ""))
                    .request(new HttpCallback<HttpData<zjmx.Bean>>(this) {
                        @Override
                        public void onSucceed(HttpData<zjmx.Bean> data) {
                            if (data.isSuccess() && generation == listGeneration) {
                                if (requestPage == 1) {
                                    list.clear();

                                }

                                if (data.getData().getData().getMember() != null) {
                                    String baoti = (data.getData().getData().getMember().getBaoti() != null && !data.getData().getData().getMember().getBaoti().equals("null") && !data.getData().getData().getMember().getBaoti().isEmpty()) ? data.getData().getData().getMember().getBaoti() : "0";
                                    tvBalance.setText("余额 ¥" + data.getData().getData().getMember().getMoney() + "  提成收益 ¥" + baoti);

                                }
                                try {
                                    if (data.getData().getData().getMingxi().getData() != null)
                                        list.addAll(data.getData().getData().getMingxi().getData());
                                } catch (Exception e) {

                                }
                                recyclerAdapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onFail(Exception e) {
                            super.onFail(e);
                            // The failed page is asked for again by the next load-more.
                            if (requestPage == page && page > 1) {
                                page--;
                            }
                        }
                    });
        }
    }

    /**
     * Builds the fixed list of record types for the dialog. The ids are not contiguous, so the
     * chosen dialog index is mapped to its id through result.get(index) rather than used as the
     * type itself.
     */
    void getBalanceTypeList() {
        BalanceTypeResult balanceTypeResult = new BalanceTypeResult();
        balanceTypeResult.setId(0);
        balanceTypeResult.setName("全部");
        balanceTypeResult.setState(null);
        List<BalanceTypeResult> result = new ArrayList<>();
        result.add(balanceTypeResult);
        result.add(new BalanceTypeResult(1, "平台扣费", null));
        result.add(new BalanceTypeResult(2, "保险扣费", null));
        result.add(new BalanceTypeResult(3, "报单提成", null));
        result.add(new BalanceTypeResult(8, "在线充值", null));
        result.add(new BalanceTypeResult(9, "后台充值", null));
        result.add(new BalanceTypeResult(5, "收益提现", null));
        result.add(new BalanceTypeResult(10, "线上支付", null));

        BalanceTypeDlg dlg = new BalanceTypeDlg(this, result);
        dlg.setOnCommit(new BalanceTypeDlg.OnCommit() {
            @Override
            public void onCommit(int index) {
                // Resetting page before getData makes the reload start a new generation and
                // replace the list.
                page = 1;
                tvType.setText(result.get(index).getName());
                currentType = result.get(index).getId();
                getData(selectData, currentType);
            }
        });
        //显示弹窗
        new XPopup.Builder(this)
                .isCenterHorizontal(true)
                .autoDismiss(false)
                .asCustom(dlg)
                .show();
    }

    private void setRecycle() {
        // Rows are read from the list field by position rather than from the passed object, so
        // list must stay the same instance handed to the adapter.
        recyclerAdapter = new CommonRecyclerAdapter(QianbaoOldActivity.this, list, R.layout.item_balance_history) {
            private TextView tvTypes;
            private TextView tvTime;
            private TextView tvAmount;

            @Override
            public void convert(ViewHolder holder, Object o, int position) {
                tvTypes = holder.getView(R.id.tvType);
                tvTime = holder.getView(R.id.tvTime);
                tvAmount = holder.getView(R.id.c);
                tvTypes.setText(StringUtils.nonNullStr(list.get(position).getMsg()));
                // State 1 prefixes the amount with "+", state 2 with "-", and any other state
                // shows the amount as returned.
                if (list.get(position).getState() == 1) {
                    tvAmount.setText("+" + list.get(position).getMoney());
                } else if (list.get(position).getState() == 2) {
                    tvAmount.setText("-" + list.get(position).getMoney());
                } else {
                    tvAmount.setText((list.get(position).getMoney()));
                }

                tvTime.setText(list.get(position).getCreate_time());
            }
        };
        recyclerView.setLayoutManager(new ScrollLinearLayoutManager(QianbaoOldActivity.this));
        recyclerView.setAdapter(recyclerAdapter);
    }

    private void setRefresh() {
        mRefresh.setEnableRefresh(true);

        mRefresh.setEnableLoadMore(true);
        mRefresh.setEnableHeaderTranslationContent(false);
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // The spinner closes after a fixed one-second delay, not when the request
                // finishes.
                mRefresh.finishRefresh(1000);
                page = 1;
                getData(selectData, currentType);
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mRefresh.finishLoadMore(1000);

                // Incremented before the request; the list callback's onFail decrements it again
                // if this page fails.
                page++;
                getData(selectData, currentType);
            }
        });

    }

    /**
     * Reached through the generated binding class, which sends clicks on both views here.
     */
    @OnClick({R.id.btTradeType, R.id.btDate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btDate:
                onYearMonthPicker();


                break;
            case R.id.btTradeType:
                getBalanceTypeList();
                break;
        }
    }

    public void onYearMonthPicker() {

        DatePicker picker = new DatePicker(this, DatePicker.YEAR_MONTH);
        picker.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        picker.setWidth(picker.getScreenWidthPixels());
        picker.setRangeStart(2020, 4, 16);

        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1 for the picker's one-based months.
        picker.setRangeEnd(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, 11);

        SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM");
        Date date = null;
        try {
            // Parses the current filter back into a date so the picker opens on the month already
            // shown.
            date = ft.parse(selectData);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal = Calendar.getInstance();//创建一个日历类对象

        cal.setTime(date);
        picker.setSelectedItem(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1);
        picker.setLabel("", "", "");

        picker.setCancelTextColor(getResources().getColor(R.color.textSecondColor));
        picker.setSubmitTextColor(getResources().getColor(R.color.textSecondColor));
        picker.setTopLineVisible(false);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {
                tvDate.setText(year + "年" + month + "月");
                selectData = (year + "-" + month);
                // Resetting page makes the reload for the new month start a new generation and
                // replace the list.
                page = 1;
                getData(selectData, currentType);
            }
        });
        picker.show();

    }


    @Subscribe
    public void cancelOrder(String event) {
        if (event.equals("FINISH_ORDER_ACTIVITY")) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public static void open() {
        // Started with an empty Bundle; the screen reads no extras.
        ActivityUtils.startActivity(new Bundle(), QianbaoOldActivity.class);
    }

    @Override

    protected void onStart() {
        super.onStart();
        // Runs each time the activity becomes visible; the back image finishes the activity, and
        // the right-side listener does nothing.
        setTitle("我的钱包");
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

    @Override
    protected int getContentViewId() {
        return R.layout.activity_qianbaoold;
    }
}
