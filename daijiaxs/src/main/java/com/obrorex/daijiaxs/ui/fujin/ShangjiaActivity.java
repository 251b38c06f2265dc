/*
 * Shows a paged list of partner businesses from the fujinshangjia endpoint in a RecyclerView
 * inside a pull-to-refresh layout. Every request goes through getAllDriverOnline, which reads the
 * shared page counter. The refresh listener resets that counter to 1, the load-more listener
 * increments it, and a failed or unsuccessful response rolls the increment back. Results go into
 * list, the same object the adapter renders, so calling notifyDataSetChanged after each change
 * redraws the rows. Each row shows a name, a rating and a distance worked out from the row's
 * comma-separated coordinates, and its icon opens a bottom dialog with those coordinates.
 */
package com.obrorex.daijiaxs.ui.fujin;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.UserCache;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.adapter.CommonRecyclerAdapter;
import com.obrorex.daijiaxs.hao.adapter.ViewHolder;
import com.obrorex.daijiaxs.hao.http.api.fujinshangjia;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.utils.MapHelper;
import com.obrorex.daijiaxs.hao.view.ScrollLinearLayoutManager;
import com.obrorex.daijiaxs.hao.view.ShowBottomDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 合作商家
 */
public final  class ShangjiaActivity extends BaseActivity {

    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView mRecycler;

    private CommonRecyclerAdapter recyclerAdapter;
    /**
     * Filled from the "lat" and "lng" extras that open() puts in the intent.
     */
    double lat = 0;
    double lng = 0;

    /**
     * One-based page number sent with each request. It rises only on load-more and drops back when
     * that load fails, so it names the last page the list holds.
     */
    int page = 1;
    /**
     * One dialog helper, reused by the click handler of every row.
     */
    ShowBottomDialog sbd = new ShowBottomDialog();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_hzsj;
    }

    /**
     * Shared by reference with recyclerAdapter: rows are added or cleared here and the adapter
     * reads them by position.
     */
    List<fujinshangjia.Bean.DataBeanX.DataBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        list.clear();
        // getExtras() is read without a null check, so the activity expects to be started through
        // open(), which always supplies both values.
        lat = getIntent().getExtras().getDouble("lat");
        lng = getIntent().getExtras().getDouble("lng");
        // setRecycle must run before the first request so that recyclerAdapter exists when the
        // success callback calls notifyDataSetChanged.
        setRefresh();
        setRecycle();
        getAllDriverOnline();

    }

    private void setRefresh() {
        mRefresh.setEnableRefresh(true);
        mRefresh.setEnableLoadMore(true);
        mRefresh.setEnableHeaderTranslationContent(false);
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The spinner closes after a fixed 1000 ms delay, whenever the request returns.
                mRefresh.finishRefresh(1000);

                // With page set to 1, the success callback clears the list before adding, so a
                // refresh replaces the rows; the old rows stay visible if the request fails.
                page = 1;
                getAllDriverOnline();
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mRefresh.finishLoadMore(1000);
                // Moves ahead before the result is known; the callback steps back if the page
                // cannot be loaded.
                page++;
                getAllDriverOnline();
            }
        });


    }

    private void getAllDriverOnline() {
        EasyHttp.post(this)
                .api(new fujinshangjia(""+page))

                .request(new HttpCallback<HttpData<fujinshangjia.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<fujinshangjia.Bean> result) {
                        if (result.isSuccess()) {
                            // Only a first-page response replaces the list. Later pages append,
                            // e.g. page 2 adds its rows after those of page 1.
                            if (page == 1) {
                                list.clear();
                            }
                            if (result.getData()!=null){

                                // The rows sit three levels down in the response. When the
                                // innermost list is null the list is left as is, but the adapter
                                // is still notified.
                                if (result.getData().getData().getData() != null)
                                {
                                    list.addAll(result.getData().getData().getData());
                                }
                            }
                            recyclerAdapter.notifyDataSetChanged();

                        } else if (page > 1) {
                            page--;
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }

    private void setRecycle() {

        // The view fields below are overwritten on every bind and used only within convert, so
        // they hold the views of the row bound most recently.
        recyclerAdapter = new CommonRecyclerAdapter(this, list, R.layout.item_hzsj) {

            private TextView mName;
            private TextView mNum;
            private TextView mJuli;
            private LinearLayout llStar;

            private TextView mXj;
            private ImageView mDh;
            private LinearLayout mDaohang;


            @Override

            public void convert(ViewHolder holder, Object s, final int position) {
                mName = holder.getView(R.id.mName);
                mXj = holder.getView(R.id.mXj);
                llStar = holder.getView(R.id.ll_star);
                mNum = holder.getView(R.id.mNum);
                mJuli = holder.getView(R.id.mJuli);
                mDh = holder.getView(R.id.mDh);
                mDaohang = holder.getView(R.id.mDaohang);

                mName.setText("" + list.get(position).getName());
                try {
                    // The coordinates arrive as one string split on the comma. For "116.4,39.9"
                    // the first part is the first argument to MapHelper.distance and the second
                    // part is the second, followed by the cached longitude and latitude.
                    String jingwei = list.get(position).getJingwei();
                    double distance = MapHelper.distance(Double.parseDouble(jingwei.split(",")[0]), Double.parseDouble(jingwei.split(",")[1])
                            , UserCache.getInstance().getLng(), UserCache.getInstance().getLat());
                    // The distance is turned into a string and passed through baoliuerwei before
                    // the unit is appended.
                    String s1 = baoliuerwei("" + distance);
                    mJuli.setText("" + s1 + "公里");
                } catch (Exception e) {
                    mJuli.setText("" + "公里");
                }

                mNum.setText("司机：" + "人");
                mXj.setText("" + list.get(position).getXingji());

                // position is captured at bind time, and the listener reads list at that index
                // when clicked.
                mDh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String jingwei = list.get(position).getJingwei();
                            // The dialog receives the name, then the second comma-separated part,
                            // then the first, e.g. "39.9" then "116.4" for "116.4,39.9".
                            sbd.BottomDialog(ShangjiaActivity.this, list.get(position).getName(), "" + jingwei.split(",")[1], "" + jingwei.split(",")[0]);

                        } catch (Exception e) {
                            // When the coordinates cannot be split, the dialog still opens, with
                            // the name and empty coordinate strings.
                            sbd.BottomDialog(ShangjiaActivity.this, list.get(position).getName(), "" + "", "" + "");

                        }

                    }
                });


            }

        };


        mRecycler.setLayoutManager(new ScrollLinearLayoutManager(this));
        mRecycler.setAdapter(recyclerAdapter);


    }


    /**
     * Stores both coordinates under the "lat" and "lng" keys that onCreate reads back.
     */
    public static void open(double lat, double lng) {
        Bundle bundle = new Bundle();
        bundle.putDouble("lat",lat);
        bundle.putDouble("lng",lng);
        ActivityUtils.startActivity(bundle, ShangjiaActivity.class);

    }




    @Override
    protected void onStart() {
        super.onStart();
        // The title bar is set up in onStart, so it is reapplied each time the screen returns to
        // the foreground; the left image closes the screen.
        setTitle("合作商家");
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
