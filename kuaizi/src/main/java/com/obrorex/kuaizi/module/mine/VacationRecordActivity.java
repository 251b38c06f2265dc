/*
 * Shows the user's leave history in a paged list with pull-to-refresh and load-more, and opens
 * VacateActivity from the toolbar's right action. The page field is shared by both gestures and
 * getData: refresh resets it to 1, load-more raises it before the request, and a failed request
 * lowers it again. A reply with rows replaces the list on page 1 and appends to it on later pages.
 * Load-more is turned off once the computed last page has been loaded.
 */
package com.obrorex.kuaizi.module.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.base.ToolbarActivity;
import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.module.mine.adapter.VacateHistoryAdapter;
import com.obrorex.kuaizi.net.Api;
import com.obrorex.kuaizi.net.CoreObserve;
import com.obrorex.kuaizi.response.BaseResponse;
import com.obrorex.kuaizi.response.VacationBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

public class VacationRecordActivity extends ToolbarActivity {
    @BindView(R.id.rv_records)
    RecyclerView rvRecords;
    /**
     * 1-based page that getData requests next; restoreAfterFailure never lowers it below 1.
     */
    private int page=1;
    private int size;
    private VacateHistoryAdapter historyAdapter;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @Override
    protected int getLayout() {
        return R.layout.activity_vacation_record;
    }

    @Override
    public String getCenterTitle() {
        return "请假";
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setRight("申请");
        getRight().setOnClickListener(v->{
            startActivity(new Intent(VacationRecordActivity.this,VacateActivity.class));
        });
        historyAdapter=new VacateHistoryAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        rvRecords.setLayoutManager(layoutManager);
        rvRecords.setAdapter(historyAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; restoreAfterFailure undoes this if the
                // request fails, so a retry asks for the same page.
                page++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page=1;
                // Load-more may have been switched off on the last page, so a refresh turns it
                // back on.
                refreshLayout.setEnableLoadMore(true);
                getData();
            }
        });
        // Initial load of page 1.
        getData();
    }

    private void getData() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("uid", UserCache.getInstance().getUid());
        param.put("token", UserCache.getInstance().getToken());
        param.put("city", UserCache.getInstance().getCity());
        param.put("page",page);
        Api.service().vacateList(param).compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<BaseResponse<HashMap<String,VacationBean>>>() {
                    @Override
                    public void success(BaseResponse<HashMap<String, VacationBean>> response) {
                        if(response.isSuccess()){
                            // Both indicators are stopped, whichever gesture started the request.
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            // With integer values, total 25 and per_page 10 give 25/10+1 = 3, so
                            // load-more stops once page 3 arrives; total 20 also gives 3, so
                            // load-more stays on after page 2 and stops with the empty page 3.
                            if(response.getData().get("qingjia").getTotal()/(response.getData().get("qingjia").getPer_page())+1==page) //页码
                                refreshLayout.setEnableLoadMore(false);//没有更多数据时关闭加载更多
                            // A null or empty page leaves the current list unchanged on later
                            // pages, and clears it on page 1.
                            if(response.getData().get("qingjia").getData()!=null&&!response.getData().get("qingjia").getData().isEmpty()){
                                if(page==1) {
                                    //第一页直接设置列表数据
                                    historyAdapter.setList(response.getData().get("qingjia").getData());
                                }else{
                                    //后续页追加到列表末尾
                                    historyAdapter.addDatas(response.getData().get("qingjia").getData());
                                }
                            }else if(page==1){
                                historyAdapter.setList(new ArrayList<>());
                            }
                        }else{
                            // A rejected reply is handled the same way as a network failure.
                            restoreAfterFailure();
                        }
                    }

                    @Override
                    public void fail(Throwable e) {
                        Log.e("error", String.valueOf(e.getMessage()));
                        restoreAfterFailure();
                    }
                });
    }

    /**
     * Stops both indicators and steps the page back by one after a failed load-more, so the next
     * load-more asks for the same page; on page 1 the page is left unchanged.
     */
    private void restoreAfterFailure() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if(page>1)
            page--;
    }

}
