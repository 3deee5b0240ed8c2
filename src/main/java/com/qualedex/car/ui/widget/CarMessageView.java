/*
 * A LinearLayout that inflates the car message layout and shows CarMessageBean entries in a
 * two-column grid that does not scroll by itself. Its content arrives only through
 * setCarMessageList, which passes the list to the adapter created during construction.
 */
package com.qualedex.car.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualedex.car.R;
import com.qualedex.car.entity.other.CarMessageBean;
import com.qualedex.car.ui.adapter.CarMessageAdapter;
import com.qualedex.car.ui.adapter.decoration.NormalSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CarMessageView extends LinearLayout {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private CarMessageAdapter mCarMessageAdapter;

    public CarMessageView(Context context) {
        this(context, null);
    }

    public CarMessageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // initData runs after binding because it needs mRecyclerView.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_car_message, this, true);
        ButterKnife.bind(this, view);
        initData();
    }

    /**
     * The adapter always exists here, because the constructor creates it in initData.
     */
    public void setCarMessageList(List<CarMessageBean> list) {
        mCarMessageAdapter.setData(list);
    }

    private void initData() {

        List list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add(i);
        }
        // Two columns; unlike the add-car views, nested scrolling is left at its default on this
        // RecyclerView.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mCarMessageAdapter = new CarMessageAdapter();
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mCarMessageAdapter);
        // The second argument, 2, matches the grid's column count.
        mRecyclerView.addItemDecoration(new NormalSpaceItemDecoration(20, 2));
    }
}
