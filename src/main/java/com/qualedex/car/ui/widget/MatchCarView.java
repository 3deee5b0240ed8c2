/*
 * A LinearLayout that inflates view_match_car and lists inventory entries through a
 * MatchCarAdapter as a single column that does not scroll by itself. setList passes the data
 * straight to the adapter. This view registers itself as the adapter's listener and relays item
 * taps and purchase taps to an outer ClickListener. All constructors chain to the three-argument
 * one, which inflates and binds before initData uses mRecyclerView.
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
import com.qualedex.car.entity.response.NicheDetailResponse;
import com.qualedex.car.ui.adapter.MatchCarAdapter;
import com.qualedex.car.ui.adapter.decoration.NormalSpaceItemDecoration;

import java.util.List;

public class MatchCarView extends LinearLayout implements MatchCarAdapter.ClickListener {

    /**
     * Bound in the three-argument constructor before initData runs.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Built in initData; setList delegates to it.
     */
    private MatchCarAdapter mMatchCarAdapter;

    /**
     * Optional; while it is null, item and purchase taps are ignored.
     */
    private ClickListener mClickListener;

    public void setClickListener(ClickListener clickListener) {
        mClickListener = clickListener;
    }

    public MatchCarView(Context context) {
        this(context,null);
    }

    public MatchCarView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MatchCarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // attachToRoot true adds the layout's children to this view, so the bind below searches
        // inside this view.
        View view = inflater.inflate(R.layout.view_match_car, this, true);
        ButterKnife.bind(this, view);
        initData();
    }

    public void setList(List<NicheDetailResponse.SpreadInventoryListBean> list) {
        mMatchCarAdapter.setData(list);
    }

    private void initData() {
        // One span gives a single column; returning false stops the list from scrolling vertically
        // by itself.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mMatchCarAdapter = new MatchCarAdapter();
        mRecyclerView.setLayoutManager(layoutManager);
        // The listener is registered before setAdapter, so it is in place before any row is bound.
        mMatchCarAdapter.setListener(this);
        mRecyclerView.setAdapter(mMatchCarAdapter);
        // Added only here, and initData runs once per construction, so the decoration is not
        // stacked.
        mRecyclerView.addItemDecoration(new NormalSpaceItemDecoration(0,1));
    }

    /**
     * Passes the tapped entry on unchanged.
     */
    @Override
    public void onItemClick(NicheDetailResponse.SpreadInventoryListBean bean) {
        if (mClickListener!=null){
            mClickListener.onItemClick(bean);
        }
    }

    @Override
    public void onPurchaseClick(NicheDetailResponse.SpreadInventoryListBean bean) {
        if (mClickListener!=null){
            mClickListener.onPurchaseClick(bean);
        }
    }

    /**
     * Each of its methods matches one MatchCarAdapter callback that this view relays.
     */
    public static interface ClickListener {
        void onItemClick(NicheDetailResponse.SpreadInventoryListBean bean);

        void onPurchaseClick(NicheDetailResponse.SpreadInventoryListBean bean);
    }
}
