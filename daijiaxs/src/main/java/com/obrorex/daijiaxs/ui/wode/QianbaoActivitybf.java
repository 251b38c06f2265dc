/*
 * Shows the wallet screen: the current balance, the minimum balance needed to take orders, and a
 * paged history of balance changes filtered by month and by change type. onCreate builds the list
 * adapter and refresh listeners, selects the current month and calls getData, which sends one
 * request for the balance and one for a page of history. The fields page, querySeq, selectData,
 * currentType and list are shared by the month picker, the type dialog, pull-to-refresh and
 * load-more; every filter change resets page to 1 before calling getData. onResume separately
 * fetches payment settings that decide whether mLC is shown.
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


public final class QianbaoActivitybf extends BaseActivity  {


    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tvLimitDes)
    TextView tvLimitDes;

    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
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

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * 0 means all types and selects the zjmx1 request, which sends no type; any other value is an
     * id from getBalanceTypeList and is sent as the type string.
     */
    Integer currentType = 0;
    /**
     * One-based page number for the next history request: reset to 1 by refresh and by every
     * filter change, raised by one on load-more.
     */
    int page = 1;
    /**
     * Counts page-1 queries; a history callback whose captured value no longer matches drops its
     * response.
     */
    int querySeq = 0;
    private CommonRecyclerAdapter recyclerAdapter;
    /**
     * Backing rows for recyclerAdapter, which reads them by position, so each change here is
     * followed by notifyDataSetChanged.
     */
    List<zjmx.Bean.DataBeanX.MingxiBean.DataBean> list = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_qianbaobf;
    }

    @Override
    protected void onStart() {
        super.onStart();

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

    /**
     * Month filter in "yyyy-MM" form, sent with every history request and parsed back with that
     * pattern by onYearMonthPicker.
     */
    String selectData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        // setRefresh and setRecycle run before getData so that recyclerAdapter exists when the
        // first history response calls notifyDataSetChanged.
        setRefresh();
        setRecycle();
        Date date = new Date();
        selectData = DateUtils.formatDate(date,"yyyy-MM");
        tvDate.setText(DateUtils.formatDate(date,"yyyy年MM月"));
        getData(selectData, 0);
        // Paired with the unregister in onDestroy so the bus drops its reference when the activity
        // is destroyed.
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


    /**
     * Runs each time the screen becomes visible, so the payment settings and the visibility of mLC
     * are re-read after returning from the top-up or withdraw screens.
     */
    @Override
    protected void onResume() {
        super.onResume();

        ((PostRequest) EasyHttp.post(this)
                .api(new jine()))
                .request(new HttpCallback<String>(this) {
                    @Override
                    public void onSucceed(String data) {
                        Log.d("@@@@", data);

                        JSONObject json;
                        JSONObject sets;
                        try {
                            json = new JSONObject(data);
                            // The code is compared as a string; on any other value the server's
                            // msg is toasted and the method returns before Config or mLC change.
                            if (json.getString("code").equals("200")) {
                                String infoString = json.getString("data");
                                JSONObject jsonObjectInfo;
                                jsonObjectInfo = new JSONObject(infoString);
                                jsonObjectInfo.getString("jiage");
                                String set = jsonObjectInfo.getString("set");
                                sets = new JSONObject(set);
                                String wxpay = sets.getString("wxpay");
                                // jiajia "1" sets Config.zhifubao true, and wxpay "1" sets
                                // Config.iswuzhifu false; any other value gives the opposite.
                                if (sets.getString("jiajia").equals("1")){
                                    Config.zhifubao = true;
                                }else {
                                    Config.zhifubao = false;
                                }
                                if (wxpay.equals("1")) {

                                    Config.iswuzhifu = false;
                                } else {
                                    Config.iswuzhifu = true;
                                }
                                // mLC is hidden only when wxpay is not "1" and jiajia is not "1";
                                // for example wxpay "0" with jiajia "0" hides it.
                                if (Config.iswuzhifu && !Config.zhifubao) {
                                    mLC.setVisibility(View.GONE);

                                } else {
                                    mLC.setVisibility(View.VISIBLE);

                                }


                            } else {
                                String msg = json.getString("msg");

                                ToastUtils.show(msg);
                                return;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any parse failure, such as a missing data or set key, ends the
                            // callback before the alipay step, which needs sets.
                            return;
                        }
                        // A second pass that can override the visibility chosen above: a non-empty
                        // alipay shows mLC when it is "1" or zhifubao is true and hides it
                        // otherwise; when alipay is missing it stays empty and the earlier
                        // decision stands. For example wxpay "0", jiajia "0", alipay "1" first
                        // hides mLC, then shows it.
                        String alipay="";
                        try {

                            // the "alipay" setting may be missing
                            try {

                                alipay = sets.getString("alipay");

                            } catch (Exception e) {

                            }

                            if (!TextUtils.isEmpty(alipay)) {
                                if(alipay.equals("1")||Config.zhifubao){
                                    mLC.setVisibility(View.VISIBLE);
                                }else {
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
     * Sends two independent requests: the balance request fills tvMoney and tvLimitDes and ignores
     * failures through its empty onFail; the history request fills list for the given month and
     * type.
     */
    private void getData(String date, int type) {
        ((PostRequest) EasyHttp.post(this)
                .api(new gerenzhongxin()))
                .request(new HttpCallback<HttpData<gerenzhongxin.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<gerenzhongxin.Bean> data) {

                        if (data.isSuccess()) {

                            tvMoney.setText(data.getData().getMember().getMoney() + "");
                            tvLimitDes.setText("⋇ 当余额少于" + data.getData().getMember().getDiyu() + "元时将无法接单");

                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                    }
                });

        // A page-1 request starts a new query; responses from an earlier query are ignored.
        if (page == 1) {
            querySeq++;
        }
        // Both values are captured at send time. Load-more does not bump querySeq, so all pages of
        // one query share it; if the user picks another month while the page-1 query with seq 3 is
        // pending, the new query gets seq 4 and the late seq-3 response is dropped.
        final int reqSeq = querySeq;
        final int reqPage = page;
        // Type 0 goes to zjmx1 with date and page only; other types go to zjmx with the type as
        // well; both responses are read as zjmx.Bean.
        if (type == 0) {
            ((PostRequest) EasyHttp.post(this)
                    .api(new zjmx1(date, page + "")))
                    .request(new HttpCallback<HttpData<zjmx.Bean>>(this) {
                        @Override
                        public void onSucceed(HttpData<zjmx.Bean> data) {

                            if (data.isSuccess() && reqSeq == querySeq) {
                                // `reqPage` is the page this request asked for. Page 1 replaces the
                                // list and later pages append to it.
                                if (reqPage == 1) {
                                    list.clear();
                                }
                                // The earnings part falls back to "0" when baoti is null, the
                                // literal text "null" or empty; a baoti of "12.5" is shown as it
                                // is.
                                if (data.getData().getData().getMember() != null)
                                    tvBalance.setText("余额 ¥" + data.getData().getData().getMember().getMoney() + "  提成收益 ¥" + ((data.getData().getData().getMember().getBaoti() != null && !data.getData().getData().getMember().getBaoti().equals("null") && !data.getData().getData().getMember().getBaoti().isEmpty()) ? data.getData().getData().getMember().getBaoti() : "0"));

                                // If the mingxi chain fails, the exception is dropped and nothing
                                // is appended, but notifyDataSetChanged still runs, so a failed
                                // page-1 response shows an empty list.
                                try {
                                    if (data.getData().getData().getMingxi().getData() != null) {
                                        list.addAll(data.getData().getData().getMingxi().getData());
                                    }
                                } catch (Exception e) {

                                }
                                recyclerAdapter.notifyDataSetChanged();

                            }
                        }
                    });
        } else {
            ((PostRequest) EasyHttp.post(this)
                    .api(new zjmx(date, page + "", type + "")))
                    .request(new HttpCallback<HttpData<zjmx.Bean>>(this) {
                        @Override
                        public void onSucceed(HttpData<zjmx.Bean> data) {

                            if (data.isSuccess() && reqSeq == querySeq) {
                                if (reqPage == 1) {
                                    list.clear();
                                }

                                if (data.getData().getData().getMember() != null)
                                    tvBalance.setText("余额 ¥" + data.getData().getData().getMember().getMoney() + "  提成收益 ¥" + ((data.getData().getData().getMember().getBaoti() != null && !data.getData().getData().getMember().getBaoti().equals("null") && !data.getData().getData().getMember().getBaoti().isEmpty()) ? data.getData().getData().getMember().getBaoti() : "0"));
                                try {


                                    if (data.getData().getData().getMingxi().getData() != null) {
                                        list.addAll(data.getData().getData().getMingxi().getData());
                                    }
                                } catch (Exception e) {

                                }
                                recyclerAdapter.notifyDataSetChanged();

                            }
                        }
                    });
        }
    }


    /**
     * Builds the fixed type choices; ids are not in position order (0, 1, 2, 3, 8, 9, 5, 10), so
     * the chosen position is mapped to its id through types, e.g. position 5 gives id 9.
     */
    void getBalanceTypeList() {

        BalanceTypeResult type = new BalanceTypeResult();
        type.setId(0);
        type.setName("全部");
        type.setState(null);
        ArrayList<BalanceTypeResult> types = new ArrayList<>();
        types.add(type);
        types.add(new BalanceTypeResult(1, "平台扣费", null));
        types.add(new BalanceTypeResult(2, "保险扣费", null));
        types.add(new BalanceTypeResult(3, "报单提成", null));
        types.add(new BalanceTypeResult(8, "在线充值", null));
        types.add(new BalanceTypeResult(9, "后台充值", null));
        types.add(new BalanceTypeResult(5, "收益提现", null));
        types.add(new BalanceTypeResult(10, "线上支付", null));


        BalanceTypeDlg dlg = new BalanceTypeDlg(this, types);

        dlg.setOnCommit(new BalanceTypeDlg.OnCommit() {
            @Override
            public void onCommit(int position) {
                // Resetting page first makes getData start a new page-1 query that replaces the
                // list.
                page = 1;
                tvType.setText(types.get(position).getName());
                currentType = types.get(position).getId();
                getData(selectData, currentType);

            }
        });
        new XPopup.Builder(this)
                .isCenterHorizontal(true)
                .autoDismiss(false)
                .asCustom(dlg).show();

    }


    /**
     * Binds each row from list by position rather than from the item argument; a state of 1
     * prefixes the amount with "+", 2 with "-", and any other state shows it unchanged, e.g. state
     * 2 with money "15.00" shows "-15.00".
     */
    private void setRecycle() {
        recyclerAdapter = new CommonRecyclerAdapter(this, list, R.layout.item_balance_history) {
            private TextView c;
            private TextView tvTime;
            private TextView tvTypes;

            @Override
            public void convert(ViewHolder holder, Object o, int position) {
                tvTypes = (TextView) holder.getView(R.id.tvType);
                tvTime = (TextView) holder.getView(R.id.tvTime);
                c = (TextView) holder.getView(R.id.c);

                // nonNullStr keeps a missing message from being passed to setText as null.
                tvTypes.setText(StringUtils.nonNullStr(list.get(position).getMsg()));
                if (list.get(position).getState() == 1) {
                    c.setText("+" + list.get(position).getMoney());
                } else if (list.get(position).getState() == 2) {
                    c.setText("-" + list.get(position).getMoney());
                } else {
                    c.setText(list.get(position).getMoney());
                }


                tvTime.setText(list.get(position).getCreate_time());
            }
        };
        recyclerView.setLayoutManager(new ScrollLinearLayoutManager(this));
        recyclerView.setAdapter(recyclerAdapter);
    }

    private void setRefresh() {
        mRefresh.setEnableRefresh(true);//是否启用下拉刷新功能
        mRefresh.setEnableLoadMore(true);//是否启用上拉加载功能
        mRefresh.setEnableHeaderTranslationContent(false);//是否下拉Header的时候向下平移列表或者内容
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);//第一个是背景颜色，第二个是字体颜色
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Both indicators are closed after a fixed 1000 ms delay, whatever happens to the
                // request.
                mRefresh.finishRefresh(1000);
                // Refresh resets to page 1, which starts a new query and clears the list when its
                // response arrives.
                page = 1;
                getData(selectData, currentType);

            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                mRefresh.finishLoadMore(1000);
                // Load-more keeps the current querySeq, so its response is appended to the
                // existing rows.
                page += 1;
                getData(selectData, currentType);


            }
        });
    }

    /**
     * Reached through the debouncing listeners installed by the binding class.
     */
    @OnClick({R.id.btTradeType, R.id.btDate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btTradeType:
                getBalanceTypeList();
                break;
            case R.id.btDate:
                onYearMonthPicker();
                break;
        }
    }

    /**
     * Opens a year-month picker starting at the current selectData; choosing a month resets page
     * and reloads the history for the current type.
     */
    public void onYearMonthPicker() {
        DatePicker picker = new DatePicker(this, DatePicker.YEAR_MONTH);
        picker.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        picker.setWidth(picker.getScreenWidthPixels());
        picker.setRangeStart(2020, 4, 16);
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so one is added to give the 1 to 12 months the picker
        // uses; the same conversion is done for the selected item below.
        picker.setRangeEnd(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, 11);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        Date date = null;
        try {
            date = sdf.parse(selectData);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        picker.setSelectedItem(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1);
        picker.setLabel("", "", "");
        picker.setCancelTextColor(getResources().getColor(R.color.textSecondColor));
        picker.setSubmitTextColor(getResources().getColor(R.color.textSecondColor));
        // 不显示顶部分割线
        picker.setTopLineVisible(false);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {
                tvDate.setText(year + "年" + month + "月");
                // Rebuilt from the picker's year and month strings in the same year-dash-month
                // order that the history request and the parse above use.
                selectData = year + "-" + month;
                page = 1;
                getData(selectData, currentType);
            }
        });
        picker.show();
    }

    @Subscribe
    public void cancelOrder(String msg) {
        msg.equals("FINISH_ORDER_ACTIVITY");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Starts this activity with an empty Bundle through ActivityUtils.
     */
    public static void open() {

        ActivityUtils.startActivity(new Bundle(), QianbaoActivitybf.class);
    }

}
