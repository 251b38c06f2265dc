/*
 * Supplies a ViewPager with fragments and tab titles that callers hand in through the setters. The
 * page count comes from the titles list, while getItem reads the fragments list at the same index,
 * so both lists must line up entry by entry. finishUpdate wraps the superclass call so that a
 * NullPointerException raised there is only logged.
 */
package com.obrorex.daijiaxs.hao.adapter;

import android.util.Log;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * viewpager适配器
 */
public class MyViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    private List<Integer> images = new ArrayList<>();

    /**
     * 依附与Activity生命周期的Fragment
     */
    public MyViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Count follows titles, so with three titles but two fragments, getItem(2) throws
        // IndexOutOfBoundsException.
        return mTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    public void setmTitles(List<String> mTitles) {
        // Stores the caller's list reference rather than a copy, so later changes to that list
        // show through here.
        this.mTitles = mTitles;
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    public void setImages(List<Integer> images) {
        this.images = images;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        try {
            // A NullPointerException from the superclass is caught and logged at debug level, so
            // paging goes on without a crash.
            super.finishUpdate(container);
        } catch (NullPointerException nullPointerException) {
            Log.d("啦啦啦", "Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
        }
    }
}
