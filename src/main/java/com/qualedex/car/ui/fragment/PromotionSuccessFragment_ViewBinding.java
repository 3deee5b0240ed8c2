/*
 * Connects PromotionSuccessFragment's list and empty-label fields to views in the inflated layout
 * and clears them on unbind. The base binding runs first in both directions of the lifecycle.
 */
package com.qualedex.car.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.qualedex.car.R;
import com.qualedex.car.base.BaseFragment_ViewBinding;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class PromotionSuccessFragment_ViewBinding extends BaseFragment_ViewBinding {
    private PromotionSuccessFragment target;

    public PromotionSuccessFragment_ViewBinding(PromotionSuccessFragment target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup fails at bind time if the id is missing or has another view type.
        target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'mXRecyclerView'", XRecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
        PromotionSuccessFragment target = this.target;
        // A second unbind is rejected, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mXRecyclerView = null;
        target.tvEmpty = null;

        super.unbind();
    }
}
