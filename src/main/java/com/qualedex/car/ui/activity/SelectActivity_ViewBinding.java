/*
 * Binds SelectActivity's XRecyclerView field to R.id.xRecyclerView, throwing if the view is
 * missing or of another type, and nulls it on unbind; a second unbind throws
 * IllegalStateException.
 */
package com.qualedex.car.ui.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.qualedex.car.R;
import com.qualedex.car.base.BaseActivity_ViewBinding;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SelectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectActivity target;

  public SelectActivity_ViewBinding(SelectActivity target) {
    // Uses the window's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SelectActivity_ViewBinding(SelectActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'mXRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXRecyclerView = null;

    super.unbind();
  }
}
