/*
 * Horizontal range bar holding thumb positions as percentages in mMinValue and mMaxValue, turned
 * into pixels by toX and back by toPercentage. Single mode draws only the min thumb with the track
 * filled from 0 to it; double mode draws both, filled between them. A touch moves the nearer thumb
 * and redraws, and release or cancel reports both values to the callback.
 */
package com.qualedex.car.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.qualedex.car.R;

/**
 * 区间拖动条：一个或两个滑块，位置以百分比 0-100 表示，松手时回调
 */
public class DoubleHeadedDragonBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mMinValue = 0;
    private float mMaxValue = 100;
    private boolean mIsDouble;
    private boolean mDraggingMax;
    private DhdBarCallBack mCallBack;

    /**
     * Override onEndTouch; by default it does nothing. In single mode maxPercentage stays at its
     * last set value, 100 by default, because touch never moves it.
     */
    public static class DhdBarCallBack {
        public void onEndTouch(float minPercentage, float maxPercentage) {
        }
    }

    public DoubleHeadedDragonBar(Context context) {
        this(context, null);
    }

    public DoubleHeadedDragonBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallBack(DhdBarCallBack callBack) {
        mCallBack = callBack;
    }

    public void setIsDouble(boolean isDouble) {
        mIsDouble = isDouble;
        invalidate();
    }

    public void setMinValue(int minValue) {
        mMinValue = minValue;
        invalidate();
    }

    public void setMaxValue(int maxValue) {
        mMaxValue = maxValue;
        invalidate();
    }

    private float radius() {
        // 10dp thumb radius, also the track's inset at each end; half of it is the line width.
        return 10 * getResources().getDisplayMetrics().density;
    }

    private float toX(float percentage) {
        // Maps 0-100 onto the span between the two insets; with width 220 px and radius 10 px, 50
        // gives 10 + 200 * 0.5 = 110.
        return radius() + (getWidth() - 2 * radius()) * percentage / 100f;
    }

    private float toPercentage(float x) {
        float percentage = (x - radius()) * 100f / (getWidth() - 2 * radius());
        // Touches past either end clamp, so x = 5 in that example gives -2.5 and then 0.
        return Math.max(0, Math.min(100, percentage));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (radius() * 3), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        float start = mIsDouble ? mMinValue : 0;
        float end = mIsDouble ? mMaxValue : mMinValue;
        mPaint.setStrokeWidth(radius() / 2);
        mPaint.setColor(Color.LTGRAY);
        canvas.drawLine(toX(0), y, toX(100), y, mPaint);
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        canvas.drawLine(toX(start), y, toX(end), y, mPaint);
        canvas.drawCircle(toX(mMinValue), y, radius(), mPaint);
        if (mIsDouble) {
            canvas.drawCircle(toX(mMaxValue), y, radius(), mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float percentage = toPercentage(event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The thumb nearer to the touch follows it.
                mDraggingMax = mIsDouble && Math.abs(percentage - mMaxValue) < Math.abs(percentage - mMinValue);
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
            // ACTION_DOWN falls through, so the thumb jumps to the touch point at once.
            case MotionEvent.ACTION_MOVE:
                if (mDraggingMax) {
                    // The max thumb stops at the min thumb, and in double mode the min thumb stops
                    // at the max, so they never cross.
                    mMaxValue = Math.max(percentage, mMinValue);
                } else {
                    mMinValue = mIsDouble ? Math.min(percentage, mMaxValue) : percentage;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mCallBack != null) {
                    mCallBack.onEndTouch(mMinValue, mMaxValue);
                }
                return true;
            default:
                return true;
        }
    }
}
