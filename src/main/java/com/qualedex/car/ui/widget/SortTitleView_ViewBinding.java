/*
 * Fills and clears SortTitleView's three view fields. The constructor looks up each required view
 * by id in the source view and fails if one is missing or has the wrong type. unbind nulls the
 * fields and may run only once.
 */
package com.qualedex.car.ui.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualedex.car.R;
import com.sunfusheng.marqueeview.MarqueeView;

public class SortTitleView_ViewBinding implements Unbinder
{
    private SortTitleView target;

    public SortTitleView_ViewBinding(SortTitleView target)
    {
        // The view is its own source because it inflates its layout into itself.
        this(target, target);
    }

    public SortTitleView_ViewBinding(SortTitleView target, View source)
    {
        this.target = target;

        target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
        target.mLlTab = Utils.findRequiredViewAsType(source, R.id.llTab, "field 'mLlTab'", LinearLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    }

    @Override
    public void unbind()
    {
        SortTitleView target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.marqueeView = null;
        target.mLlTab = null;
        target.mTvTitle = null;
    }
}
