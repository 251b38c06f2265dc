/*
 * Shows a three-page ViewPager of order-history lists under a row of three tab-like buttons, and
 * keeps the highlighted button in step with the visible page. A button click moves the pager and
 * restyles the buttons directly, while a swipe reaches the same restyling through onPageSelected.
 * Pages 0, 1 and 2 belong to btCheck, btRefuse and btCancel, and both setBtCheck and onViewClicked
 * use that mapping. initView touches viewPager at once, so the views and colour fields must
 * already be bound when it runs.
 */
package com.obrorex.kuaizi.module.mine;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.obrorex.kuaizi.R;
import com.obrorex.kuaizi.base.ToolbarActivity;
import com.obrorex.kuaizi.module.mine.fragment.OrderHistoryFragement;
import com.flyco.roundview.RoundTextView;

import me.yokeyword.fragmentation.SupportFragment;

public class OrderHistoryActivity extends ToolbarActivity {
    @BindView(R.id.btCheck)
    RoundTextView btCheck;
    @BindView(R.id.btCancel)
    RoundTextView btCancel;
    @BindView(R.id.btRefuse)
    RoundTextView btRefuse;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindColor(R.color.colorPrimary)
    int colorPrimary;
    @BindColor(R.color.transpant)
    int transpant;
    @BindColor(R.color.white)
    int white;
    @BindColor(R.color.textSecondColor)
    int textSecondColor;

    @Override
    protected void initView(Bundle savedInstanceState) {

        // The listener is what lets a swipe, not just a button press, move the highlight to the
        // matching button.
        viewPager.addOnPageChangeListener(onPageChangeListener);
        viewPager.setAdapter(new HistoryFragmentAdapter(getSupportFragmentManager()));

    }

    /**
     * Only onPageSelected acts; scroll offsets and scroll-state changes are ignored.
     */
    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            setBtCheck(i);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    /**
     * Resets all three buttons to a transparent background with secondary text colour, then paints
     * only the button for this page with the primary colour and white text. Example: index 1
     * clears all three, then highlights btRefuse. An index outside 0 to 2 leaves every button
     * plain.
     */
    void setBtCheck(int index) {
        btCancel.getDelegate().setBackgroundColor(transpant);
        btCancel.setTextColor(textSecondColor);
        btCheck.getDelegate().setBackgroundColor(transpant);
        btCheck.setTextColor(textSecondColor);
        btRefuse.getDelegate().setBackgroundColor(transpant);
        btRefuse.setTextColor(textSecondColor);
        switch (index) {
            case 0:
                btCheck.getDelegate().setBackgroundColor(colorPrimary);
                btCheck.setTextColor(white);
                break;
            case 1:
                btRefuse.getDelegate().setBackgroundColor(colorPrimary);
                btRefuse.setTextColor(white);
                break;
            case 2:
                btCancel.getDelegate().setBackgroundColor(colorPrimary);
                btCancel.setTextColor(white);
                break;
        }
    }

    @Override
    public String getCenterTitle() {
        return "我的订单";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order_history;
    }

    /**
     * Each branch sets the page and calls setBtCheck itself. When the page really changes,
     * onPageSelected runs setBtCheck again with the same index, which gives the same styling.
     */
    @OnClick({R.id.btCheck, R.id.btCancel, R.id.btRefuse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btCheck:
                viewPager.setCurrentItem(0);
                setBtCheck(0);
                break;
            case R.id.btCancel:
                viewPager.setCurrentItem(2);
                setBtCheck(2);
                break;
            case R.id.btRefuse:
                viewPager.setCurrentItem(1);
                setBtCheck(1);
                break;
        }
    }

    /**
     * Creates all three page fragments in its constructor and hands them out by index, so getItem
     * needs i from 0 to 2 and getCount is always 3. Each page gets its own argument string through
     * newInstance. Because the class is static, it holds no reference to the activity.
     */
    static class HistoryFragmentAdapter extends FragmentPagerAdapter {
        SupportFragment[] fragments = new SupportFragment[3];

        public HistoryFragmentAdapter(@NonNull FragmentManager fm) {
            super(fm);
            fragments[0] = OrderHistoryFragement.newInstance("finish");
            fragments[1] = OrderHistoryFragement.newInstance("jvjue");
            fragments[2] = OrderHistoryFragement.newInstance("xiao");
        }

        @Override
        public Fragment getItem(int i) {
            return fragments[i];
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

    }
}
