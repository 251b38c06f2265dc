/*
 * Shows the user's leave requests as a paged vertical list. onCreate wires up the list and the
 * refresh layout, then loads page 1. getData posts the current page number. On a successful reply
 * it replaces the adapter's list for page 1 or appends to it for later pages, and turns off
 * load-more once the computed last page is reached. The page field is the shared cursor: load-more
 * increments it, while refresh and onResume reset it to 1 before fetching, and the title bar's
 * right button opens the application form.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.adapter.VacateHistoryAdapter;
import com.obrorex.daijiaxs.hao.http.api.qingjialist;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public final class QingjiaActivity extends BaseActivity {


    /**
     * Page number sent with the next request, starting at 1; the value 1 also tells the reply
     * handler to replace the list rather than append.
     */
    private int page = 1;
    private int size;
    private VacateHistoryAdapter historyAdapter;


    @BindView(R.id.recyclerView)
    RecyclerView rvRecords;

    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        setRefresh();
        historyAdapter = new VacateHistoryAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvRecords.setLayoutManager(linearLayoutManager);
        rvRecords.setAdapter(historyAdapter);
        // Registered after setRefresh, so these callbacks take the place of the placeholder
        // listeners set there; they can only fire while the matching gesture is enabled on the
        // layout.
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Increment before fetching, because getData reads the field when it builds the
                // request.
                page++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
        getData();
    }

    private void getData() {
        // The page number goes out as a string, and the callback is tied to this activity.
        EasyHttp.post(this).api(new qingjialist(page + "")).request(new HttpCallback<HttpData<qingjialist.Bean>>(this) {
            @Override
            public void onSucceed(HttpData<qingjialist.Bean> listHttpData) {
                if (listHttpData.isSuccess()) {
                    mRefresh.finishRefresh();
                    mRefresh.finishLoadMore();
                    // Last page number from the totals, by integer division plus one: total 25 and
                    // per_page 10 give 25 / 10 + 1 = 3. A per_page of 0 would throw
                    // ArithmeticException here.
                    int pages = listHttpData.getData().getQingjia().getTotal() / listHttpData.getData().getQingjia().getPer_page()  + 1;
                    // Exact equality: when the page just loaded equals the computed last page,
                    // further load-more is disabled.
                    if (pages == page) {
                        mRefresh.setEnableLoadMore(false);
                    }
                    // A null or empty page leaves the adapter untouched on later pages, and clears
                    // it on page 1.
                    if (listHttpData.getData().getQingjia().getData() != null && !listHttpData.getData().getQingjia().getData().isEmpty()) {
                        if (page == 1) {
                            historyAdapter.setList(listHttpData.getData().getQingjia().getData());
                        } else {
                            historyAdapter.addDatas(listHttpData.getData().getQingjia().getData());
                        }
                    } else if (page == 1) {
                        historyAdapter.setList(new ArrayList<>());
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the application form lands here, so the list is reloaded from page 1 and
        // a newly submitted request shows up.
        page = 1;
        getData();
    }

    /**
     * Both pull gestures start disabled and the header does not shift the content; these lambdas
     * only end a started animation after 1000 ms.
     */
    private void setRefresh() {
        mRefresh.setEnableRefresh(false);
        mRefresh.setEnableLoadMore(false);
        mRefresh.setEnableHeaderTranslationContent(false);
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);
        mRefresh.setOnRefreshListener(refreshlayout -> {
            mRefresh.finishRefresh(1000);
        });
        mRefresh.setOnLoadMoreListener(refreshlayout -> {
            mRefresh.finishLoadMore(1000);
        });
    }

    /**
     * Starts this screen with an empty Bundle; the screen reads no extras.
     */
    public static void open() {
        Bundle bundle = new Bundle();
        ActivityUtils.startActivity(bundle, QingjiaActivity.class);
    }

    /**
     * Runs on every onStart, so the title, the left close action and the right button that opens
     * the form are reapplied each time the screen becomes visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        setTitle("请假");
        setRight("申请");
        setLeftImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QingjiaShenqingActivity.open();
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_qingjia;
    }
}
