/*
 * Stand-in for com.sunfusheng:marqueeview (served by no registry reachable here): shows the
 * given texts one after another, rolling every few seconds.
 */
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

public class MarqueeView extends ViewFlipper {

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        // Texts fade in and out here, where the library rolls them upward by default; its own XML
        // attributes are not read.
        setInAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
        setOutAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
    }

    public void startWithList(List<String> texts) {
        stopFlipping();
        removeAllViews();
        for (String text : texts) {
            TextView textView = new TextView(getContext());
            textView.setText(text);
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            addView(textView);
        }
        if (texts.size() > 1) {
            startFlipping();
        }
    }
}
