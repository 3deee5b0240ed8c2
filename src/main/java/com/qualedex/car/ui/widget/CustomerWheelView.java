/*
 * Wheel that shows a list of strings, value i meaning item i, and returns the item under the
 * selector.
 */
package com.qualedex.car.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

/**
 * 单列滚轮：显示一组文字，返回当前选中的一项
 */
public class CustomerWheelView extends NumberPicker {
    private List<String> mItems;

    public CustomerWheelView(Context context) {
        super(context);
    }

    public CustomerWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<String> items, String selectItem) {
        mItems = items;
        // Old labels are cleared first so the picker never indexes a shorter previous list while
        // the range changes.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, items.size() - 1));
        setDisplayedValues(items.isEmpty() ? null : items.toArray(new String[0]));
        setWrapSelectorWheel(false);
        int index = items.indexOf(selectItem);
        // An item not found gives -1, so the first row is selected.
        setValue(Math.max(index, 0));
    }

    public String getSelectItem() {
        return mItems == null || mItems.isEmpty() ? null : mItems.get(getValue());
    }
}
