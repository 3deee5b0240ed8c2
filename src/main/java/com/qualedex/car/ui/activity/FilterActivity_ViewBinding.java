/*
 * Binds FilterActivity's annotated view fields to views in the layout and clears them again. The
 * constructor lets the base binding handle its own views first, then looks up each id under a root
 * view and assigns it to the target's field; unbind nulls the same fields once and then lets the
 * base class release its part.
 */
package com.qualedex.car.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.qualedex.car.R;
import com.qualedex.car.base.BaseActivity_ViewBinding;
import com.qualedex.car.ui.widget.ChooseColorView;
import com.qualedex.car.ui.widget.ChooseNormalView;
import com.qualedex.car.ui.widget.ChooseProgressBarView;

public class FilterActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held until unbind; a null here marks the bindings as cleared.
     */
    private FilterActivity target;

    /**
     * Uses the window's decor view as the search root, so the layout must already be set on the
     * activity.
     */
    public FilterActivity_ViewBinding(FilterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FilterActivity_ViewBinding(FilterActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup finds the id under source, casts it to the given class and fails with the
        // quoted field name if the view is absent or of another type, so a missing id in the
        // layout stops the binding at once.
        target.mGuestAgeChooseProgressBarView = Utils.findRequiredViewAsType(source, R.id.guestAgeChooseProgressBarView, "field 'mGuestAgeChooseProgressBarView'", ChooseProgressBarView.class);
        target.volumeChooseProgressBarView = Utils.findRequiredViewAsType(source, R.id.volumeChooseProgressBarView, "field 'volumeChooseProgressBarView'", ChooseProgressBarView.class);
        target.carAgeChooseProgressBarView = Utils.findRequiredViewAsType(source, R.id.carAgeChooseProgressBarView, "field 'carAgeChooseProgressBarView'", ChooseProgressBarView.class);
        target.mLevelChooseNormalView = Utils.findRequiredViewAsType(source, R.id.levelChooseNormalView, "field 'mLevelChooseNormalView'", ChooseNormalView.class);
        target.mCarShapeChooseNormalView = Utils.findRequiredViewAsType(source, R.id.carShapeChooseNormalView, "field 'mCarShapeChooseNormalView'", ChooseNormalView.class);
        target.mChooseColorView = Utils.findRequiredViewAsType(source, R.id.chooseColorView, "field 'mChooseColorView'", ChooseColorView.class);
        target.mTvAllBrand = Utils.findRequiredViewAsType(source, R.id.tvAllBrand, "field 'mTvAllBrand'", TextView.class);
        target.mTvAllSeries = Utils.findRequiredViewAsType(source, R.id.tvAllSeries, "field 'mTvAllSeries'", TextView.class);
        target.etMoneyMin = Utils.findRequiredViewAsType(source, R.id.etMoneyMin, "field 'etMoneyMin'", EditText.class);
        target.etMoneyMax = Utils.findRequiredViewAsType(source, R.id.etMoneyMax, "field 'etMoneyMax'", EditText.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
        target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tvGrade, "field 'tvGrade'", TextView.class);
        target.tvCArType = Utils.findRequiredViewAsType(source, R.id.tvCArType, "field 'tvCArType'", TextView.class);
        target.tvColor = Utils.findRequiredViewAsType(source, R.id.tvColor, "field 'tvColor'", TextView.class);
        target.tvBudget = Utils.findRequiredViewAsType(source, R.id.tvBudget, "field 'tvBudget'", TextView.class);
    }

    @Override
    public void unbind() {
        FilterActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing, because the first call
        // nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGuestAgeChooseProgressBarView = null;
        target.volumeChooseProgressBarView = null;
        target.carAgeChooseProgressBarView = null;
        target.mLevelChooseNormalView = null;
        target.mCarShapeChooseNormalView = null;
        target.mChooseColorView = null;
        target.mTvAllBrand = null;
        target.mTvAllSeries = null;
        target.etMoneyMin = null;
        target.etMoneyMax = null;
        target.tvConfirm = null;
        target.tvGrade = null;
        target.tvCArType = null;
        target.tvColor = null;
        target.tvBudget = null;

        // The subclass clears its own fields before the base class unbinds its part.
        super.unbind();
    }
}
