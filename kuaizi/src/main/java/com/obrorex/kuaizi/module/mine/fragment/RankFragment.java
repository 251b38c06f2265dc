/*
 * Shows a member ranking for the type passed in as TYPE, which is sent as the state parameter
 * along with the user, city and page number. The refresh layout's listener sets page to 1 on
 * refresh, or increments it on load-more, before calling getData. A successful response replaces
 * the adapter list on page 1 and appends otherwise, while a failure rolls page back. The adapter
 * colours and medals the first three cards, numbers the rest, and opens the member's driver page
 * on tap.
 */
package com.obrorex.kuaizi.module.mine.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.base.BaseFragment;
import com.obrorex.kuaizi.base.adapter2.BaseAdapter;
import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.common.AppConstant;
import com.obrorex.kuaizi.module.near.DriverInfoActivity;
import com.obrorex.kuaizi.net.Api;
import com.obrorex.kuaizi.net.CoreObserve;
import com.obrorex.kuaizi.response.BaseResponse;
import com.obrorex.kuaizi.response.RankingResult;
import com.obrorex.kuaizi.utils.ImageUtil;
import com.obrorex.kuaizi.utils.ToastUtils;
import com.joooonho.SelectableRoundedImageView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class RankFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    Unbinder unbinder;
    /**
     * Page number of the latest request, shared by the listener, getData and the response
     * callbacks.
     */
    private int page = 1;

    public static RankFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("TYPE",type);
        RankFragment fragment = new RankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set from the arguments in onLazyInitView, defaulting to 0 when TYPE is absent.
     */
    int type = 0;

    @Override
    protected int getLayout() {
        return R.layout.fragment_rank;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        type = getArguments().getInt("TYPE",0);
        // The adapter is a field initialiser, so it already exists when it is attached here.
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
        // The first load runs with page 1, without waiting for a pull gesture.
        getData();
    }

    void getData(){
        HashMap<String,Object> map = new HashMap<>();
        map.put("uid",UserCache.getInstance().getUid());
        map.put("token",UserCache.getInstance().getToken());
        map.put("city", UserCache.getInstance().getCity());
        map.put("page",page);
        map.put("state",type);
        Api.service().getRankingList(map)
                .compose((bindToLifecycle()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CoreObserve<BaseResponse<RankingResult>>() {
                    @Override
                    public void success(BaseResponse<RankingResult> response) {
                        // Both indicators are closed whichever action started the request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (response.isSuccess()){
                            // Page 1 replaces the list; later pages append their members to it.
                            if (page==1) {
                                adapter.setList(response.getData().getMember());
                            }else {
                                adapter.addData(response.getData().getMember());
                            }
                        }else {
                           ToastUtils.toast(response.getMsg());
                        }
                    }

                    @Override
                    public void fail(Throwable e) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // The failed page is asked for again by the next load-more.
                        if (page > 1)
                            page--;
                    }
                });
    }

    /**
     * Inline adapter over item_rank rows; it runs the base convert first and then applies the rank
     * styling.
     */
    BaseAdapter<RankingResult.MemberBean> adapter = new BaseAdapter<RankingResult.MemberBean>(R.layout.item_rank) {
        @Override
        protected void convert(BaseViewHolder helper, RankingResult.MemberBean item) {
            super.convert(helper, item);
            CardView cardView = helper.getView(R.id.cardView);
            // Positions 0 to 2 index colorArray, so it must hold at least three colours. Later
            // cards get a white background with black text.
            if (helper.getAdapterPosition() < 3 ){
                cardView.setCardBackgroundColor(colorArray[helper.getAdapterPosition()]);
               setTextColor(helper,Color.WHITE);
            }else {
                cardView.setCardBackgroundColor(Color.WHITE);
                setTextColor(helper,Color.BLACK);
            }
            // getItemPosition gives the item's index in the data. Indexes 0 to 2 show a medal
            // image and no text; others show a 1-based rank, so index 3 shows 4.
            switch (getItemPosition(item)){
                case 0:
                    helper.setBackgroundResource(R.id.tvRank, R.mipmap.number_gold);
                    helper.setText(R.id.tvRank, "");
                    break;
                case 1:
                    helper.setBackgroundResource(R.id.tvRank, R.mipmap.number_silver);
                    helper.setText(R.id.tvRank, "");
                    break;
                case 2:
                    helper.setBackgroundResource(R.id.tvRank, R.mipmap.number_copper);
                    helper.setText(R.id.tvRank, "");
                    break;
                 default:
                     // Resource 0 clears a medal background that a recycled row may carry from a
                     // top-three item.
                     helper.setBackgroundResource(R.id.tvRank, 0);
                     helper.setText(R.id.tvRank, String.valueOf(getItemPosition(item)+1));
                     break;
            }

            SelectableRoundedImageView ivIcon = helper.getView(R.id.ivFace);
            ImageUtil.load(getContext(), AppConstant.APP + item.getHead_img(), ivIcon);
            helper.setText(R.id.tvName,item.getNickname());

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The member id is passed as a string extra under UID.
                    intent(DriverInfoActivity.class)
                            .extra("UID", ""+item.getId())
                            .start();
                }
            });
        }

        // Applies one colour to the name, count and c text views so the text contrasts with the
        // card colour.
        void setTextColor(BaseViewHolder helper,int color){
            helper.setTextColor(R.id.tvName,color);
            helper.setTextColor(R.id.tvCount,color);
            helper.setTextColor(R.id.c,color);
        }
    };

    /**
     * Card colours for the first three ranks, indexed by adapter position.
     */
    int[] colorArray = {Color.parseColor("#F0AE36"),Color.parseColor("#CCC6C4"),Color.parseColor("#BF9262")};
}
