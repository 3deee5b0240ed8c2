/*
 * A LinearLayout that shows ConfigGroupEntity groups in a one-column list that does not scroll by
 * itself. setData passes the groups to the adapter, and getData reads them back from the adapter,
 * which makes the adapter the only holder of the list.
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
import com.qualedex.car.entity.other.ConfigGroupEntity;
import com.qualedex.car.ui.adapter.AddCarMessageConfigAdapter;
import com.qualedex.car.ui.adapter.decoration.NormalSpaceItemDecoration;

import java.util.List;

public class AddCarMessageConfigView extends LinearLayout {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private AddCarMessageConfigAdapter mAddCarMessageConfigAdapter;

    public AddCarMessageConfigView(Context context) {
        this(context, null);
    }

    public AddCarMessageConfigView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddCarMessageConfigView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // It inflates the same layout as AddCarBodyPicView and AddCarMessageNormalView; only the
        // adapter and column count differ.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_add_car_message_normal, this, true);
        ButterKnife.bind(this, view);
        initData();
    }

    private void initData() {
        // With one span the grid behaves as a vertical list; a GridLayoutManager subclass is used
        // so that canScrollVertically can return false.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mAddCarMessageConfigAdapter = new AddCarMessageConfigAdapter();
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mAddCarMessageConfigAdapter);
        // The second argument, 1, matches the single column above.
        mRecyclerView.addItemDecoration(new NormalSpaceItemDecoration(20, 1));
    }

    public void setData(List<ConfigGroupEntity> list) {
        mAddCarMessageConfigAdapter.setData(list);
    }

    public List<ConfigGroupEntity> getData() {
        // Returns the adapter's list rather than a copy held here, so the result reflects what the
        // adapter currently contains.
        return mAddCarMessageConfigAdapter.getData();
    }

}
