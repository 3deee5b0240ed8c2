/*
 * Wraps the platform DatePickerDialog, limiting selectable days to the range fixed at
 * construction. show builds a new dialog each time, opening on a clamped start day, and a picked
 * day reaches the callback as midnight of that day in the default time zone. setCancelable must be
 * called before show, which reads it.
 */
package com.qualedex.car.ui.widget.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import com.qualedex.car.util.DateFormatUtils;

import java.util.Calendar;

/**
 * 日期选择：在给定范围内选一天，回调当天零点的时间戳
 */
public class CustomDatePicker {
    private final Context mContext;
    private final Callback mCallback;
    private final long mBeginTime;
    private final long mEndTime;
    private boolean mCancelable = true;
    private DatePickerDialog mDialog;

    public interface Callback {
        void onTimeSelected(long timestamp);
    }

    public CustomDatePicker(Context context, Callback callback, long beginTimestamp, long endTimestamp) {
        mContext = context;
        mCallback = callback;
        mBeginTime = beginTimestamp;
        mEndTime = endTimestamp;
    }

    public void setCancelable(boolean cancelable) {
        mCancelable = cancelable;
    }

    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        // Only dates are picked.
    }

    public void setScrollLoop(boolean canLoop) {
        // The platform picker does not loop.
    }

    public void setCanShowAnim(boolean canShowAnim) {
        // The platform picker shows without animation settings.
    }

    /**
     * Opens on the given "yyyy-MM-dd" date, or on today (kept in range) when it is empty.
     */
    public void show(String dateStr) {
        // Empty or null text starts from now; other text is converted by DateFormatUtils.str2Long.
        long time = dateStr == null || dateStr.isEmpty() ? System.currentTimeMillis() : DateFormatUtils.str2Long(dateStr, false);
        Calendar calendar = Calendar.getInstance();
        // Clamped into range: a start after mEndTime opens on the end day, one before mBeginTime
        // on the first.
        calendar.setTimeInMillis(Math.max(mBeginTime, Math.min(mEndTime, time)));
        mDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                // clear() drops the current time of day, so the result is 00:00:00.000 of the
                // picked date.
                picked.clear();
                picked.set(year, month, dayOfMonth);
                mCallback.onTimeSelected(picked.getTimeInMillis());
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Days outside the range are shown disabled and cannot be picked.
        mDialog.getDatePicker().setMinDate(mBeginTime);
        mDialog.getDatePicker().setMaxDate(mEndTime);
        mDialog.setCancelable(mCancelable);
        mDialog.show();
    }

    public void onDestroy() {
        // Dismissing here stops the dialog from outliving the screen that opened it.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
