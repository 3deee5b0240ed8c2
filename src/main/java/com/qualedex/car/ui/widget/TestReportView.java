/*
 * Self-inflating panel that shows seven report rows in a single-column RecyclerView that does not
 * scroll. The constructor binds the views first and then runs setup once.
 */
package com.qualedex.car.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualedex.car.R;
import com.qualedex.car.ui.adapter.TestReportAdapter;
import com.qualedex.car.ui.adapter.decoration.NormalSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class TestReportView extends LinearLayout
{

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private TestReportAdapter mTestReportAdapter;

    public TestReportView(Context context)
    {
        this(context, null);
    }

    public TestReportView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public TestReportView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.view_test_report, this, true);
        // Binding must come before initData, which uses mRecyclerView.
        ButterKnife.bind(this);

        initData();
    }

    private void initData()
    {
        // The items are only the indexes 0 to 6; TestReportAdapter turns each one into a row.
        List<Integer> result = new ArrayList<>();
        for (int i = 0; i < 7; i++)
        {
            result.add(i);
        }

        // A span count of 1 gives a single column, and returning false from canScrollVertically
        // keeps the list from scrolling by itself.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1)
        {

            @Override
            public boolean canScrollVertically()
            {
                return false;
            }
        };

        mTestReportAdapter = new TestReportAdapter();
        mTestReportAdapter.setData(result);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mTestReportAdapter);
        // Each call adds another decoration on top of any existing one, so initData must run only
        // once per view.
        mRecyclerView.addItemDecoration(new NormalSpaceItemDecoration(20, 1));
    }

}
