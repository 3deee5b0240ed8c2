package com.qualedex.car.ui.adapter.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 自定义的RecyclerView的分割线
 * 重写getItemOffsets()方法来实现分割,而onDraw（）和onDrawOver（）方法则用来实现绘制的效果
 */
public class ColorSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private int spanCount;

    public ColorSpaceItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With spanCount 3, positions 0, 3 and 6, the first column, get no left space, while every
        // item gets bottom space. A spanCount of zero throws ArithmeticException.
        if (parent.getChildLayoutPosition(view) % spanCount != 0) {
            outRect.left = space;// 第0个不需要左边距
        }
        outRect.bottom = space;
    }
}
