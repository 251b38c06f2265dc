/*
 * Lists the current user's team reward records under labelled totals for all time and for today.
 * The paging flow is the same as in the member detail screen: refresh sets page to 1 and clears
 * the list on success, and load-more increments page and appends. Here the request carries only
 * the page number, and a non-success response just shows its message without decrementing page. A
 * network failure is left to the base callback. The adapter must exist before the first response
 * arrives, because the callback notifies it.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.daijiaxs.CoreApp;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.adapter.CommonRecyclerAdapter;
import com.obrorex.daijiaxs.hao.adapter.ViewHolder;
import com.obrorex.daijiaxs.hao.http.api.xiaoduijiangli;
import com.obrorex.daijiaxs.hao.http.model.HttpDatazijin;
import com.obrorex.daijiaxs.hao.http.model.RequestHandlerzijin;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public final class XiaoduiJiangliActivity extends BaseActivity {


    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView mRecycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        // The adapter is built before getData so the callback's notifyDataSetChanged has a target.
        setRecycle();
        setRefresh();
        getData();

    }

    @BindView(R.id.mZong)
    TextView mZong;
    @BindView(R.id.mAdd)
    TextView mAdd;
    /**
     * Turns null, empty or the literal text "null" into "0" so the labels read, for example,
     * "今日奖励：0元".
     */
    String setT0(String s){
        if (TextUtils.isEmpty(s) || s.equals("null")){
            return "0";
        }
        return s;
    }

    /**
     * Backing rows for the adapter; the adapter reads them by position, so every change is
     * followed by a notify.
     */
    List<xiaoduijiangli.Bean.DataBean> list=new ArrayList<>();
    int page=1;
    private void getData() {
        EasyHttp.post(this)
                .api(new xiaoduijiangli(""+page))
                .handler(new RequestHandlerzijin(CoreApp.getCoreApp()))
                .request(new HttpCallback<HttpDatazijin<xiaoduijiangli.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpDatazijin<xiaoduijiangli.Bean> result) {
                        if (result.isSuccess()) {
                            mZong.setText("小队总奖励："+setT0(result.getZong())+"元");
                            mAdd.setText("今日奖励："+setT0(result.getToday())+"元");

                            // Only page 1 replaces the rows; any later page is appended to what is
                            // already shown.
                            if (page == 1) {
                                list.clear();
                            }
                            // A missing or empty data list adds nothing but still refreshes the
                            // view.
                            if (result.getData()!=null && result.getData().getData()!=null  && result.getData().getData().size() > 0) {
                                list.addAll(result.getData().getData());
                            }
                            recyclerAdapter.notifyDataSetChanged();
                        }else {
                            // page keeps its incremented value here, so the next load-more
                            // requests the page after it.
                            ToastUtils.show(result.getMsg());
                        }
                    }
                });
    }
    private CommonRecyclerAdapter recyclerAdapter;
    private void setRecycle() {
        recyclerAdapter = new CommonRecyclerAdapter(this, list,
                R.layout.xiaoduijiangli) {
            private TextView mMoney;
            private TextView mText;
            private TextView mTime;
            private TextView mTitle;
            @Override
            public void convert(ViewHolder holder, Object data, int pos) {
                mMoney=holder.getView(R.id.mMoney);
                mTime=holder.getView(R.id.mTime);
                mText=holder.getView(R.id.mText);
                mTitle=holder.getView(R.id.mTitle);
                mTitle.setText("小队奖励");
                // The remark is inserted as it is, so a null remark shows the text "null" between
                // the brackets.
                mText.setText("订单【" + list.get(pos).getRemark() + "】 小队奖励");
                mTime.setText(""+list.get(pos).getCreate_time());
                mMoney.setText(""+list.get(pos).getMoney());
            }
        };
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(recyclerAdapter);
    }

    private void setRefresh() {
        // 设置刷新监听器
        mRefresh.setEnableRefresh(true);
        mRefresh.setEnableLoadMore(true);
        mRefresh.setEnableHeaderTranslationContent(false);
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mRefresh.finishRefresh(1000);
                // Resets to the first page before the request so that the success path clears the
                // old rows.
                page = 1;
                getData();

            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mRefresh.finishLoadMore(1000);
                // Incremented before the request; the response decides whether rows are appended.
                page++;
                getData();
            }
        });

    }




    @Override
    protected int getContentViewId() {
        return R.layout.activity_xiaoduijiangli;
    }

    /**
     * No extras are needed, so the bundle stays empty.
     */
    public static void open() {
        Bundle bundle = new Bundle();
        ActivityUtils.startActivity(bundle, XiaoduiJiangliActivity.class);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setTitle("小队奖励");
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
