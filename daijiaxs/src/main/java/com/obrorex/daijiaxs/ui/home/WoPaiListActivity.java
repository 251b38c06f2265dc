/*
 * Shows a paged list of orders fetched with the wopaidanlist POST request, under the title "我派的单".
 * Pull-to-refresh resets page to 1 and load-more raises it by one; each calls getData(). The
 * response callbacks clear or extend the shared list, then tell the adapter to redraw. The adapter
 * reads that same list by position, and rows whose state is "已完成" show more detail than the
 * others.
 */
package com.obrorex.daijiaxs.ui.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.adapter.CommonRecyclerAdapter;
import com.obrorex.daijiaxs.hao.adapter.ViewHolder;
import com.obrorex.daijiaxs.hao.http.api.wopaidanlist;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.utils.DateUtils;
import com.obrorex.daijiaxs.hao.utils.StringUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class WoPaiListActivity extends BaseActivity {
    private CommonRecyclerAdapter recyclerAdapter;

    /**
     * The adapter is built over this same list object, and the callbacks clear it and append to it
     * in place.
     */
    List<wopaidanlist.Bean.DataBean> list = new ArrayList<>();
    /**
     * 1-based number of the page last requested. Refresh sets it to 1, load-more adds 1, and a
     * failed load-more subtracts it back.
     */
    int page = 1;

    @BindView(R.id.recyclerView)
    RecyclerView mRecycler;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        list.clear();
        // The adapter must exist before getData(), because the success callback calls
        // notifyDataSetChanged() on it.
        setRecycle();
        setRefresh();
        getData();

    }

    private void getData() {
        // Records which page this request is for, so the callbacks can tell whether page changed
        // while the request was in flight.
        final int requestPage = page;
        EasyHttp.post(this)
                .api(new wopaidanlist(page + ""))
                .request(new HttpCallback<HttpData<wopaidanlist.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<wopaidanlist.Bean> result) {
                        // A reply for a page above the current one is dropped. For example,
                        // load-more asks for page 3, then a refresh sets page to 1 before it
                        // returns. Since 3 > 1, the page-3 items are not appended to the fresh
                        // first page.
                        if (requestPage > page) {
                            return;
                        }
                        // A reply that is not a success changes nothing, and page keeps its
                        // advanced value.
                        if (result.isSuccess()) {
                            // Only a page-1 reply replaces the list; later pages append. If two
                            // load-more replies return out of order, their rows are appended out
                            // of order.
                            if (page == 1) {
                                list.clear();
                            }
                            // Null or empty data adds nothing. After a page-1 reply has cleared
                            // the list, that leaves the list empty.
                            if (result.getData() != null) {
                                if (result.getData().getData() != null) {
                                    if (result.getData().getData().size() > 0) {
                                        list.addAll(result.getData().getData());
                                    }
                                }
                            }

                            // The redraw runs even when nothing was added, so a cleared first page
                            // shows as empty.
                            recyclerAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // A failed load-more rolls page back, so the next pull asks for the same
                        // page again: a failed request for page 4 while page is still 4 returns
                        // page to 3. Failures of outdated requests, or of page 1, leave page
                        // alone.
                        if (requestPage == page && page > 1) {
                            page = page - 1;
                        }
                    }
                });
    }

    private void setRecycle() {
        // Each row uses item_wodingdan. convert() takes its data from list at the given position
        // rather than from the object passed in, so list and the adapter's data must stay the same
        // object.
        recyclerAdapter = new CommonRecyclerAdapter(this, list, R.layout.item_wodingdan) {
            private LinearLayout mBack;
            private LinearLayout mDibu;
            private TextView mTime;
            private TextView mXingcheng;
            private TextView mEnd;
            private TextView mStart;
            private TextView mZhuangtai;
            private TextView mJiangli;
            private TextView mMoney;

            @Override
            public void convert(ViewHolder holder, Object o, int position) {
                mBack = holder.getView(R.id.mBack);
                mDibu = holder.getView(R.id.mDibu);
                mTime = holder.getView(R.id.mTime);
                mXingcheng = holder.getView(R.id.mXingcheng);
                mEnd = holder.getView(R.id.mEnd);
                mStart = holder.getView(R.id.mStart);
                mZhuangtai = holder.getView(R.id.mZhuangtai);
                mJiangli = holder.getView(R.id.mJiangli);
                mMoney = holder.getView(R.id.mMoney);
                // Only a state exactly equal to "已完成" takes this branch. Every other state hides
                // the bottom strip and the money, and shows the state text in mJiangli.
                if (list.get(position).getState().equals("已完成")) {
                    mDibu.setVisibility(View.VISIBLE);
                    mJiangli.setVisibility(View.VISIBLE);
                    mMoney.setVisibility(View.VISIBLE);
                    mZhuangtai.setText("" + list.get(position).getState());
                    mStart.setText("" + list.get(position).getMobile());
                    mEnd.setText("" + StringUtils.nonNullStr(list.get(position).getStart(), "待定"));

                    // A failure at any step skips the remaining setText calls, which then keep the
                    // blank text set here.
                    mMoney.setText("");
                    mXingcheng.setText("");
                    mJiangli.setText("");
                    mTime.setText("");
                    try {
                        mMoney.setText("" + list.get(position).getMoney());
                        mXingcheng.setText("行驶里程：" + list.get(position).getJvli() + "公里");
                        mJiangli.setText(list.get(position).getSmoney() + "元");
                        // order_finish is parsed as whole seconds and multiplied by 1000 because
                        // Date takes milliseconds; "60" becomes 60000 ms. A null or non-numeric
                        // value throws, which leaves mTime blank.
                        mTime.setText(DateUtils.format2Str(new Date(Long.parseLong(list.get(position).getOrder_finish()) * 1000), "yyyy-MM-dd HH:mm:ss") + "完成");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Rows are recycled, so each branch sets visibility explicitly; otherwise a
                    // row reused from a completed order would keep its bottom strip and money.
                    mDibu.setVisibility(View.GONE);
                    mJiangli.setVisibility(View.VISIBLE);
                    mMoney.setVisibility(View.GONE);
                    mJiangli.setText("" + list.get(position).getState());
                    mStart.setText("" + list.get(position).getMobile());
                    mEnd.setText("" + StringUtils.nonNullStr(list.get(position).getStart(), "待定"));
                }
                mBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            }
        };
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(recyclerAdapter);
    }

    private void setDrawableLeft(TextView view, int resourcesid) {
        Drawable drawable = getResources().getDrawable(resourcesid);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        view.setCompoundDrawables(null, null, null, drawable);

    }

    private void setRefresh() {
        mRefresh.setEnableRefresh(true);//是否启用下拉刷新功能
        mRefresh.setEnableLoadMore(true);//是否启用上拉加载功能
        mRefresh.setEnableHeaderTranslationContent(false);
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh animation ends after a fixed 1000 ms delay, whether or not the
                // request has returned.
                mRefresh.finishRefresh(1000);
                // Resetting page before the request makes its reply take the page-1 branch that
                // clears the list.
                page = 1;
                getData();
            }
        });

        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mRefresh.finishLoadMore(1000);
                // The page is advanced before the request; onFail rolls it back if the request
                // fails while still current.
                page = page + 1;
                getData();
            }
        });
    }

    /**
     * Starts this activity with an empty bundle, so it carries no extras.
     */
    public static void open() {
        Bundle bundle = new Bundle();
        ActivityUtils.startActivity(bundle, WoPaiListActivity.class);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_wodingdan;
    }

    /**
     * The title and bar listeners are set on every onStart, so they are applied again each time
     * the activity comes back to the foreground.
     */
    @Override
    protected void onStart() {
        super.onStart();
        setTitle("我派的单");
        //创建文字说明
        setRight("");
        //点击事件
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


}
