/*
 * Binds the sort bar, list and empty-text fields to views found by id in source through
 * ButterKnife's Utils, which fails when a required view is missing or of another type. unbind
 * nulls those same fields for a bound target.
 */
package com.qualedex.car.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.qualedex.car.R;
import com.qualedex.car.base.BaseFragment_ViewBinding;
import com.qualedex.car.ui.widget.SortTitleView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CollectCarFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CollectCarFragment target;

  public CollectCarFragment_ViewBinding(CollectCarFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'mXRecyclerView'", XRecyclerView.class);
    target.mSortTitleView = Utils.findRequiredViewAsType(source, R.id.sortTitleView, "field 'mSortTitleView'", SortTitleView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    CollectCarFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXRecyclerView = null;
    target.mSortTitleView = null;
    target.tvEmpty = null;

    super.unbind();
  }
}
