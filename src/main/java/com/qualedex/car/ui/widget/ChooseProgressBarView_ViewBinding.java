/*
 * Fills ChooseProgressBarView's three view fields by resource id through ButterKnife and clears
 * them again on unbind. The one-argument constructor searches the target view itself.
 * Utils.findRequiredViewAsType fails if a view is missing or has the wrong type.
 */
package com.qualedex.car.ui.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualedex.car.R;

public class ChooseProgressBarView_ViewBinding implements Unbinder {
    private ChooseProgressBarView target;

    public ChooseProgressBarView_ViewBinding(ChooseProgressBarView target) {
        this(target, target);
    }

    public ChooseProgressBarView_ViewBinding(ChooseProgressBarView target, View source) {
        this.target = target;

        target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", LinearLayout.class);
        target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", DoubleHeadedDragonBar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        ChooseProgressBarView target = this.target;
        // A second unbind call throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llBottom = null;
        target.bar = null;
        target.tvTitle = null;
    }
}
