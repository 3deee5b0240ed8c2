/*
 * Connects GarageFragment's list, sort header and empty-text fields to views in the given layout,
 * and clears them on unbind. The constructor binds the base class first, then this class's fields;
 * unbind reverses the order and calls the base class last.
 */
package com.qualedex.car.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.qualedex.car.R;
import com.qualedex.car.base.BaseFragment_ViewBinding;
import com.qualedex.car.ui.widget.SortTitleView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class GarageFragment_ViewBinding extends BaseFragment_ViewBinding {
  private GarageFragment target;

  public GarageFragment_ViewBinding(GarageFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws when the id is missing from the layout or the view has another type.
    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'mXRecyclerView'", XRecyclerView.class);
    target.mSortTitleView = Utils.findRequiredViewAsType(source, R.id.sortTitleView, "field 'mSortTitleView'", SortTitleView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    GarageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a repeated unbind into the exception above.
    this.target = null;

    // Releases the views so the fragment no longer holds them once unbinding is done.
    target.mXRecyclerView = null;
    target.mSortTitleView = null;
    target.tvEmpty = null;

    super.unbind();
  }
}
