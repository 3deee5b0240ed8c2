/*
 * Fills the three view fields of SelectHostCarBrandAdapter.ViewHolder (the row container, the logo
 * image and the brand name text) by looking each up by id in the row view. unbind later sets them
 * to null so the holder no longer references the views.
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

public class SelectHostCarBrandAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectHostCarBrandAdapter.ViewHolder target;

  @UiThread
  public SelectHostCarBrandAdapter$ViewHolder_ViewBinding(SelectHostCarBrandAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when its id is missing from source or the view has a different type. The
    // message names the field.
    target.hostCarBrandItemLl = Utils.findRequiredViewAsType(source, R.id.host_car_brand_item_ll, "field 'hostCarBrandItemLl'", LinearLayout.class);
    target.hostCarBrandIv = Utils.findRequiredViewAsType(source, R.id.host_car_brand_iv, "field 'hostCarBrandIv'", ImageView.class);
    target.hostCarBrandNameTv = Utils.findRequiredViewAsType(source, R.id.host_car_brand_name_tv, "field 'hostCarBrandNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectHostCarBrandAdapter.ViewHolder target = this.target;
    // Guards against a repeated unbind, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hostCarBrandItemLl = null;
    target.hostCarBrandIv = null;
    target.hostCarBrandNameTv = null;
  }
}
