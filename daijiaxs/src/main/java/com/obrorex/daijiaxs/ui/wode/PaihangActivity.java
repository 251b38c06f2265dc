/*
 * Shows a paged ranking list of three kinds, chosen by type 1, 2 or 3, together with the current
 * user's own rank, name, income and count, all fetched from the paihang API. onCreate builds the
 * adapter over the shared list, wires pull-to-refresh and load-more, then calls getData. Tab
 * clicks, refresh and load-more each change page or type and call getData again. getData's
 * callback replaces or extends list, refreshes the adapter and fills the user header. The adapter
 * reads list and type directly when binding rows, so both fields decide what each row shows.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.config.Config;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.hao.adapter.CommonRecyclerAdapter;
import com.obrorex.daijiaxs.hao.adapter.ViewHolder;
import com.obrorex.daijiaxs.hao.http.api.paihang;
import com.obrorex.daijiaxs.hao.http.model.HttpData;
import com.obrorex.daijiaxs.hao.utils.ImageUtil;
import com.obrorex.daijiaxs.hao.view.CircleImageView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.joooonho.SelectableRoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public final class PaihangActivity extends BaseActivity {

    @BindView(R.id.mRi)
    TextView mRi;
    @BindView(R.id.mYue)
    TextView mYue;
    @BindView(R.id.mZong)
    TextView mZong;
    @BindView(R.id.recyclerView)
    RecyclerView mRecycler;
    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.tvMyRank)
    TextView tvMyRank;
    @BindView(R.id.ivMyFace)
    CircleImageView ivMyFace;
    @BindView(R.id.tvMyName)
    TextView tvMyName;
    @BindView(R.id.tvShouru)
    TextView tvShouru;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.mRi1)
    ImageView mRi1;
    @BindView(R.id.mYue1)
    ImageView mYue1;
    @BindView(R.id.mZong1)
    ImageView mZong1;
    /**
     * Created in setRecycle; getData's callback calls notifyDataSetChanged on it, so it must exist
     * before any response arrives.
     */
    private CommonRecyclerAdapter recyclerAdapter;
    /**
     * Rows of the ranking, shared with the adapter: convert reads rows from this list by position,
     * and getData clears it for page 1 and appends to it for later pages.
     */
    List<paihang.Bean.ZhiBean.DataBean> list = new ArrayList<>();
    /**
     * Next page to request, starting at 1; load-more increments it, while tab clicks and
     * pull-to-refresh reset it to 1.
     */
    int page = 1;

    /**
     * Ranking kind: 1, 2 or 3, set by onViewClicked; it is sent with each request and used by
     * convert to pick the day, month or all count and money fields.
     */
    int type = 1;
    /*
     * 初始化View
     * */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        list.clear();

        // The adapter is built before the first request so the success callback always has
        // something to notify.
        setRecycle();
        setRefresh();
        getData();
    }
    private void getData() {
        // Page and type are captured at call time so the callback can tell whether the user has
        // since switched tabs or refreshed.
        final int reqPage = page;
        final int reqType = type;
        // Both values go to the API as strings, e.g. page 2 and type 3 become "2" and "3".
        EasyHttp.post(this)
                .api(new paihang("" + page,""+type))
                .request(new HttpCallback<HttpData<paihang.Bean>>(this) {

                    @Override
                    public void onSucceed(HttpData<paihang.Bean> data) {
                        if (data.isSuccess()) {
                            // Drops stale responses. If page 2 of type 1 is in flight and the user
                            // taps the type 2 tab, reqType 1 differs from type 2 and the reply is
                            // ignored. If a pull-to-refresh resets page to 1 while page 2 loads,
                            // reqPage 2 is greater than 1 and that reply is ignored too.
                            if (reqType != type || reqPage > page) {
                                return;
                            }
                            // Page 1 replaces the list; any later page is appended to it.
                            if (reqPage == 1) {
                                list.clear();
                            }
                            // A null zhi block or null row list adds nothing, but the adapter is
                            // still refreshed below.
                            if (data.getData().getZhi() != null) {
                                if (data.getData().getZhi().getData() != null) {
                                    list.addAll(data.getData().getZhi().getData());
                                }
                            }
                            recyclerAdapter.notifyDataSetChanged();

                            // Header for the current user; any exception while filling it, such as
                            // from a null user or image path, is swallowed and leaves the header
                            // as it was.
                            paihang.Bean.UserBean user = data.getData().getUser();
                            try {
                                // Paths already starting with Config.IMGHTTP are loaded as they
                                // are, others get Config.IMGYuming() prepended; R.mipmap.touxiang
                                // is the placeholder.
                                if (user.getHead_img().startsWith(Config.IMGHTTP)) {
                                    ImageUtil.load(PaihangActivity.this, user.getHead_img(), R.mipmap.touxiang, ivMyFace);
                                } else {
                                    ImageUtil.load(PaihangActivity.this, Config.IMGYuming() + user.getHead_img(), R.mipmap.touxiang, ivMyFace);
                                }
                                tvMyName.setText(user.getNickname());
                                tvMyRank.setText("当前排名第" + user.getPaiming() + "名");
                                // A rank of 0 replaces the rank text just set with the fixed
                                // not-ranked message.
                                if (user.getPaiming() == 0) {
                                    tvMyRank.setText("暂未上榜");
                                }
                                // Income and count are shown as plain string conversions of the
                                // returned values.
                                tvShouru.setText("" + user.getPmoney());
                                tvCount.setText("" + user.getPnum());
                            } catch (Exception e) {

                            }

                        }
                    }
                });
    }

    /* 设置RecyclerView*/
    private void setRecycle() {
        // Binds item_rank rows. The fields below hold the current row's views and are reassigned
        // on every convert call; they are separate from the activity's own tvCount.
        recyclerAdapter = new CommonRecyclerAdapter<paihang.Bean.ZhiBean.DataBean>(this, list, R.layout.item_rank) {

            private CardView cardView;
            private TextView tvRank, tvName, tvCount,tvMoney;
            private SelectableRoundedImageView ivFace;

            @Override
            public void convert(ViewHolder holder, paihang.Bean.ZhiBean.DataBean item, int position) {
                // Views are looked up again on each bind because a holder may be reused for
                // another position.
                tvRank = (TextView) holder.getView(R.id.tvRank);

                ivFace = (SelectableRoundedImageView) holder.getView(R.id.ivFace);
                tvName = (TextView) holder.getView(R.id.tvName);
                tvCount = (TextView) holder.getView(R.id.tvCount);
                tvMoney = (TextView) holder.getView(R.id.c);
                cardView = (CardView) holder.getView(R.id.cardView);

                // The first three positions show the R.mipmap.yiming, erming and sanming
                // backgrounds with empty text.
                if (position == 0) {
                    tvRank.setBackgroundResource(R.mipmap.yiming);
                    tvRank.setText("");
                } else if (position == 1) {
                    tvRank.setBackgroundResource(R.mipmap.erming);
                    tvRank.setText("");
                } else if (position == 2) {
                    tvRank.setBackgroundResource(R.mipmap.sanming);
                    tvRank.setText("");
                } else {
                    // Other positions clear any background a reused row may still carry from a
                    // top-three position and show the 1-based rank, so position 3 shows "4".
                    tvRank.setBackgroundResource(0);
                    tvRank.setText("" + (position + 1));
                }

                // Prefers getNicheng and falls back to getName when the nickname is null or empty.
                if (TextUtils.isEmpty(list.get(position).getNicheng())) {
                    tvName.setText("" + list.get(position).getName());
                } else {
                    tvName.setText("" + list.get(position).getNicheng());
                }
                // Same prefix rule as the user header: Config.IMGHTTP paths as they are, others
                // after Config.IMGYuming().
                if (list.get(position).getHead().startsWith(Config.IMGHTTP)) {
                    ImageUtil.load(PaihangActivity.this, list.get(position).getHead(), R.mipmap.touxiang, ivFace);
                } else {
                    ImageUtil.load(PaihangActivity.this, Config.IMGYuming() + list.get(position).getHead(), R.mipmap.touxiang, ivFace);
                }

                cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });


                // type picks which pair of count and money fields is shown; a value other than 1,
                // 2 or 3 would leave the previous text in a reused row.
                if (type==1) {
                    tvCount.setText(list.get(position).getDaynum() + "单");
                    // toBigInteger drops the fraction toward zero, so a money value of 123.78
                    // shows as ￥123.
                    tvMoney.setText("￥" + new BigDecimal(list.get(position).getDaymoney()).toBigInteger().toString());
                } else if (type==2)  {
                    tvCount.setText(list.get(position).getMonthnum() +"单");
                    tvMoney.setText("￥" + new BigDecimal(list.get(position).getMonthmoney()).toBigInteger().toString());
                } else if (type==3)  {
                    tvCount.setText(list.get(position).getAllnum() + "单");
                    tvMoney.setText("￥" + new BigDecimal(list.get(position).getAllmoney()).toBigInteger().toString());
                }
            }
        };

        // Vertical list layout.
        LinearLayoutManager laym = new LinearLayoutManager(this);
        mRecycler.setLayoutManager(laym);
        mRecycler.setAdapter(recyclerAdapter);

    }



    /**
     * The three text tabs and their three image twins share this handler; each pair selects the
     * same type.
     */
    @OnClick({ R.id.mRi, R.id.mYue, R.id.mZong ,R.id.mRi1, R.id.mYue1, R.id.mZong1})
    public void onViewClicked(View view){
        // Each case marks its tab with the juxingyou and juxing1 backgrounds and opaque red text,
        // resets the other two to juxingnull, juxing2 and opaque white, then sets type, resets
        // page to 1 and reloads, so the reply replaces the list.
        switch (view.getId()){
            case R.id.mRi:
            case R.id.mRi1:
                mRi.setBackgroundResource(R.mipmap.juxingyou);
                mYue.setBackgroundResource(R.mipmap.juxingnull);
                mZong.setBackgroundResource(R.mipmap.juxingnull);

                mRi1.setBackgroundResource(R.mipmap.juxing1);
                mYue1.setBackgroundResource(R.mipmap.juxing2);
                mZong1.setBackgroundResource(R.mipmap.juxing2);

                mRi.setTextColor(0xffff0000);
                mYue.setTextColor(0xffffffff);
                mZong.setTextColor(0xffffffff);

                type = 1;
                page=1;
                getData();

                break;
            case R.id.mYue:
            case R.id.mYue1:
                mRi.setBackgroundResource(R.mipmap.juxingnull);
                mYue.setBackgroundResource(R.mipmap.juxingyou);
                mZong.setBackgroundResource(R.mipmap.juxingnull);

                mRi1.setBackgroundResource(R.mipmap.juxing2);
                mYue1.setBackgroundResource(R.mipmap.juxing1);
                mZong1.setBackgroundResource(R.mipmap.juxing2);

                mRi.setTextColor(0xffffffff);
                mYue.setTextColor(0xffff0000);
                mZong.setTextColor(0xffffffff);

                type = 2;
                page=1;
                getData();

                break;
            case R.id.mZong:
            case R.id.mZong1:
                mRi.setBackgroundResource(R.mipmap.juxingnull);
                mYue.setBackgroundResource(R.mipmap.juxingnull);
                mZong.setBackgroundResource(R.mipmap.juxingyou);

                mRi1.setBackgroundResource(R.mipmap.juxing2);
                mYue1.setBackgroundResource(R.mipmap.juxing2);
                mZong1.setBackgroundResource(R.mipmap.juxing1);

                mRi.setTextColor(0xffffffff);
                mYue.setTextColor(0xffffffff);
                mZong.setTextColor(0xffff0000);

                type = 3;
                page=1;
                getData();
                break;

        }
    }



    /*
     * 默认有刷新能力
     * */
    private void setRefresh() {
        mRefresh.setEnableRefresh(true);
        // When Config.usePaihangQian10 is true, page stays at 1, because load-more is the only
        // place that increments it.
        if(Config.usePaihangQian10){
            //使用前10个，无法加载更多
            mRefresh.setEnableLoadMore(false);
        }else{
            mRefresh.setEnableLoadMore(true);
        }
        mRefresh.setEnableHeaderTranslationContent(false);
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);

        //下拉刷新
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh animation is closed after 1000 ms whether or not the request
                // succeeds.
                mRefresh.finishRefresh(1000);
                page = 1;
                getData();
            }
        });
        //上拉加载更多
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mRefresh.finishLoadMore(1000);
                // page is advanced before the request, so getData sends the next page number and
                // its callback appends the rows.
                page++;
                getData();
            }
        });
    }

    /**
     * Starts this screen with an empty Bundle through ActivityUtils.
     */
    public static void open() {

        ActivityUtils.startActivity(new Bundle(), PaihangActivity.class);
    }

    /**
     * 设置标题
     */
    @Override
    protected void onStart() {
        // Runs on every start: blanks the title and right text and makes the left image call
        // finish(); the right click listener does nothing.
        super.onStart();
        setTitle("");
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

    /*加载布局*/
    @Override
    protected int getContentViewId() {
        // Layout holding all the views that PaihangActivity_ViewBinding looks up.
        return R.layout.activity_paihang;
    }
}
