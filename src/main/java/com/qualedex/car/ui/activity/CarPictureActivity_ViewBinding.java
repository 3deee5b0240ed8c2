/*
 * Binds CarPictureActivity's RecyclerView field to the view with id recyclerView, failing at bind
 * time if that view is missing. unbind nulls the field and may run only once.
 */
package com.qualedex.car.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.qualedex.car.R;
import com.qualedex.car.base.BaseActivity_ViewBinding;

public class CarPictureActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CarPictureActivity target;

  @UiThread
  public CarPictureActivity_ViewBinding(CarPictureActivity target) {
    // The activity window's decor view serves as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarPictureActivity_ViewBinding(CarPictureActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CarPictureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the field, so a second unbind reaches the IllegalStateException
    // above.
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
