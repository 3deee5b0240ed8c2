/*
 * Binds ChooseColorView.mRecyclerView to the view with id recyclerView in the given source, and
 * unbind undoes that.
 */
package com.qualedex.car.ui.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualedex.car.R;

public class ChooseColorView_ViewBinding implements Unbinder {
  private ChooseColorView target;

  public ChooseColorView_ViewBinding(ChooseColorView target) {
    this(target, target);
  }

  public ChooseColorView_ViewBinding(ChooseColorView target, View source) {
    this.target = target;

    // The type check and the error naming mRecyclerView come from findRequiredViewAsType, which
    // throws when the lookup fails.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseColorView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
