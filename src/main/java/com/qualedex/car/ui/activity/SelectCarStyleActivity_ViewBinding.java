/*
 * Binds SelectCarStyleActivity's recycler view and empty-text fields. The constructor looks up
 * each id in the source view, and the lookup fails if a view is missing or of the wrong type.
 * unbind nulls both fields before the parent class unbinds.
 */
package com.qualedex.car.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.qualedex.car.R;
import com.qualedex.car.base.BaseActivity_ViewBinding;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SelectCarStyleActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SelectCarStyleActivity target;

    public SelectCarStyleActivity_ViewBinding(SelectCarStyleActivity target) {
        // With no source given, the search starts from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SelectCarStyleActivity_ViewBinding(SelectCarStyleActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'mXRecyclerView'", XRecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectCarStyleActivity target = this.target;
        // Calling unbind twice throws, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mXRecyclerView = null;
        target.tvEmpty = null;

        super.unbind();
    }
}
