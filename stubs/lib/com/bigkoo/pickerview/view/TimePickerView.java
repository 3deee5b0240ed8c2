/*
 * Stand-in for Android-PickerView's TimePickerView (the library is served by no registry
 * reachable here): a dialog over the app's custom layout, whose WheelViews are year, month, day,
 * hour, minute and second in layout order (those setType enables), limited to the range set.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Unlike the library, which shows the picker over the decor view and finds its wheels by id, this
 * stub opens a Dialog and takes the WheelViews in layout order.
 */
public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final TimePickerBuilder mBuilder;
    private final Dialog mDialog;
    private final View mView;
    private final List<WheelView> mWheels = new ArrayList<>();

    public TimePickerView(TimePickerBuilder builder) {
        mBuilder = builder;
        mView = LayoutInflater.from(builder.context).inflate(builder.layoutRes, null);
        findWheels(mView);
        Calendar date = builder.date != null ? builder.date : Calendar.getInstance();
        for (int i = 0; i < mWheels.size() && i < FIELDS.length; i++) {
            WheelView wheel = mWheels.get(i);
            int field = FIELDS[i];
            int offset = field == Calendar.MONTH ? 1 : 0;
            if (field == Calendar.YEAR) {
                wheel.setMinValue(builder.startDate != null ? builder.startDate.get(Calendar.YEAR) : 1900);
                wheel.setMaxValue(builder.endDate != null ? builder.endDate.get(Calendar.YEAR) : 2100);
            } else {
                wheel.setMinValue(date.getActualMinimum(field) + offset);
                // The day wheel runs to 31 for every month here, whereas the library fits it to
                // the chosen month; returnData then cuts a day past the month's end.
                wheel.setMaxValue(field == Calendar.DAY_OF_MONTH ? 31 : date.getActualMaximum(field) + offset);
            }
            wheel.setValue(date.get(field) + offset);
            if (!builder.type[i]) {
                wheel.setVisibility(View.GONE);
            }
        }
        if (builder.customListener != null) {
            builder.customListener.customLayout(mView);
        }
        mDialog = new Dialog(builder.context);
        mDialog.setTitle(builder.title);
        mDialog.setContentView(mView);
    }

    private void findWheels(View view) {
        if (view instanceof WheelView) {
            mWheels.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findWheels(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    /**
     * Hands the picked date, kept within the range, to the OnTimeSelectListener.
     */
    public void returnData() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < mWheels.size() && i < FIELDS.length; i++) {
            if (mBuilder.type[i]) {
                int field = FIELDS[i];
                int value = mWheels.get(i).getValue() - (field == Calendar.MONTH ? 1 : 0);
                calendar.set(field, field == Calendar.DAY_OF_MONTH ? Math.min(value, calendar.getActualMaximum(field)) : value);
            }
        }
        if (mBuilder.startDate != null && calendar.before(mBuilder.startDate)) {
            calendar = mBuilder.startDate;
        } else if (mBuilder.endDate != null && calendar.after(mBuilder.endDate)) {
            calendar = mBuilder.endDate;
        }
        mBuilder.timeSelectListener.onTimeSelect(calendar.getTime(), mView);
    }
}
