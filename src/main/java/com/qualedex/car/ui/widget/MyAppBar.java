/*
 * Title bar built in code as one row: a back text on the left, a title taking the remaining width
 * and a container for caller views on the right. setTitleConfig applies a TitleConfig, which
 * callers build with chained setters, replacing the title text, the back click handler and the
 * right-side views on each call.
 */
package com.qualedex.car.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qualedex.car.R;

/**
 * 标题栏：左侧返回，中间标题，右侧自定义按钮
 */
public class MyAppBar extends LinearLayout {
    private TextView mTvLeft;
    private TextView mTvTitle;
    private LinearLayout mLlRight;

    public MyAppBar(Context context) {
        this(context, null);
    }

    public MyAppBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        mTvLeft = new TextView(context);
        mTvLeft.setText("返回");
        mTvTitle = new TextView(context);
        mTvTitle.setGravity(Gravity.CENTER);
        mTvTitle.setTextSize(18);
        mLlRight = new LinearLayout(context);
        mLlRight.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        // Only the back text and title get white text and 12dp padding; right-side views keep
        // their own styling.
        for (TextView tv : new TextView[]{mTvLeft, mTvTitle}) {
            tv.setTextColor(ContextCompat.getColor(context, R.color.white));
            tv.setPadding(padding, padding, padding, padding);
        }
        addView(mTvLeft, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Width 0 with weight 1 gives the title whatever the back text and right container leave,
        // so it is centered in that gap, not in the whole bar.
        addView(mTvTitle, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        addView(mLlRight, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setTitleConfig(TitleConfig config) {
        mTvTitle.setText(config.title);
        mTvLeft.setOnClickListener(config.leftListener);
        // INVISIBLE rather than GONE keeps the back text's width, so the title does not shift when
        // it is hidden.
        mTvLeft.setVisibility(config.leftListener == null ? INVISIBLE : VISIBLE);
        mLlRight.removeAllViews();
        if (config.rightViews != null) {
            for (View view : config.rightViews) {
                // A view kept by its fragment may still sit in the bar of a destroyed view.
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                // A View can have only one parent and addView throws if it already has one, hence
                // the detach above.
                mLlRight.addView(view);
            }
        }
    }

    public void setTitle(CharSequence title) {
        mTvTitle.setText(title);
    }

    public static class TitleConfig {
        private String title;
        private View[] rightViews;
        private View.OnClickListener leftListener;
        private boolean leftSet;

        public TitleConfig(String title) {
            this.title = title;
        }

        public TitleConfig setRightView(View[] views) {
            this.rightViews = views;
            return this;
        }

        /**
         * null hides the back button; without a call an activity's back button closes it.
         */
        public TitleConfig setLeftOnClickListener(View.OnClickListener listener) {
            this.leftListener = listener;
            this.leftSet = true;
            return this;
        }

        /**
         * Lets a caller tell an explicit null listener from no call at all.
         */
        public boolean isLeftSet() {
            return leftSet;
        }
    }
}
