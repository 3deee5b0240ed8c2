/*
 * A LinearLayout that shows a one-column list that does not scroll by itself, filled at
 * construction with the integers 0 to 5 through an AddCarMessageAdapter. The class has no public
 * methods, so its contents are fixed once it is built.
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
import com.qualedex.car.ui.adapter.AddCarMessageAdapter;
import com.qualedex.car.ui.adapter.decoration.NormalSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class AddCarMessageNormalView extends LinearLayout {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private AddCarMessageAdapter mAddCarMessageAdapter;

    public AddCarMessageNormalView(Context context) {
        this(context, null);
    }

    public AddCarMessageNormalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddCarMessageNormalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_add_car_message_normal, this, true);
        ButterKnife.bind(this, view);
        initData();
    }

    private void initData() {
        // The loop adds 0 through 5, so the adapter gets exactly six items; changing the bound
        // changes the row count.
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            list.add(i);
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mAddCarMessageAdapter = new AddCarMessageAdapter();
        // Data is set before the adapter is attached, so the first layout pass already has all six
        // items.
        mAddCarMessageAdapter.setData(list);
        // Turning off nested scrolling and overriding canScrollVertically leaves scrolling to the
        // parent container.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mAddCarMessageAdapter);
        mRecyclerView.addItemDecoration(new NormalSpaceItemDecoration(20, 1));
    }
}
