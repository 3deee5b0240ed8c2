/*
 * Vertical index bar that draws 27 labels, A to Z then #, in equal slices of its height. A touch
 * maps its y to a slice, highlights it and tells the listener only when the slice changes;
 * setTouchIndex highlights a letter from outside without notifying, and ignores unknown text.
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
 * 字母索引栏：按下或滑动到某个字母时通知监听者
 */
public class WordsNavigation extends View {
    private static final String[] WORDS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mTouchIndex = -1;
    private onWordsChangeListener mListener;

    public interface onWordsChangeListener {
        void wordsChange(String words);
    }

    public WordsNavigation(Context context) {
        this(context, null);
    }

    public WordsNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // scaledDensity makes the 12sp text follow the user's font size setting.
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnWordsChangeListener(onWordsChangeListener listener) {
        mListener = listener;
    }

    /**
     * Highlights the given letter, as the list scrolls.
     */
    public void setTouchIndex(String word) {
        for (int i = 0; i < WORDS.length; i++) {
            if (WORDS[i].equals(word)) {
                mTouchIndex = i;
                invalidate();
                return;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (24 * getResources().getDisplayMetrics().density);
        // 24dp wide unless the parent fixes the width; height comes from the parent.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = getHeight() / (float) WORDS.length;
        for (int i = 0; i < WORDS.length; i++) {
            mPaint.setColor(i == mTouchIndex ? ContextCompat.getColor(getContext(), R.color.colorPrimary) : Color.GRAY);
            // The baseline sits three quarters down each slice; with height 540 each slice is 20
            // px and A is drawn at y = 15.
            canvas.drawText(WORDS[i], getWidth() / 2f, itemHeight * (i + 0.75f), mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // With height 540, y = 105 gives 105 / 540 * 27 = 5.25, truncated to 5, which is
                // F.
                int index = (int) (event.getY() / getHeight() * WORDS.length);
                // A y past the bottom gives 27 or more and is ignored; truncation toward zero maps
                // a slightly negative y to A.
                if (index >= 0 && index < WORDS.length && index != mTouchIndex) {
                    mTouchIndex = index;
                    invalidate();
                    if (mListener != null) {
                        mListener.wordsChange(WORDS[index]);
                    }
                }
                // Consuming every event keeps the gesture coming here after ACTION_DOWN; the
                // highlight stays after the finger lifts.
                return true;
            default:
                return true;
        }
    }
}
