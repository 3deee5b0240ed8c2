/*
 * Shows two tabbed pages, waiting promotions and successful promotions, in a ViewPager driven by a
 * sliding tab layout. initData builds the fragment list, wraps it in MyPagerAdapter and attaches
 * it to the pager, then links the tabs to the pager. Tab titles come from mTitles and pages come
 * from mFragments, both by the same position. The screen creates no presenter and does nothing on
 * refresh.
 */
package com.qualedex.car.ui.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.qualedex.car.R;
import com.qualedex.car.base.BaseTitleActivity;
import com.qualedex.car.ui.fragment.PromotionSuccessFragment;
import com.qualedex.car.ui.fragment.WaitingPromotionFragment;
import com.qualedex.car.ui.widget.MyAppBar;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * @description: 我的推广
 */


public class MyExtensionActivity extends BaseTitleActivity {

    @BindView(R.id.tablayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Indexed by the same position as mFragments, so both arrays must keep the same length and
     * order.
     */
    private String[] mTitles = {"等待推广", "推广成功"};
    /**
     * Filled once in initData; MyPagerAdapter reads this shared list directly.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private MyPagerAdapter mAdapter;

    public static void startActivity(Activity activity){
        Intent intent = new Intent(activity, MyExtensionActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public MyAppBar.TitleConfig getTitleViewConfig() {
        return buildDefaultConfig(getString(R.string.title_extension));
    }

    @Override
    public void initData() {
        mFragments.add(new WaitingPromotionFragment());
        mFragments.add(new PromotionSuccessFragment());
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
        // SlidingTabLayout reads the pager's adapter for tab count and titles, so it must be
        // linked after setAdapter.
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void refresh() {

    }

    @Override
    public void setPresenter() {

    }

    @Override

    protected int getLayoutId() {
        return R.layout.activity_extension;
    }



    /**
     * Serves the prebuilt fragments from mFragments, with page titles taken from mTitles.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instances instead of creating new ones, so each page keeps one
            // fragment object.
            return mFragments.get(position);
        }
    }
}
