/*
 * Assigns the fragment's list and empty-text fields from views looked up by id in source through
 * ButterKnife's Utils, which fails if a required view is absent or has the wrong type.
 */
package com.qualedex.car.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.qualedex.car.R;
import com.qualedex.car.base.BaseFragment_ViewBinding;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class AXHistoryFragment_ViewBinding extends BaseFragment_ViewBinding {
  private AXHistoryFragment target;

  public AXHistoryFragment_ViewBinding(AXHistoryFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'mXRecyclerView'", XRecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    AXHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind throws rather than running twice.
    this.target = null;

    target.mXRecyclerView = null;
    target.tvEmpty = null;

    super.unbind();
  }
}
