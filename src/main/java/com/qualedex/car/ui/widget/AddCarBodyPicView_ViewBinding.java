/*
 * Binds the view with id recyclerView into AddCarBodyPicView.mRecyclerView, and unbind clears that
 * field again.
 */
package com.qualedex.car.ui.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualedex.car.R;

public class AddCarBodyPicView_ViewBinding implements Unbinder {
  private AddCarBodyPicView target;

  public AddCarBodyPicView_ViewBinding(AddCarBodyPicView target) {
    this(target, target);
  }

  public AddCarBodyPicView_ViewBinding(AddCarBodyPicView target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddCarBodyPicView target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
