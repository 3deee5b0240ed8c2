/*
 * Stand-in for XRecyclerView's load-more footer (the library is served by no registry reachable
 * here): a spinner while the next page loads, a text when there is no more.
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingMoreFooter extends LinearLayout {
    private final ProgressBar mProgress;
    private final TextView mText;

    public LoadingMoreFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        mProgress = new ProgressBar(context);
        mText = new TextView(context);
        addView(mProgress, new LayoutParams(size, size));
        addView(mText);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    public void setProgressStyle(int style) {
        // Any style shows as the platform spinner.
    }

    void setLoading() {
        mProgress.setVisibility(VISIBLE);
        mText.setText("正在加载...");
        setVisibility(VISIBLE);
    }

    void setNoMore() {
        mProgress.setVisibility(GONE);
        mText.setText("没有更多了");
        setVisibility(VISIBLE);
    }

    void setDone() {
        setVisibility(GONE);
    }
}
