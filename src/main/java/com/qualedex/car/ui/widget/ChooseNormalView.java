/*
 * Shows a list of text options in a fixed, non-scrolling grid. The constructor inflates the layout
 * into this view, binds the RecyclerView and connects it to a grid layout manager and a
 * ChooseNormalAdapter. setData then resizes the grid, resets its spacing decoration and hands the
 * labels to the adapter. setListener forwards click handling to that same adapter.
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
import com.qualedex.car.ui.adapter.ChooseNormalAdapter;
import com.qualedex.car.ui.adapter.decoration.NormalSpaceItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;

public class ChooseNormalView extends LinearLayout {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private ChooseNormalAdapter mChooseNormalAdapter;
    private GridLayoutManager mGridLayoutManager;

    public ChooseNormalView(Context context) {
        this(context, null);
    }

    public ChooseNormalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChooseNormalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_choose_normal, this, true);
        // Binding has to come before initData, which dereferences mRecyclerView.
        ButterKnife.bind(this, view);
        initData();
    }

    private void initData() {
        // Starts with 6 columns until setData sets the span count; vertical scrolling is turned
        // off, so the grid cannot scroll on its own.
        mGridLayoutManager = new GridLayoutManager(getContext(), 6) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mChooseNormalAdapter = new ChooseNormalAdapter();
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setAdapter(mChooseNormalAdapter);
    }



    public void setData(int spanCount,String... title){
        mGridLayoutManager.setSpanCount(spanCount);
        // Removing every existing decoration first keeps repeated setData calls from stacking
        // spacing on top of earlier spacing.
        while (mRecyclerView.getItemDecorationCount() > 0) {
            mRecyclerView.removeItemDecorationAt(0);
        }
        mRecyclerView.addItemDecoration(new NormalSpaceItemDecoration(20,spanCount));
        // Arrays.asList gives a fixed-size view of the varargs array, so it is copied into an
        // ArrayList.
        mChooseNormalAdapter.setData(new ArrayList<>(Arrays.asList(title)));
    }

    public void setListener(ChooseNormalAdapter.ClickListener listener) {
        mChooseNormalAdapter.setListener(listener);
    }
}
