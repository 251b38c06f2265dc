/*
 * Shows one team member's detail screen: the avatar and name passed in the launch extras, that
 * member's total and today amounts, and a paged list of reward records loaded with EasyHttp.
 * onCreate reads the extras, then builds the adapter over the shared list, wires pull-to-refresh
 * and load-more, and fires the first request. Refresh resets page to 1 and load-more increments it
 * before calling getData. A page-1 success replaces the list, later pages append, and a
 * non-success or network failure steps page back so the next load-more asks for the same page
 * again.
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
import com.obrorex.daijiaxs.hao.http.api.dui_detail;
import com.obrorex.daijiaxs.hao.http.model.HttpDatazijin;
import com.obrorex.daijiaxs.hao.http.model.RequestHandlerzijin;
import com.obrorex.daijiaxs.hao.utils.ImageUtil;
import com.obrorex.daijiaxs.hao.view.ImageViewPlus1;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public final class XiaoduiCyDetailActivity extends BaseActivity {

    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView mRecycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        duiid = getIntent().getExtras().getString("duiid");
        // open() puts duiid, tx and name into the bundle, so these reads expect the activity to be
        // started through it; the "" + prefix turns a missing value into the text "null" instead
        // of throwing.
        mName.setText(""+getIntent().getExtras().getString("name"));
        ImageUtil.load(XiaoduiCyDetailActivity.this, "" + getIntent().getExtras().getString("tx"), R.mipmap.touxiang, mPic);


        // The adapter is created before getData so that the response callback always finds a
        // non-null recyclerAdapter to notify.
        setRecycle();
        setRefresh();
        getData();
    }

    @BindView(R.id.mZong)
    TextView mZong;
    @BindView(R.id.mRi)
    TextView mRi;
    @BindView(R.id.mName)
    TextView mName;
    @BindView(R.id.mPic)
    ImageViewPlus1 mPic;
    /**
     * Normalises amount strings from the response: null, empty or the literal text "null" become
     * "0", and anything else passes through, so "null" shows as "0元" and "12.5" as "12.5元".
     */
    String setT0(String s){
        if (TextUtils.isEmpty(s) || s.equals("null")){
            return "0";
        }
        return s;
    }

    /**
     * Shared with the adapter, which reads rows by position, so every change here is followed by
     * notifyDataSetChanged.
     */
    List<dui_detail.Bean.DataBean> list=new ArrayList<>();
    String duiid="";
    /**
     * One-based page index sent with each request; load-more increments it before the call and the
     * failure paths in getData undo that.
     */
    int page=1;
    private void getData() {
        EasyHttp.post(this)
                .api(new dui_detail(""+getIntent().getExtras().getString("duiid"),""+page))
                .handler(new RequestHandlerzijin(CoreApp.getCoreApp()))
                .request(new HttpCallback<HttpDatazijin<dui_detail.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpDatazijin<dui_detail.Bean> result) {
                        if (result.isSuccess()) {
                            // The totals are overwritten on every successful response, on later
                            // pages as well as on page 1.
                            mZong.setText(""+setT0(result.getZong())+"元");
                            mRi.setText(""+setT0(result.getToday())+"元");


                            // Page 1 means a first load or a refresh, so earlier rows are dropped;
                            // after loading pages 1 to 3, a refresh leaves only the new page-1
                            // rows.
                            if (page == 1) {
                                list.clear();
                            }
                            // A missing or empty data list leaves the rows unchanged but still
                            // notifies, so an empty page 1 shows an empty list.
                            if (result.getData()!=null && result.getData().getData()!=null && result.getData().getData().size() > 0) {
                                list.addAll(result.getData().getData());
                            }
                            recyclerAdapter.notifyDataSetChanged();
                        }else {
                            // Undoes the increment made by onLoadMore: a load-more from page 2
                            // requests 3, and a rejected response sets page back to 2. It never
                            // goes below 1.
                            if (page > 1) {
                                page--;
                            }
                            ToastUtils.show(result.getMsg());
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // A network failure gets the same rollback, after the base callback has
                        // handled the error.
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }
    private CommonRecyclerAdapter recyclerAdapter;
    private void setRecycle() {
        recyclerAdapter = new CommonRecyclerAdapter(this, list,
                R.layout.xiaoduidetailjiangli) {
            private TextView mMoney;
            private TextView mText;
            private TextView mTime;

            @Override
            public void convert(ViewHolder holder, Object data, int pos) {
                mMoney=holder.getView(R.id.mMoney);
                mTime=holder.getView(R.id.mTime);
                mText=holder.getView(R.id.mText);

                mTime.setText(""+list.get(pos).getCreate_time());
                mMoney.setText(""+list.get(pos).getMoney());

                if (!TextUtils.isEmpty(list.get(pos).getRemark())) {
                    try {
                        String s= list.get(pos).getRemark();
                        // Only the text before the first colon is shown, so "A123:5" displays
                        // A123. A remark of just ":" splits into an empty array, so aa[0] throws,
                        // and the catch falls back to the whole remark.
                        if (s.contains(":")) {
                            String[] aa = s.split(":");
                            mText.setText("订单【" + aa[0] + "】小队奖励");
                        }else {
                            mText.setText("订单【" + list.get(pos).getRemark() + "】小队奖励");
                        }
                    }catch (Exception e){
                        mText.setText("订单【" + list.get(pos).getRemark() + "】小队奖励");
                    }
                }else {
                    // A null or empty remark shows a blank between the brackets.
                    mText.setText("订单【" + " " + "】小队奖励");
                }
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
                // Ends the refresh animation after one second whatever the request outcome is;
                // finishLoadMore below does the same for load-more.
                mRefresh.finishRefresh(1000);
                page = 1;
                getData();

            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mRefresh.finishLoadMore(1000);
                page++;
                getData();
            }
        });

    }




    @Override
    protected int getContentViewId() {
        return R.layout.activity_xiaoduicydetail;
    }

    /**
     * Packs the three extras that onCreate reads; tx is passed to ImageUtil.load and name is shown
     * in mName.
     */
    public static void open( String duiid,String tx,String name) {
        Bundle bundle = new Bundle();
        bundle.putString("duiid",duiid);
        bundle.putString("tx",tx);
        bundle.putString("name",name);
        ActivityUtils.startActivity(bundle, XiaoduiCyDetailActivity.class);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the screen becomes visible: the left image closes the activity and the
        // right action does nothing.
        setTitle("队员详情");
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
