/*
 * Connects AddCarMessageNormalView.mRecyclerView to the view with id recyclerView and drops the
 * reference when unbind is called.
 */
package com.qualedex.car.ui.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualedex.car.R;

public class AddCarMessageNormalView_ViewBinding implements Unbinder {
  private AddCarMessageNormalView target;

  public AddCarMessageNormalView_ViewBinding(AddCarMessageNormalView target) {
    this(target, target);
  }

  public AddCarMessageNormalView_ViewBinding(AddCarMessageNormalView target, View source) {
    this.target = target;

    // A missing view or one of another type throws instead of leaving the field null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddCarMessageNormalView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field lets the bound RecyclerView be released while the target object lives on.
    target.mRecyclerView = null;
  }
}
