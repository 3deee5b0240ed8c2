/*
 * A LinearLayout that inflates a RecyclerView layout and shows AddCarPicBean items in a two-column
 * grid that does not scroll on its own, leaving scrolling to the enclosing screen. Data and the
 * listener are passed straight to the adapter, and notifyUi redraws after items change in place.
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
import com.qualedex.car.entity.other.AddCarPicBean;
import com.qualedex.car.ui.adapter.AddCarBodyPicAdapter;
import com.qualedex.car.ui.adapter.decoration.NormalSpaceItemDecoration;

import java.util.List;

public class AddCarBodyPicView extends LinearLayout {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private AddCarBodyPicAdapter mAddCarBodyPicAdapter;

    public AddCarBodyPicView(Context context) {
        this(context, null);
    }

    public AddCarBodyPicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so inflation and binding happen once however the view
     * is created; attachToRoot true adds the layout as this view's child.
     */
    public AddCarBodyPicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_add_car_message_normal, this, true);
        ButterKnife.bind(this, view);
        // initData configures mRecyclerView, so it must run after ButterKnife.bind.
        initData();
    }

    private void initData() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mAddCarBodyPicAdapter = new AddCarBodyPicAdapter();
        // With nested scrolling off and canScrollVertically returning false, drag and fling
        // gestures go to the outer scroll container.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mAddCarBodyPicAdapter);
        // The second argument matches the grid's two columns.
        mRecyclerView.addItemDecoration(new NormalSpaceItemDecoration(20, 2));
    }

    public void notifyUi(){
        // Rebinds every cell; use it after changing items inside the list the adapter already
        // holds.
        mAddCarBodyPicAdapter.notifyDataSetChanged();
    }
    public void setData(List<AddCarPicBean> list) {
        mAddCarBodyPicAdapter.setData(list);
    }

    public void setListener(AddCarBodyPicAdapter.Listener listener) {
        mAddCarBodyPicAdapter.setListener(listener);
    }
}
