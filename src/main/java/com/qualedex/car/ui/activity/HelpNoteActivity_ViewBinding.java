/*
 * Binds HelpNoteActivity's five row fields by id after the base binding runs, and unbind nulls
 * them before handing over to the base class.
 */
package com.qualedex.car.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.qualedex.car.R;
import com.qualedex.car.base.BaseActivity_ViewBinding;

public class HelpNoteActivity_ViewBinding extends BaseActivity_ViewBinding {
    private HelpNoteActivity target;

    /**
     * Searches from the window's decor view, so the activity's content must be set first.
     */
    public HelpNoteActivity_ViewBinding(HelpNoteActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HelpNoteActivity_ViewBinding(HelpNoteActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup casts to LinearLayout and fails, naming the field, when the id is missing or
        // of another type.
        target.llServiceCharge = Utils.findRequiredViewAsType(source, R.id.ll_service_charge, "field 'llServiceCharge'", LinearLayout.class);
        target.llFlow = Utils.findRequiredViewAsType(source, R.id.ll_flow, "field 'llFlow'", LinearLayout.class);
        target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
        target.llTransfer = Utils.findRequiredViewAsType(source, R.id.ll_transfer, "field 'llTransfer'", LinearLayout.class);
        target.llSubstitution = Utils.findRequiredViewAsType(source, R.id.ll_substitution, "field 'llSubstitution'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HelpNoteActivity target = this.target;
        // Unbinding twice throws, since the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llServiceCharge = null;
        target.llFlow = null;
        target.llMoney = null;
        target.llTransfer = null;
        target.llSubstitution = null;

        super.unbind();
    }
}
