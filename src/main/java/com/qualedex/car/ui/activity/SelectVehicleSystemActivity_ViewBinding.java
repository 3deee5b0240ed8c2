/*
 * Butter Knife binding that, after the base binding runs, finds the list view and the empty label
 * in the activity's view tree and stores them in its fields. unbind clears those fields, then
 * defers to the base.
 */
package com.qualedex.car.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.qualedex.car.R;
import com.qualedex.car.base.BaseActivity_ViewBinding;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SelectVehicleSystemActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectVehicleSystemActivity target;

  public SelectVehicleSystemActivity_ViewBinding(SelectVehicleSystemActivity target) {
    // The one-argument form uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public SelectVehicleSystemActivity_ViewBinding(SelectVehicleSystemActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'mXRecyclerView'", XRecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectVehicleSystemActivity target = this.target;
    // A second unbind fails here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXRecyclerView = null;
    target.tvEmpty = null;

    super.unbind();
  }
}
