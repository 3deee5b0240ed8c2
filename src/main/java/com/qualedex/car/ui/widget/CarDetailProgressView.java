/*
 * A LinearLayout that inflates a radio group and marks progress along it. choose(index) checks
 * each even-indexed child up to index, paints the earlier ones white and gives the chosen one the
 * highlight color. Only the child indices 0, 2, 4 and 6 are handled.
 */
package com.qualedex.car.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualedex.car.R;

public class CarDetailProgressView extends LinearLayout {
    @BindView(R.id.rbGroup)
    RadioGroup mRbGroup;

    public CarDetailProgressView(Context context) {
        this(context, null);
    }

    public CarDetailProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarDetailProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_car_detail_progress, this, true);
        ButterKnife.bind(this, view);
        initData();
    }

    private void initData() {

    }

    /**
     * Example: choose(4) calls setState for children 0 and 2 with white, then for child 4 with
     * #d7b083. In a RadioGroup each setChecked clears the previous check, so only child 4 stays
     * checked. Any other index, including an odd one, does nothing. Moving backwards, such as
     * choose(2) after choose(6), does not reset the text colors of children 4 and 6.
     */
    public void choose(int index) {
        switch (index) {
            case 0:
                setState(index, "#d7b083");
                break;
            case 2:
                setState(0, "#ffffff");
                setState(index, "#d7b083");
                break;
            case 4:
                setState(0, "#ffffff");
                setState(2, "#ffffff");
                setState(index, "#d7b083");
                break;
            case 6:
                setState(0, "#ffffff");
                setState(2, "#ffffff");
                setState(4, "#ffffff");
                setState(index, "#d7b083");
                break;
        }
    }

    /**
     * index must point to a RadioButton child of mRbGroup: any other view type fails the cast, and
     * an index past the last child gives null.
     */
    private void setState(int index, String color) {
        RadioButton radioButton = (RadioButton) mRbGroup.getChildAt(index);
        radioButton.setChecked(true);
        radioButton.setTextColor(Color.parseColor(color));
    }
}
