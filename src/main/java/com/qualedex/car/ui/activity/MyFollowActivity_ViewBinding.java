/*
 * Binds MyFollowActivity's recycler view and empty label from a root view into its fields, and
 * clears them on unbind.
 */
package com.qualedex.car.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.qualedex.car.R;
import com.qualedex.car.base.BaseActivity_ViewBinding;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyFollowActivity_ViewBinding extends BaseActivity_ViewBinding {

    private MyFollowActivity target;


    @UiThread
    public MyFollowActivity_ViewBinding(MyFollowActivity target) {
        // Looks views up under the window's decor view, which exists once the content view is set.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public MyFollowActivity_ViewBinding(MyFollowActivity target , View source) {
        super(target,source);
        this.target = target;
        // Throws if the view is missing or of another type. The quoted name identifies the field
        // in the message.
        target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'mXRecyclerView'",
                XRecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);


    }

    @Override
    public void unbind() {
        MyFollowActivity target = this.target;
        // A second unbind throws, since the first call clears target.
        if (target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mXRecyclerView = null;
        target.tvEmpty = null ;

        super.unbind();
    }
}
