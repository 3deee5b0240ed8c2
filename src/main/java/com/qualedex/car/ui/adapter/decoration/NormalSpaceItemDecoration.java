/*
 * Gives grid items a bottom gap of space and a left gap of space, except in the first column,
 * where the item keeps no left gap.
 */
package com.qualedex.car.ui.adapter.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 只设置item的左边和底部边距
 */
public class NormalSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private int spanCount;

    public NormalSpaceItemDecoration(int space ,int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With spanCount 4, positions 0, 4 and 8 get no left gap; a spanCount of zero throws
        // ArithmeticException.
        if (parent.getChildLayoutPosition(view) % spanCount != 0) {
            outRect.left = space;// 每行第一个不需要左边距
        }
        outRect.bottom = space;
    }
}
