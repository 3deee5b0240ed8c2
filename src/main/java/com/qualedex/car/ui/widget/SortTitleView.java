/*
 * Header strip with a title, a notice marquee fed from the main activity's message list, and a row
 * of tabs that toggle a sort selection. setTabArray builds the tabs, and at most one tab is
 * selected at a time, tracked by index. The selected tab shows a down arrow and the others show an
 * up arrow. Each handled click is reported to the listener with the tab index, the direction flag
 * and the no-sort index. setPosNoSort must be called before setTabArray for its arrow hiding to
 * take effect.
 */
package com.qualedex.car.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualedex.car.R;
import com.qualedex.car.tool.util.MyOnClickListener;
import com.qualedex.car.ui.activity.MainActivity;
import com.qualedex.car.ui.widget.listener.SortTitleListener;
import com.qualedex.car.util.StringUtils;
import com.sunfusheng.marqueeview.MarqueeView;

import java.util.ArrayList;
import java.util.List;

public class SortTitleView extends LinearLayout
{

    @BindView(R.id.llTab)
    LinearLayout mLlTab;
    @BindView(R.id.tvTitle)
    TextView     mTvTitle;
    @BindView(R.id.marqueeView)
    MarqueeView  marqueeView;

    /**
     * Index of the tab currently showing the down arrow, or -1 when none is; reset whenever the
     * tabs are rebuilt.
     */
    private int mPosition = -1;

    /**
     * Index of the tab whose arrow is hidden; -1 matches no tab. It is read only while tabs are
     * built and when clicks are reported.
     */
    private int mPosNoSort      = -1;
    private SortTitleListener mSortTitleListener;
    /**
     * Flag reported with each click: true when the click cleared the selection, false when it
     * selected a tab.
     */
    private boolean     isUp;

    public SortTitleView(Context context)
    {
        this(context, null);
    }

    public SortTitleView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public SortTitleView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.view_sort_title, this, true);
        ButterKnife.bind(this);


        isUp = true;
    }

    public void startMarquee()
    {
        List<String> stringList = new ArrayList<>();
        // A null list hides the marquee, but an empty non-null list still shows it with no items.
        // This relies on MainActivity.getInstance() returning an instance.
        if (MainActivity.getInstance().mMessageList != null)
        {
            for (int i = 0; i < MainActivity.getInstance().mMessageList.size(); i++)
            {
                stringList.add(MainActivity.getInstance().mMessageList.get(i).getNoticeTitle());
            }
            marqueeView.setVisibility(VISIBLE);
            marqueeView.startWithList(stringList);
        }
        else
        {
            marqueeView.setVisibility(GONE);
        }
    }

    public void stopMarquee()
    {
        marqueeView.stopFlipping();
    }

    /**
     * Passes the title through StringUtils.ChangeColor with the primary color string and 1;
     * setTitle2 differs only in passing 3.
     */
    public void setTitle(String title)
    {
        mTvTitle.setText(StringUtils.ChangeColor(title, getContext().getString(R.string.color_primary), 1));
    }

    public void setTitle2(String title)
    {
        mTvTitle.setText(StringUtils.ChangeColor(title, getContext().getString(R.string.color_primary), 3));
    }

    public void setPosNoSort(int posNoSort)
    {
        this.mPosNoSort = posNoSort;
    }

    public void setListener(SortTitleListener sortTitleListener)
    {
        this.mSortTitleListener = sortTitleListener;
    }

    public void setTabArray(String[] tabArray)
    {
        mLlTab.removeAllViews();
        // The old children are gone, so a kept index would point at the wrong tab or past the end.
        mPosition = -1;
        for (int i = 0; i < tabArray.length; i++)
        {
            final int finalI = i;
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_sort_tab, null, false);

            // The tab is inflated without a parent, so its layout's own params are not applied;
            // weight 1 makes the tabs share the leftover width equally.
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            view.setLayoutParams(params);

            TextView tvName = view.findViewById(R.id.tvName);
            // INVISIBLE hides the arrow but keeps its space, so the tabs stay aligned; this tab
            // can still be clicked and selected.
            if (mPosNoSort == i)
            {
                view.findViewById(R.id.ivSort).setVisibility(INVISIBLE);
            }
            tvName.setText(tabArray[i]);
            view.setOnClickListener(new MyOnClickListener()
            {
                @Override
                protected void onMyClick(View view)
                {
                    // With no listener set, a click changes nothing, not even the arrows.
                    if (mSortTitleListener != null)
                    {
                        isUp = true;
                        // Example with three tabs and tab 1 selected: clicking 1 restores its up
                        // arrow, sets mPosition to -1 and reports (1, true). Clicking 2 instead
                        // turns tab 1 up and tab 2 down, then reports (2, false).
                        if (mPosition == finalI)
                        {
                            ImageView ivSort = mLlTab.getChildAt(mPosition).findViewById(R.id.ivSort);
                            ivSort.setImageResource(R.drawable.iv_sort_up);
                            mPosition = -1;
                        }
                        else
                        {
                            if (mPosition != -1)
                            {
                                ImageView ivSort1 = mLlTab.getChildAt(mPosition).findViewById(R.id.ivSort);
                                ivSort1.setImageResource(R.drawable.iv_sort_up);
                            }
                            ImageView ivSort2 = mLlTab.getChildAt(finalI).findViewById(R.id.ivSort);
                            ivSort2.setImageResource(R.drawable.iv_sort_down);
                            isUp = false;
                            mPosition = finalI;
                        }
                        mSortTitleListener.onClickItem(finalI, isUp, mPosNoSort);
                    }
                }
            });
            mLlTab.addView(view);
        }

    }
}
