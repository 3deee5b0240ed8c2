/*
 * Wires the four views of a car brand list row into the fields of SelectCarBrandAdapter.ViewHolder
 * by looking each one up by id in the row view, and unbind later sets those fields back to null. A
 * given binding can be unbound only once.
 */
package com.qualedex.car.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualedex.car.R;

public class SelectCarBrandAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectCarBrandAdapter.ViewHolder target;

  @UiThread
  public SelectCarBrandAdapter$ViewHolder_ViewBinding(SelectCarBrandAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with this id, or if that view is not of the given
    // class. The quoted field name goes into the error message.
    target.brandItemLl = Utils.findRequiredViewAsType(source, R.id.brand_item_ll, "field 'brandItemLl'", LinearLayout.class);
    target.wordTv = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'wordTv'", TextView.class);
    target.carBrandIv = Utils.findRequiredViewAsType(source, R.id.car_brand_iv, "field 'carBrandIv'", ImageView.class);
    target.brandNameTv = Utils.findRequiredViewAsType(source, R.id.brand_name_tv, "field 'brandNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCarBrandAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brandItemLl = null;
    target.wordTv = null;
    target.carBrandIv = null;
    target.brandNameTv = null;
  }
}
