/*
 * Looks up the RecyclerView with id recyclerView in a source view, stores it in
 * AddCarMessageConfigView.mRecyclerView, and clears that reference on unbind.
 */
package com.qualedex.car.ui.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualedex.car.R;

public class AddCarMessageConfigView_ViewBinding implements Unbinder {
  private AddCarMessageConfigView target;

  public AddCarMessageConfigView_ViewBinding(AddCarMessageConfigView target) {
    // The target is also the source, so the lookup runs within the target's own view tree.
    this(target, target);
  }

  public AddCarMessageConfigView_ViewBinding(AddCarMessageConfigView target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddCarMessageConfigView target = this.target;
    // unbind may run only once; target is nulled here so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
