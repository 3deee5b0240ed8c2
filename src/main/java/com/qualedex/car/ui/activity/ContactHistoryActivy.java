/*
 * Shows call history in two swipeable tabs, one per call type. Each tab is backed by its own
 * fragment. mTitles and mFragments are paired by index: the pager adapter reads the page count
 * from the fragment array and each tab title from the title array at the same position. The
 * sliding tab strip is attached to the pager once the adapter is set.
 */
package com.qualedex.car.ui.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.qualedex.car.R;
import com.qualedex.car.base.BaseTitleActivity;
import com.qualedex.car.ui.fragment.AXBHistoryFragment;
import com.qualedex.car.ui.fragment.AXHistoryFragment;
import com.qualedex.car.ui.widget.MyAppBar;

/**
 * 联系记录：AXB 与 AX 两种通话
 */
public class ContactHistoryActivy extends BaseTitleActivity {
    /**
     * Must stay the same length and order as mFragments, because getPageTitle indexes this array
     * with positions counted from that one.
     */
    private final String[] mTitles = {"AXB通话", "AX通话"};
    /**
     * Both fragments are created once, together with the activity. The pager adapter hands out
     * these same instances.
     */
    private final Fragment[] mFragments = {new AXBHistoryFragment(), new AXHistoryFragment()};

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ContactHistoryActivy.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_extension;
    }

    @Override
    public MyAppBar.TitleConfig getTitleViewConfig() {
        return buildDefaultConfig("联系记录");
    }

    @Override
    public void initData() {
        ViewPager viewPager = findViewById(R.id.viewpager);
        // FragmentPagerAdapter asks getItem only for positions whose fragment is not already in
        // the fragment manager.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mFragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments[position];
            }
        });
        ((SlidingTabLayout) findViewById(R.id.tablayout)).setViewPager(viewPager);
    }

    @Override
    public void refresh() {
    }

    @Override
    public void setPresenter() {
    }
}
