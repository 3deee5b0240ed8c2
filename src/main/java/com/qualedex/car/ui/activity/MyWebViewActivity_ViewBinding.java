/*
 * Binds MyWebViewActivity's swipe refresh layout from a root view into its field, and clears it
 * again on unbind.
 */
package com.qualedex.car.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.qualedex.car.R;
import com.qualedex.car.base.BaseActivity_ViewBinding;

public class MyWebViewActivity_ViewBinding extends BaseActivity_ViewBinding {

    private MyWebViewActivity target;

    @UiThread
    public MyWebViewActivity_ViewBinding(MyWebViewActivity target) {
        // Uses the window's decor view as the root for the lookup.
        this(target,target.getWindow().getDecorView());
    }


    @UiThread
    public MyWebViewActivity_ViewBinding(MyWebViewActivity target, View source) {
        super(target,source);

        this.target = target;

        // Fails with an exception if swipe_refresh is absent or not a SwipeRefreshLayout.
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'",
                SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MyWebViewActivity target = this.target;
        // Unbinding twice throws, because target is nulled on the first call.
        if (target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSwipeRefresh = null ;

        super.unbind();
    }

}
