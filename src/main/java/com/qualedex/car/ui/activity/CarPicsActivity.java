/*
 * Opens a titled screen holding a vertical list of car pictures. It is launched with no extras and
 * has no presenter; initData creates the list's adapter and attaches it with a linear layout
 * manager.
 */
package com.qualedex.car.ui.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qualedex.car.R;
import com.qualedex.car.base.BaseTitleActivity;
import com.qualedex.car.ui.adapter.CarPicsAdapter;
import com.qualedex.car.ui.widget.MyAppBar;

import java.util.ArrayList;
import java.util.List;

public class CarPicsActivity extends BaseTitleActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private CarPicsAdapter mCarPicsAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_pics;
    }

    /**
     * Needs only the calling Activity; unlike CarPictureActivity, no car id is passed.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, CarPicsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public MyAppBar.TitleConfig getTitleViewConfig() {
        return buildDefaultConfig(getString(R.string.title_car_pics));
    }

    @Override
    public void initData() {
        mCarPicsAdapter = new CarPicsAdapter();
        List<Integer> integers = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            integers.add(i);
        }
        // A LinearLayoutManager built with just a context lays items out in one vertical column.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mCarPicsAdapter);
    }

    @Override
    public void setPresenter() {

    }

    @Override
    public void refresh() {

    }

}
