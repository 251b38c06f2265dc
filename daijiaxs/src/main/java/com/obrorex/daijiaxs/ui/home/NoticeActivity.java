/*
 * Shows a server-fetched list of notices in a RecyclerView inside a pull-to-refresh layout.
 * onCreate attaches an adapter to the shared list field, configures the refresh layout, then calls
 * getData, whose callback fills that list and redraws the adapter. Tapping a row marks it as state
 * 1 locally and opens NoticeDetailActivity with the row's id. The page counter only decides
 * whether getData's callback clears the list before adding; the request is built without it.
 */
package com.obrorex.daijiaxs.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.obrorex.daijiaxs.hao.http.api.getMessList;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.flyco.roundview.RoundTextView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public final class NoticeActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecycler;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;

    private CommonRecyclerAdapter recyclerAdapter;
    /**
     * The adapter reads this same list object by position, so every change to it is followed by
     * notifyDataSetChanged().
     */
    List<getMessList.Bean.MesgBean> list = new ArrayList<>();
    /**
     * Only the value 1 has an effect: getData's callback then clears the list before adding, so
     * results replace the old rows instead of appending.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        list.clear();

        setRecycle();

        setRefresh();

        getData();
    }

    private void setRecycle() {
        // The row view fields below are reassigned on every convert call, so they only ever refer
        // to the views of the row bound most recently.
        recyclerAdapter = new CommonRecyclerAdapter(this, list, R.layout.item_notice) {

            private TextView tvTime, tvTitle;
            private RoundTextView tagRead;
            private TextView tvContent;
            private ImageView tagArrow;
            private LinearLayout mBack;
            private LinearLayout btContainer;

            @Override
            public void convert(ViewHolder holder, Object item, int position) {
                tvTime = (TextView) holder.getView(R.id.tvTime);
                tvTitle = (TextView) holder.getView(R.id.tvTitle);
                tagRead = (RoundTextView) holder.getView(R.id.tagRead);
                tvContent = (TextView) holder.getView(R.id.tvContent);
                tagArrow = (ImageView) holder.getView(R.id.tagArrow);
                mBack = (LinearLayout) holder.getView(R.id.mBack);
                btContainer = (LinearLayout) holder.getView(R.id.btContainer);

                // String concatenation turns any value into text; a null value shows as the text
                // null.
                tvTime.setText(list.get(position).getCreate_time() + "");
                tvTitle.setText(list.get(position).getTitle() + "");
                // The badge is visible only for state 2; any other state, including the 1 set by a
                // click, hides it.
                tagRead.setVisibility(list.get(position).getState() == 2 ? View.VISIBLE : View.GONE);

                btContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the one captured when this row was bound; after the state
                        // change, notifying makes the row rebind with its badge hidden.
                        list.get(position).setState(1);//标记已读
                        notifyDataSetChanged();

                        // The id is passed as a String because NoticeDetailActivity reads it back
                        // with getString("id").
                        NoticeDetailActivity.open(list.get(position).getId() + "");
                    }
                });
            }
        };
        mRecycler.setLayoutManager(new LinearLayoutManager(NoticeActivity.this));
        mRecycler.setAdapter(recyclerAdapter);
    }

    private void setRefresh() {
        // With load more disabled, swiping up does not reach the onLoadMore listener below, so
        // page normally stays at 1.
        mRefresh.setEnableLoadMore(false);//关闭上拉加载功能
        mRefresh.setEnableHeaderTranslationContent(false);//设置下拉刷新顶部view是否自动随内容移动
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);//第一个是背景颜色，第二个是文字颜色
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The spinner is closed after a fixed 1000 ms delay, whether or not the request
                // has finished by then.
                mRefresh.finishRefresh(1000);
                // Resetting to 1 makes the callback clear the list, so a refresh replaces the rows
                // rather than appending duplicates.
                page = 1;
                getData();
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mRefresh.finishLoadMore(1000);
                // A page above 1 makes the callback append the response to the existing rows.
                page++;
                getData();
            }
        });
    }

    void getData() {
        EasyHttp.post(this)
                .api(new getMessList())
                .request(new HttpCallback<HttpData<getMessList.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<getMessList.Bean> t) {
                        // Only a successful response touches the list; on failure the rows already
                        // shown stay unchanged.
                        if (t.isSuccess()) {
                            if (page == 1) {
                                list.clear();
                            }
                            // A null or empty mesg adds nothing, so on page 1 the list ends up
                            // empty.
                            if (t.getData().getMesg() != null && !t.getData().getMesg().isEmpty()) {

                                List<getMessList.Bean.MesgBean> itemInfoBeanList = t.getData().getMesg();
                                list.addAll(itemInfoBeanList);
                            }
                            // Runs even when nothing was added, so a page-1 clear still empties
                            // the screen.
                            recyclerAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * No extras are needed, so an empty Bundle is passed.
     */
    public static void open() {
        Bundle bundle = new Bundle();
        ActivityUtils.startActivity(bundle, NoticeActivity.class);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set in onStart, so the title and buttons are reapplied whenever the screen becomes
        // visible again; the right-hand click does nothing.
        setTitle("公司公告");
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
        // This layout must contain the recyclerView and mRefresh ids that the binding looks up.
        return R.layout.activity_xtxx;
    }
}
