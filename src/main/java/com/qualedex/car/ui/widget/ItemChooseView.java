/*
 * Compound view that inflates view_item_choose into itself and binds its tv_content text to
 * mTvContent; it has only the constructor used when inflating from XML.
 */
package com.qualedex.car.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualedex.car.R;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 一个可选择的文字项
 */
public class ItemChooseView extends LinearLayout {
    @BindView(R.id.tv_content)
    TextView mTvContent;

    public ItemChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.view_item_choose, this, true));
    }
}
