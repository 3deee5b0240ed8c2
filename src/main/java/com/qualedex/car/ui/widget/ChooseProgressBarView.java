/*
 * Turns a DoubleHeadedDragonBar into a stepped selector. The track is split into progressCount
 * equal steps, and each step boundary maps to one entry of bottom, so each preset passes one more
 * label than it has steps. Callers call setStyle and then setData, as the presets do, and set
 * setStartEnd, setEnd and setListener before they are needed. setData draws the label row and the
 * first title. When a drag ends, the callback snaps the thumb to the nearest step and looks up the
 * matching labels, and setTitle both reports that text to the listener and shows it next to the
 * title.
 */
package com.qualedex.car.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualedex.car.R;
import com.qualedex.car.tool.util.MyLog;
import com.qualedex.car.util.StringUtils;

public class ChooseProgressBarView extends LinearLayout {

    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.bar)
    DoubleHeadedDragonBar bar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private int progressCount;
    private String title;
    private String[] bottom;
    private boolean isStartEnd;
    private String end = "";
    private Listener listener;
    private String content;

    private boolean isDouble;

    /**
     * These are the last snapped thumb positions in percent, starting at the full 0–100 range; in
     * double mode they show which thumb moved.
     */
    private float mMinPercentage;

    private float mMaxPercentage = 100;

    public ChooseProgressBarView(Context context) {
        this(context, null);
    }

    public ChooseProgressBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChooseProgressBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_choose_progress_bar, this, true);
        ButterKnife.bind(this, view);
        initData();
    }

    private void initData() {
        bar.setCallBack(new DoubleHeadedDragonBar.DhdBarCallBack() {
            @Override
            public void onEndTouch(float minPercentage, float maxPercentage) {
                super.onEndTouch(minPercentage, maxPercentage);
                MyLog.e(minPercentage + "---" + maxPercentage);
                // This is the width of one step in percent, e.g. about 16.67 when progressCount is
                // 6.
                float percentage = 100.0f / progressCount;
                if (!isDouble) {
                    //得到需要滑动的位置
                    float itemTemp = minPercentage % percentage;
                    // Rounds to the nearest step. With 6 steps, 40 leaves a remainder of about
                    // 6.67, which is under half a step, so it snaps down to 33.33 and is truncated
                    // to 33.
                    int itemValue = (int) (itemTemp <= percentage / 2 ? minPercentage - itemTemp : minPercentage + percentage - itemTemp);
                    bar.setMinValue(itemValue);
                    // The label index uses the integer step width 100/6 = 16, so 33 gives index 2.
                    int index = itemValue / (100 / progressCount);
                    String content = bottom[index] + end;
                    setTitle(content);

                } else {
                    // Only a thumb whose new value differs from its stored position is snapped and
                    // stored; the other thumb keeps its stored value.
                    if (mMinPercentage == minPercentage && mMaxPercentage != maxPercentage) {
                        float maxTemp = maxPercentage % percentage;
                        int max = (int) (maxTemp <= percentage / 2 ? maxPercentage - maxTemp : maxPercentage + percentage - maxTemp);
                        mMaxPercentage = max;
                        bar.setMaxValue(max);
                    }

                    if (mMaxPercentage == maxPercentage && mMinPercentage != minPercentage) {
                        float minTemp = minPercentage % percentage;
                        int min = (int) (minTemp <= percentage / 2 ? minPercentage - minTemp : minPercentage + percentage - minTemp);
                        mMinPercentage = min;
                        bar.setMinValue(min);
                    }

                    // The range text is built from the stored positions, so it joins the labels at
                    // both snapped thumbs and then adds the end suffix.
                    String content = bottom[(int) mMinPercentage / (100 / progressCount)] + "-" +
                            bottom[(int) mMaxPercentage / (100 / progressCount)] + end;
                    setTitle(content);
                }

            }
        });
    }

    public void setGuest() {
        setStyle(false, 6);
        setData("客龄", "1周", "2周", "1个月", "2个月", "3个月", "6个月", "全部");
    }

    public void setVolume() {
        setStyle(false, 7);
        setData("排量", "全部", "1.0以下", "1.1-1.6", "1.6-2.0", "2.0-2.5", "2.5-3.0", "3.0-4.0", "4.0以上");
    }

    public void setCarAge() {
        setStyle(false, 3);
        setData("车龄", "1年以内", "3年以内", "5年以内", "5年以上");
    }

    public void setStartEnd(boolean isStartEnd) {
        this.isStartEnd = isStartEnd;
    }

    public void setStyle(boolean isDouble, int progressCount) {
        this.isDouble = isDouble;
        this.progressCount = progressCount;
        bar.setIsDouble(isDouble);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setData(String title, String... bottom) {
        this.bottom = bottom;
        this.title = title;
        if (!isStartEnd) {
            // Without start/end mode the title starts at the first label; with it, the title shows
            // the full first-to-last range.
            setTitle(bottom[0]);
        } else {
            setTitle(bottom[0] + "-" + bottom[bottom.length - 1]);
        }
        llBottom.removeAllViews();
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentParams.weight = 1;
        for (int i = 0; i < bottom.length; i++) {
            // In start/end mode only the first and last labels are drawn.
            if (isStartEnd && i != 0 && i != (bottom.length - 1)) {
                continue;
            }
            TextView textView = new TextView(getContext());
            // Every label except the first shares one weight-1 params object and so splits the
            // remaining width; with right gravity each label sits at the end of its share.
            if (i != 0) {
                textView.setLayoutParams(contentParams);
            }
            textView.setGravity(Gravity.RIGHT);
            textView.setText(bottom[i]);
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(12);
            llBottom.addView(textView);
        }
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setTitle(String content) {
        // The listener receives the plain content before it is stored and shown. The displayed
        // text is title, a percent sign, spaces, content and another percent sign, passed to
        // StringUtils.ChangeColor with the primary color resource and 2.
        if (listener != null) {
            listener.onBack(content);
        }
        this.content = content;
        tvTitle.setText(StringUtils.ChangeColor(title + "%    " + content + "%", getContext().getString(R.string.color_primary), 2));
    }

    public void setBar(float progress) {
        // Snaps the same way as the single-thumb drag, but only moves the min thumb and leaves the
        // title unchanged; with 3 steps, 60 rounds up to 66.67 and becomes 66.
        float percentage = 100.0f / progressCount;
        float itemTemp = progress % percentage;
        int itemValue = (int) (itemTemp <= percentage / 2 ? progress - itemTemp : progress + percentage - itemTemp);
        bar.setMinValue(itemValue);
    }

    public String getContent() {
        return content;
    }

    public interface Listener {
        void onBack(String content);
    }
}
