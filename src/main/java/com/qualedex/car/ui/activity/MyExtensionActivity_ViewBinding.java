/*
 * Binds MyExtensionActivity's tab layout and view pager from a root view into its fields, and
 * clears them on unbind.
 */
package com.qualedex.car.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.qualedex.car.R;
import com.qualedex.car.base.BaseActivity_ViewBinding;
import com.flyco.tablayout.SlidingTabLayout;

public class MyExtensionActivity_ViewBinding extends BaseActivity_ViewBinding {

    private MyExtensionActivity target;

    @UiThread
    public MyExtensionActivity_ViewBinding(MyExtensionActivity target) {
        // Uses the window's decor view as the lookup root.
        this(target,target.getWindow().getDecorView());
    }
    @UiThread
    public MyExtensionActivity_ViewBinding(MyExtensionActivity target, View source) {
        super(target,source);
        this.target = target;

        // Throws if either view is absent or has the wrong type, naming the field in the message.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'",
                SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'",
                ViewPager.class);
    }

    @Override
    public void unbind() {

        MyExtensionActivity target = this.target;
        // Guards against a second unbind after target has already been cleared.
        if (target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;

        super.unbind();
    }
}
