/*
 * Shows a ranking screen: tabs over a three-page ViewPager of RankFragment lists, plus a header
 * with the current user's avatar, name, rank and count. Page index i stands for ranking state i +
 * 1, both in the fragments built by RankAdapter and in the header request made by getData.
 * initView loads state 1 at once, and each page selection reloads the header for the new state.
 * The request runs on the io scheduler, delivers its result on the main thread, and is tied to the
 * activity lifecycle through bindToLifecycle.
 */
package com.obrorex.kuaizi.module.mine;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.base.ToolbarActivity;
import com.obrorex.kuaizi.cache.UserCache;
import com.obrorex.kuaizi.common.AppConstant;
import com.obrorex.kuaizi.module.mine.fragment.RankFragment;
import com.obrorex.kuaizi.net.Api;
import com.obrorex.kuaizi.net.CoreObserve;
import com.obrorex.kuaizi.response.BaseResponse;
import com.obrorex.kuaizi.response.RankingResult;
import com.obrorex.kuaizi.utils.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.joooonho.SelectableRoundedImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class RankActivity extends ToolbarActivity {
    @BindView(R.id.ivFace)
    SelectableRoundedImageView ivFace;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvRank)
    TextView tvRank;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.top)
    RelativeLayout top;
    @BindView(R.id.xTabLayout)
    TabLayout xTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected void initView(Bundle savedInstanceState) {

        // With the adapter set first, setupWithViewPager can build the three tabs from
        // getPageTitle straight away.
        viewPager.setAdapter(new RankAdapter(getSupportFragmentManager()));
        xTabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Pages count from zero but states start at 1, so selecting the third page (index
                // 2) requests state 3.
                getData(i + 1);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // ViewPager does not fire onPageSelected for the first page when the adapter is set, so
        // the header for state 1 is requested here.
        getData(1);
    }

    @Override
    public String getCenterTitle() {
        return "排行榜";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_rank;
    }


    /**
     * An inner class, so it holds a reference to the activity. FragmentPagerAdapter calls getItem
     * only when no fragment for that position is attached yet, and each call makes a new
     * RankFragment with state i + 1. The titles array fixes the page count at three.
     */
    class RankAdapter extends FragmentPagerAdapter {
        String[] titles = {"日排行", "月排行", "总排行"};

        public RankAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return RankFragment.newInstance(i + 1);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    /**
     * Sends uid, token and city from UserCache, with page always 1 and the given state, then fills
     * the header from the user in the response. If the response is not a success, its message is
     * shown as a toast; a network error goes to fail, which leaves the header unchanged.
     */
    void getData(int state) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", UserCache.getInstance().getUid());
        map.put("token", UserCache.getInstance().getToken());
        map.put("city", UserCache.getInstance().getCity());
        map.put("page", 1);
        map.put("state", state);
        Api.service().getRankingList(map).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new CoreObserve<BaseResponse<RankingResult>>() {
            @Override
            public void success(BaseResponse<RankingResult> response) {
                if (response.isSuccess()) {
                    RankingResult.UserBean user = response.getData().getUser();
                    try {
                        // The avatar URL is the server's head_img path appended to
                        // AppConstant.APP; zhanwei002 is shown until the image loads.
                        Glide.with(RankActivity.this)
                                .load(AppConstant.APP + user.getHead_img())
                                .placeholder(R.mipmap.zhanwei002)
                                .into(ivFace);
                        tvName.setText(user.getNickname());
                        // The rank number is wrapped in text: pai 5 shows as 第5名.
                        tvRank.setText("第"+user.getPai()+"名");
                        // A null finish count is shown as 0 rather than left blank.
                        tvCount.setText(user.getFinish()==null?"0":user.getFinish());
                    } catch (Exception e) {

                    }
                } else {
                    ToastUtils.toast(response.getMsg());


                }
            }

            @Override
            public void fail(Throwable e) {

            }
        });
    }
}
