/*
 * A LinearLayout that shows color choices in a six-column grid that does not scroll by itself, and
 * passes taps to a listener supplied by the caller. During construction it fills the grid with a
 * default set of fourteen entries, each a label paired with a color resource. Callers can replace
 * the set with setDataList and register a listener with setListener.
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
import com.qualedex.car.entity.other.ColorBean;
import com.qualedex.car.ui.adapter.ChooseColorAdapter;
import com.qualedex.car.ui.adapter.decoration.ColorSpaceItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;

public class ChooseColorView extends LinearLayout {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private ChooseColorAdapter mChooseColorAdapter;

    public ChooseColorView(Context context) {
        this(context, null);
    }

    public ChooseColorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChooseColorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_choose_color, this, true);
        ButterKnife.bind(this, view);
        initData();
    }

    private void initData() {
        // Six columns; the decoration below is given the same count.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 6) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mChooseColorAdapter = new ChooseColorAdapter();
        // The adapter receives the layout manager itself before the manager is attached to the
        // RecyclerView.
        mChooseColorAdapter.setSpanCount(gridLayoutManager);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mChooseColorAdapter);
        // The second argument, 6, matches the layout manager's span count.
        mRecyclerView.addItemDecoration(new ColorSpaceItemDecoration(20, 6));
        // The first entry is the "all" choice paired with colorPrimary, followed by thirteen named
        // colors, for fourteen entries in total.
        setDataList(new ColorBean("全部", R.color.colorPrimary),
                new ColorBean("白", R.color.white),
                new ColorBean("灰", R.color.gray),
                new ColorBean("黑", R.color.black),
                new ColorBean("蓝", R.color.blue),
                new ColorBean("银", R.color.silvery),
                new ColorBean("红", R.color.red),
                new ColorBean("金", R.color.gold),
                new ColorBean("棕", R.color.brown),
                new ColorBean("绿", R.color.green),
                new ColorBean("黄", R.color.yellow),
                new ColorBean("紫", R.color.purple),
                new ColorBean("橙", R.color.orange),
                new ColorBean("粉", R.color.pink));
    }

    /**
     * Copies the varargs into a new ArrayList, so the adapter gets a resizable list separate from
     * the argument array; with no arguments it receives an empty list.
     */
    public void setDataList(ColorBean... colorBeans) {
        mChooseColorAdapter.setData(new ArrayList<>(Arrays.asList(colorBeans)));
    }

    public void setListener(ChooseColorAdapter.ClickListener listener) {
        // Can be called any time after construction, because the adapter exists from then on.
        mChooseColorAdapter.setListener(listener);
    }
}
