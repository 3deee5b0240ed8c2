/*
 * Stand-in for Android-PickerView's WheelView (the library is served by no registry reachable
 * here): Android's NumberPicker does the wheel's work.
 */
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class WheelView extends NumberPicker {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
