/*
 * Finds the list and empty-text views by id in source and assigns them to the fragment's fields
 * through ButterKnife's Utils, which fails when a required view is missing or of another type.
 */
package com.qualedex.car.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.qualedex.car.R;
import com.qualedex.car.base.BaseFragment_ViewBinding;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class AXBHistoryFragment_ViewBinding extends BaseFragment_ViewBinding {
  private AXBHistoryFragment target;

  public AXBHistoryFragment_ViewBinding(AXBHistoryFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'mXRecyclerView'", XRecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    AXBHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    this.target = null;

    target.mXRecyclerView = null;
    target.tvEmpty = null;

    super.unbind();
  }
}
