/*
 * Binds NicheFragment's recycler view, sort title view and empty label by id after the base
 * binding runs, and unbind nulls those three fields before calling the base. A second unbind
 * throws, because the target field is cleared on the first call.
 */
package com.qualedex.car.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.qualedex.car.R;
import com.qualedex.car.base.BaseFragment_ViewBinding;
import com.qualedex.car.ui.widget.SortTitleView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class NicheFragment_ViewBinding extends BaseFragment_ViewBinding {
  private NicheFragment target;

  public NicheFragment_ViewBinding(NicheFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'mXRecyclerView'", XRecyclerView.class);
    target.mSortTitleView = Utils.findRequiredViewAsType(source, R.id.sortTitleView, "field 'mSortTitleView'", SortTitleView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    NicheFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXRecyclerView = null;
    target.mSortTitleView = null;
    target.tvEmpty = null;

    super.unbind();
  }
}
