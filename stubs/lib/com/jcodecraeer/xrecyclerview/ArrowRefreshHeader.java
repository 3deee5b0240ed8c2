/*
 * Stand-in for XRecyclerView's refresh header (the library is served by no registry reachable
 * here): an arrow, a spinner and a status text whose height follows the pull.
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ArrowRefreshHeader extends LinearLayout {
    static final int STATE_NORMAL = 0;
    static final int STATE_RELEASE_TO_REFRESH = 1;
    static final int STATE_REFRESHING = 2;

    private final ImageView mArrow;
    private final ProgressBar mProgress;
    private final TextView mStatus;
    private int mState = STATE_NORMAL;
    final int mRefreshHeight;

    public ArrowRefreshHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        mRefreshHeight = (int) (56 * getResources().getDisplayMetrics().density);
        mArrow = new ImageView(context);
        mProgress = new ProgressBar(context);
        mStatus = new TextView(context);
        // The app styles the status text through the id the library gives it.
        mStatus.setId(getResources().getIdentifier("refresh_status_textview", "id", context.getPackageName()));
        addView(mArrow);
        addView(mProgress, new LayoutParams(mRefreshHeight / 2, mRefreshHeight / 2));
        addView(mStatus);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        setState(STATE_NORMAL);
    }

    public void setArrowImageView(int resId) {
        mArrow.setImageResource(resId);
    }

    public void setProgressStyle(int style) {
        // Any style shows as the platform spinner.
    }

    int getState() {
        return mState;
    }

    void setState(int state) {
        mState = state;
        mArrow.setVisibility(state == STATE_REFRESHING ? GONE : VISIBLE);
        mProgress.setVisibility(state == STATE_REFRESHING ? VISIBLE : GONE);
        mStatus.setText(state == STATE_REFRESHING ? "正在刷新..." : state == STATE_RELEASE_TO_REFRESH ? "释放立即刷新" : "下拉刷新");
    }

    int getVisibleHeight() {
        return getLayoutParams().height;
    }

    void setVisibleHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = Math.max(0, height);
        setLayoutParams(params);
    }
}
