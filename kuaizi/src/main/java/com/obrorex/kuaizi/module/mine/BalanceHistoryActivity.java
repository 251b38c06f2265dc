/*
 * Shows the logged-in user's balance history for one month as a paged list, with an optional
 * transaction-type filter, pull-to-refresh and load-more. The month (selectData), the type
 * (currentType) and the page number are shared state. The date picker, the type dialog and the
 * refresh listeners change them and then call getData, which posts them to the balance API along
 * with the cached token, uid and city. Responses arrive on the main thread and fill the adapter
 * and the balance label. A generation counter drops responses from list loads that a newer
 * first-page request has replaced.
 */
package com.obrorex.kuaizi.module.mine;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.DateUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.base.ToolbarActivity;
import com.obrorex.kuaizi.base.adapter2.BaseAdapter;
import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.common.AppConstant;
import com.obrorex.kuaizi.net.Api;
import com.obrorex.kuaizi.net.CoreObserve;
import com.obrorex.kuaizi.response.BalanceResult;
import com.obrorex.kuaizi.response.BalanceTypeResult;
import com.obrorex.kuaizi.response.BaseResponse;
import com.obrorex.kuaizi.utils.StringUtils;
import com.obrorex.kuaizi.utils.ToastUtils;
import com.obrorex.kuaizi.view.BalanceTypeDlg;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class BalanceHistoryActivity extends ToolbarActivity {

    @Override
    public String getCenterTitle() {
        return "资金明细";
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_balance_history;
    }

    @BindView(R.id.btTradeType)
    LinearLayout btTradeType;
    @BindView(R.id.btDate)
    LinearLayout btDate;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.tvIncome)
    TextView tvIncome;
    @BindView(R.id.tvType)
    TextView tvType;


    /**
     * -1 means all types; getData then sends no style parameter.
     */
    Integer currentType = -1;
    String selectData;
    /**
     * 1-based page to request next; it is reset to 1 whenever a month change, a type change or a
     * refresh starts a new query.
     */
    int page=1;
    /**
     * Incremented by each first-page request; a response whose captured value differs from it is
     * ignored.
     */
    private int listGeneration;
    @Override
    protected void initView(Bundle savedInstanceState) {
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Stops the spinner after 500 ms, whenever the request itself finishes.
                refreshlayout.finishRefresh(500);
                page = 1;
                getData(selectData,currentType);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(500);
                // Advanced before the request is sent; fail() steps it back if the load does not
                // arrive.
                page++;
                getData(selectData,currentType);
            }
        });

        // The adapter is a field initializer, so it already exists when initView attaches it.
        recyclerView.setAdapter(adapter);

        Date date = new Date();

        // Kept as yyyy-MM because getData sends it as create_time and onYearMonthPicker parses it
        // back with that pattern.
        selectData = DateUtils.formatDate(date, "yyyy-MM");
        tvDate.setText(DateUtils.formatDate(date, "yyyy年MM月"));

        getData(selectData,-1);
    }

    BaseAdapter<BalanceResult.MingxiBean.DataBean> adapter = new BaseAdapter<BalanceResult.MingxiBean.DataBean>(R.layout.item_balance_history) {

        @Override
        protected void convert(BaseViewHolder helper, BalanceResult.MingxiBean.DataBean item) {
            super.convert(helper, item);
            helper.setText(R.id.tvType, StringUtils.nonNullStr(item.getMsg()));
            // State 1 is shown with a plus sign and state 2 with a minus sign. Any other state
            // shows the money string as returned, so state 3 with 12.50 shows 12.50.
            if (item.getState() == 1) {
                helper.setText(R.id.c, "+" + item.getMoney());
            } else if (item.getState() == 2) {
                helper.setText(R.id.c, "-" + item.getMoney());
            } else {
                helper.setText(R.id.c, item.getMoney());
            }

            helper.setText(R.id.tvTime, item.getCreate_time());
        }
    };


    /**
     *
     * @param create_time 格式yyyy-MM
     * @param style 类型，-1为全部
     */
    void  getData(String create_time,int style) {
        // A raw map, because the values mix Strings with a boxed Integer style.
        HashMap map = new HashMap<>();
        map.put("token", UserCache.getInstance().getToken());
        map.put("uid", UserCache.getInstance().getUid());
        map.put("city", UserCache.getInstance().getCity());
        map.put("create_time", create_time);
        map.put("page", page+"");
        if (-1!=style)
            map.put("style", style);
        // Only a fresh list (page 1) starts a new generation; later pages share it, so their
        // results still append.
        if(page==1)
            listGeneration++;
        final int generation=listGeneration;
        final int requestPage=page;

        Api.service().getBalanceList(map)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<BaseResponse<HashMap<String, BalanceResult>>>() {
                    @Override
                    public void success(BaseResponse<HashMap<String, BalanceResult>> data) {
                        if(data.isSuccess()){
                            // Stale guard. Suppose a page-2 load is in flight at generation 2 and
                            // the user picks a new month, which sends page 1 at generation 3. The
                            // late page-2 reply sees 2 != 3 and is dropped, instead of appending
                            // old rows to the new month.
                            if(generation!=listGeneration)
                                return;
                            // The list is cleared only when the reply arrives, not when the
                            // request starts, so the old rows stay visible until new data comes
                            // in.
                            if(requestPage==1)
                                adapter.getData().clear();
                            if(data.getData()!=null){
                                // The payload is a map whose "data" entry holds both the member
                                // balance and the page of detail rows.
                                if(data.getData().get("data").getMember()!=null)
                                    tvBalance.setText("余额:"+data.getData().get("data").getMember().getMoney());
                                if(data.getData().get("data").getMingxi()!=null&&data.getData().get("data").getMingxi().getData()!=null){
                                    adapter.addData(data.getData().get("data").getMingxi().getData());
                                }
                                adapter.notifyDataSetChanged();
                            }else {
                                adapter.notifyDataSetChanged();
                            }

                        }else {
                            ToastUtils.toast(data.getMsg());
                        }
                    }

                    @Override
                    public void fail(Throwable exception) {
                        // Rolls back the page that load-more advanced, so the next attempt asks
                        // for the same page. A failed first page leaves the list as it was,
                        // because the list is only cleared on success.
                        if (page > 1)
                            page--;
                        showShortToast("获取数据异常" + exception.getMessage());
                    }
                });
    }

    void getBalanceTypeList(){
        // A synthetic first entry with id -1 maps to the "all" filter, which getData leaves out of
        // the request.
        BalanceTypeResult allType = new BalanceTypeResult();
        allType.setId(-1);
        allType.setName("全部");
        allType.setState(null);

        ArrayList<BalanceTypeResult> result = new ArrayList<>();
        result.add(allType);
        result.add(new BalanceTypeResult(1, "平台扣费", null));
        result.add(new BalanceTypeResult(2, "保险扣费", null));
        result.add(new BalanceTypeResult(3, "报单提成", null));
        result.add(new BalanceTypeResult(5, "收益提现", null));
        // The three recharge and payment types are offered only when AppConstant.iswuzhifu is
        // false.
        if(!AppConstant.iswuzhifu){
            result.add(new BalanceTypeResult(8, "在线充值", null));
            result.add(new BalanceTypeResult(9, "后台充值", null));
            result.add(new BalanceTypeResult(10, "线上支付", null));
        }

        BalanceTypeDlg dlg= new BalanceTypeDlg(this, result);
        dlg.setOnCommit(new BalanceTypeDlg.OnCommit() {
            @Override
            public void onCommit(int position) {

                // position indexes this same list, so the dialog must show the entries in this
                // order.
                tvType.setText(result.get(position).getName());
                currentType =  result.get(position).getId();
                page = 1;
                getData( selectData,currentType);
            }
        });
        // autoDismiss(false) leaves closing the popup to BalanceTypeDlg itself.
        new XPopup.Builder(this)
                .isCenterHorizontal(true)
                .autoDismiss(false)
                .asCustom(dlg)
                .show();
    }

    @OnClick({R.id.btDate, R.id.btTradeType})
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

    public void onTypePicker() {

    }

    /**
     * 仅包含年和月，也即选定日期的时候需要包含选定的年和月
     */
    public void onYearMonthPicker() {
        DatePicker picker = new DatePicker(this, DatePicker.YEAR_MONTH);
        picker.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        picker.setWidth(picker.getScreenWidthPixels());
        // The selectable range runs from a fixed start to the current month; Calendar.MONTH is
        // zero-based, hence the +1 below.
        picker.setRangeStart(2020, 4, 14);//开始年月日
        Calendar end = Calendar.getInstance();
        picker.setRangeEnd(end.get(Calendar.YEAR), end.get(Calendar.MONTH) + 1, 11);//结束年月日


        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        Date selectedDate = null;
        try {
            // Reads back the month currently shown, so the picker opens on it.
            selectedDate = sdf.parse(selectData);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar cal = Calendar.getInstance();
        cal.setTime(selectedDate);
        // +1 turns the zero-based Calendar month into the picker's 1–12 month.
        picker.setSelectedItem(cal.get(Calendar.YEAR), (cal.get(Calendar.MONTH) + 1));

        picker.setLabel("", "", "");
        picker.setCancelTextColor(getResources().getColor(R.color.textSecondColor));
        picker.setSubmitTextColor(getResources().getColor(R.color.textSecondColor));
        picker.setTopLineVisible(false);//顶部线看不见
        picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {
                tvDate.setText(year + "年" + month + "月");
                // The year and month are joined with a hyphen to match the yyyy-MM form that
                // getData and the parser above expect.
                selectData = year + "-" + month;
                page = 1;
                getData( selectData, currentType);
            }
        });
        picker.show();

    }
}
