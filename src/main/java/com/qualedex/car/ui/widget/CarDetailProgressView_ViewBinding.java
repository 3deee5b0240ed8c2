/*
 * Binds CarDetailProgressView's radio group field to the view with id rbGroup and clears the field
 * on unbind.
 */
package com.qualedex.car.ui.widget;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualedex.car.R;

public class CarDetailProgressView_ViewBinding implements Unbinder {
    private CarDetailProgressView target;

    public CarDetailProgressView_ViewBinding(CarDetailProgressView target) {
        // With one argument, the view searches its own hierarchy for the radio group.
        this(target, target);
    }

    public CarDetailProgressView_ViewBinding(CarDetailProgressView target, View source) {
        this.target = target;

        target.mRbGroup = Utils.findRequiredViewAsType(source, R.id.rbGroup, "field 'mRbGroup'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        CarDetailProgressView target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRbGroup = null;
    }
}
