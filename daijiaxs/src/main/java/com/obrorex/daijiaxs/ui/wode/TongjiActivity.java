/*
 * Shows statistics in four swipeable tabs, each tab a TongjiFragment built for one period index.
 * onCreate disables the refresh layout's gestures and then attaches a pager adapter, after which
 * setupWithViewPager creates one tab per page title. The adapter's title array alone sets the page
 * count and the labels, and the fragment argument is derived from the page position.
 */
package com.obrorex.daijiaxs.ui.wode;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.obrorex.daijiaxs.R;
import com.obrorex.daijiaxs.hao.BaseActivity;
import com.obrorex.daijiaxs.ui.wode.fragment.TongjiFragment;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public final class TongjiActivity extends BaseActivity {


    @BindView(R.id.mRefresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.xTabLayout)
    TabLayout xTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        no();
        setRefresh();
        getData();
    }


    /**
     * The adapter must be set before setupWithViewPager so the tab layout can read the page count
     * and titles; the page change listener added afterwards reacts to nothing.
     */
    private void getData() {
        viewPager.setAdapter(new TongjiAdapter(getSupportFragmentManager()));
        xTabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    public static void open() {
        ActivityUtils.startActivity(new Bundle(), TongjiActivity.class);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_tongji;
    }

    /**
     * Pull-to-refresh and load-more are both disabled, so the two listeners below would only end
     * their animation after 1000 ms and never reload data.
     */
    private void setRefresh() {
        mRefresh.setEnableRefresh(false);
        mRefresh.setEnableLoadMore(false);
        mRefresh.setEnableHeaderTranslationContent(false);
        mRefresh.setPrimaryColorsId(R.color.blackzt, android.R.color.white);// 设置主题颜色
        mRefresh.setOnRefreshListener(new OnRefreshListener() {//下拉刷新
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                mRefresh.finishRefresh(1000);
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {//加载更多
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mRefresh.finishLoadMore(1000);
            }
        });
    }


    @Override
    protected void onStart() {
        // Runs on every start: it resets the title, gives the right button an empty label and no
        // action, and makes the left image close the screen.
        super.onStart();
        setTitle("统计中心");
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

    /**
     * Serves four fixed pages; FragmentPagerAdapter keeps created fragments in the manager, so
     * getItem runs only the first time a page is needed.
     */
    class TongjiAdapter extends FragmentPagerAdapter {


        String[] titles = new String[]{"今日", "昨日", "本月", "今年"};

        public TongjiAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Fragment arguments are 1-based: position 0 gives 1 and position 3 gives 4, following
            // the order of titles.
            return TongjiFragment.newInstance(position + 1);
        }

        @Override
        public int getCount() {
            // The page count comes from titles alone, so adding or removing a title changes the
            // number of tabs, and getItem must still map each new position to a valid argument.
            return titles.length;
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

}
