/*
 * Binds MyCustomerActivity's recycler view, sort title view and empty label from a root view into
 * its fields, and clears them again on unbind.
 */
package com.qualedex.car.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.qualedex.car.R;
import com.qualedex.car.base.BaseActivity_ViewBinding;
import com.qualedex.car.ui.widget.SortTitleView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyCustomerActivity_ViewBinding extends BaseActivity_ViewBinding {

    private MyCustomerActivity target;

    @UiThread
    public MyCustomerActivity_ViewBinding(MyCustomerActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public MyCustomerActivity_ViewBinding(MyCustomerActivity target, View source) {
        super(target,source);
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
        // quoted field name is used in that error message.
        target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'mXRecyclerView'",
                XRecyclerView.class);
        target.mSortTitleView = Utils.findRequiredViewAsType(source, R.id.sortTitleView, "field 'mSortTitleView'",
                SortTitleView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);

    }

    @Override
    public void unbind() {
        MyCustomerActivity target = this.target;
        // A second unbind is an error, because target is cleared on the first call.
        if (target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mXRecyclerView = null;
        target.mSortTitleView= null ;
        target.tvEmpty = null ;

        super.unbind();
    }
}
