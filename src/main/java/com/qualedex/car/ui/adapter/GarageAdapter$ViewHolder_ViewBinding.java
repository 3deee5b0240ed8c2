/*
 * Fills the six widget fields of a GarageAdapter.ViewHolder from a row view by resource id, and
 * clears them again in unbind. Each lookup throws if its id is missing or the view has a different
 * type. unbind throws on a second call, because it nulls its target reference before the fields.
 */
package com.qualedex.car.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualedex.car.R;

public class GarageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GarageAdapter.ViewHolder target;

  @UiThread
  public GarageAdapter$ViewHolder_ViewBinding(GarageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tvStyle, "field 'tvStyle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvMill = Utils.findRequiredViewAsType(source, R.id.tvMill, "field 'tvMill'", TextView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tvSale, "field 'tvSale'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GarageAdapter.ViewHolder target = this.target;
    // target is null only after an earlier unbind, so this rejects repeat calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvStatus = null;
    target.tvStyle = null;
    target.tvTime = null;
    target.tvMill = null;
    target.tvSale = null;
  }
}
