/*
 * Shows a pull-to-refresh list of unpaid orders fetched with the weizhifu request, and opens one
 * of two detail screens when a row is tapped. The list field is shared by the adapter and getData:
 * convert reads rows from it by position, and the success callback clears or extends it and then
 * tells the adapter to redraw. Whether a reply replaces the rows or is appended depends on page.
 * Data is loaded in onCreate, on every pull-down refresh and again in onResume.
 */
package com.obrorex.daijiaxs.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.adapter.CommonRecyclerAdapter;
import com.obrorex.daijiaxs.hao.adapter.ViewHolder;
import com.obrorex.daijiaxs.hao.http.api.weizhifu;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.utils.StringUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public final class WeifuActivity extends BaseActivity {

    /**
     * Handed to the adapter when it is built; getData changes it only in place with clear and
     * addAll.
     */
    List<weizhifu.Bean> list = new ArrayList<>();
    private CommonRecyclerAdapter recyclerAdapter;
    /**
     * Only decides whether getData replaces or appends rows; the weizhifu request is built without
     * it.
     */
    private int page = 1;
    @BindView(R.id.recyclerView)
    RecyclerView mRecycler;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.mAll)
    LinearLayout mAll;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_weifu;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        list.clear();
        setRecycle();
        setRefresh();
        // setRecycle has to come before getData, because the success callback calls
        // notifyDataSetChanged on recyclerAdapter.
        getData();
    }

    private void setRecycle() {
        recyclerAdapter = new CommonRecyclerAdapter(this, list, R.layout.item_wzf) {
            private TextView mTime;
            private TextView mStart;
            private TextView mEnd;
            private TextView mMoney;
            private LinearLayout mBack;

            // Binds one row: create time with a trailing arrow, start and end with a fallback
            // text, and the amount followed by 元; a new click listener is set on mBack on every
            // bind.
            @Override
            public void convert(ViewHolder holder, Object item, int position) {
                mTime=holder.getView(R.id.mTime);
                mStart=holder.getView(R.id.mStart);
                mEnd=holder.getView(R.id.mEnd);
                mMoney=holder.getView(R.id.mMoney);
                mBack=holder.getView(R.id.mBack);
                mTime.setText(list.get(position).getCreate_time() + " >");
                mBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The Config flag picks which detail screen opens; both receive the order
                        // id as a string.
                        if (Config.shangjiapaidanjifensjtg){
                            WeifuDetailActivity.open(list.get(position).getId()+"");
                        }else {
                            WeifuDetailOldActivity.open(list.get(position).getId()+"");
                        }

                    }
                });
                mStart.setText(StringUtils.nonNullStr(list.get(position).getStart(),"待定"));
                mEnd.setText(StringUtils.nonNullStr(list.get(position).getEnd(),"待定"));
                mMoney.setText(list.get(position).getMoney()+"元");

            }
        };
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(recyclerAdapter);
    }

    private void setRefresh() {
        // Pull-up loading is off, so page normally stays at 1 and the load-more listener below
        // only matters if this is turned on.
        mRefresh.setEnableLoadMore(false);
        //是否启用上拉加载更多
        mRefresh.setEnableHeaderTranslationContent(false);
        //是否下拉Header的时候向下平移列表或
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);
        //设置SmartRefreshLayout的主题颜色 2个可以同时设置，也可单独设置。但是需要在内设置 要不然不会成效
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 正在刷新
                mRefresh.finishRefresh(1000);//1秒钟后
                // Back to page 1, so the next successful reply replaces the rows.
                page = 1;
                getData();
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // 正在加载
                mRefresh.finishLoadMore(1000);
                // Next page, so the next successful reply is added after the current rows.
                page++;
                getData();
            }
        });

    }

    void getData() {

        EasyHttp.post(this)
                .api(new weizhifu())
                .request(new HttpCallback<HttpData<List<weizhifu.Bean>>>(this) {
                    @Override
                    public void onSucceed(HttpData<List<weizhifu.Bean>> data) {
                        // A reply that is not successful leaves the list and the screen as they
                        // were.
                        if (data.isSuccess()) {
                            if (page == 1) {
                                list.clear();
                            }
                            // With page 1 the list is already cleared, so a successful reply with
                            // null data leaves the screen empty.
                            if (data.getData() != null) {
                                List<weizhifu.Bean> data1 = data.getData();
                                list.addAll(data1);
                            }
                            recyclerAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads whenever the screen comes to the front, such as on return from a detail screen;
        // with page at 1 each reply replaces the rows, so this call and the one in onCreate do not
        // duplicate them.
        getData();
    }

    public static void open() {
        // Starts this screen with an empty Bundle, passing no order data.
        ActivityUtils.startActivity(new Bundle(),WeifuActivity.class);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start: the right text is blank and its click listener does nothing, while
        // the left image closes the screen.
        setTitle("未支付订单");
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
