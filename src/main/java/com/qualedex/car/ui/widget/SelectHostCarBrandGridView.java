/*
 * A GridView that measures itself to the full height of all its rows instead of clipping them and
 * scrolling within a fixed box.
 */
package com.qualedex.car.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class SelectHostCarBrandGridView extends GridView {

    public SelectHostCarBrandGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SelectHostCarBrandGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectHostCarBrandGridView(Context context) {
        super(context);
    }

    // Measure with an effectively unbounded height so every row is shown
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // MeasureSpec keeps the mode in the top two bits, so the size is shifted right by two to
        // fit the remaining bits; AT_MOST lets GridView size to its content up to that bound.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,

                View.MeasureSpec.AT_MOST);

        super.onMeasure(widthMeasureSpec, expandSpec);

    }
}
