/*
 * Bottom navigation tab built in code with an icon above a label; the tab's state is copied to
 * both children, so selecting the tab recolors the label through the tab_text color list.
 */
package com.qualedex.car.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qualedex.car.R;

/**
 * 底部导航的一个标签：图标在上，文字在下，选中时随之变色
 */
public class MyTabView extends LinearLayout {
    private ImageView mIvIcon;
    private TextView mTvContent;

    public MyTabView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int padding = (int) (6 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        mIvIcon = new ImageView(context);
        // Icon and label take their pressed and selected states from the tab, not from their own
        // touches.
        mIvIcon.setDuplicateParentStateEnabled(true);
        mTvContent = new TextView(context);
        mTvContent.setDuplicateParentStateEnabled(true);
        mTvContent.setTextColor(ContextCompat.getColorStateList(context, R.color.tab_text));
        addView(mIvIcon);
        addView(mTvContent);
    }

    /**
     * Setters return this so a tab can be configured in one chain.
     */
    public MyTabView setImageResource(int resId) {
        mIvIcon.setImageResource(resId);
        return this;
    }

    public MyTabView setTextContent(String text) {
        mTvContent.setText(text);
        return this;
    }
}
