/*
 * Fills CarMessageView.mRecyclerView with the view found by id recyclerView and clears it again on
 * unbind.
 */
package com.qualedex.car.ui.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualedex.car.R;

public class CarMessageView_ViewBinding implements Unbinder {
  private CarMessageView target;

  public CarMessageView_ViewBinding(CarMessageView target) {
    // Passes the target as its own source view.
    this(target, target);
  }

  public CarMessageView_ViewBinding(CarMessageView target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CarMessageView target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
