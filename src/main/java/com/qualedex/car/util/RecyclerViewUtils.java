/*
 * Applies one look to an XRecyclerView's default refresh header and load-more footer: white status
 * and footer text, the app's rotating drawable as the pull arrow, and progress style 2 for both
 * the refresh and load-more indicators.
 */
package com.qualedex.car.util;

import android.graphics.Color;
import android.widget.TextView;

import com.qualedex.car.R;
import com.jcodecraeer.xrecyclerview.LoadingMoreFooter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Description: RecyclerView config util
 */

public class RecyclerViewUtils {

    public static void initXrConfig(XRecyclerView recyclerView) {
        TextView tvStatus = recyclerView.getDefaultRefreshHeaderView().findViewById(R.id.refresh_status_textview);
        tvStatus.setTextColor(Color.WHITE);
        recyclerView.setArrowImageView(R.drawable.ic_loading_rotate);

        recyclerView.setRefreshProgressStyle(2);

        LoadingMoreFooter footView = recyclerView.getDefaultFootView();
        int count = footView.getChildCount();

        // Only the footer's direct children are scanned; a TextView nested deeper keeps its color.
        for (int i = 0; i < count; i++) {
            if (footView.getChildAt(i) instanceof TextView) {
                ((TextView) footView.getChildAt(i)).setTextColor(Color.WHITE);
            }
        }
        recyclerView.setLoadingMoreProgressStyle(2);
    }
}
