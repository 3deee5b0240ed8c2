/*
 * Fills MainActivity's tab container and tab host fields from a view hierarchy, the window's decor
 * view by default, and nulls them again on unbind before the base binding runs.
 * findRequiredViewAsType fails if a view id is missing or has another type.
 */
package com.qualedex.car.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTabHost;

import butterknife.internal.Utils;

import com.qualedex.car.R;
import com.qualedex.car.base.BaseActivity_ViewBinding;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mTabContent = Utils.findRequiredViewAsType(source, R.id.tabContent, "field 'mTabContent'", FrameLayout.class);
        target.mTabHost = Utils.findRequiredViewAsType(source, R.id.tabHost, "field 'mTabHost'", FragmentTabHost.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // target is cleared by the first unbind, so a second one throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabContent = null;
        target.mTabHost = null;

        super.unbind();
    }
}
