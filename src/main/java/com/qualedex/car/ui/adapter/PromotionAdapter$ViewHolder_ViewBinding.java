/*
 * Connects a PromotionAdapter.ViewHolder to the fifteen views of one promotion item by id when it
 * is constructed, and drops each of those references in unbind. The constructor and unbind list
 * the same fields, so after unbind none of the holder's bound fields still refers to a view.
 */
package com.qualedex.car.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualedex.car.R;

public class PromotionAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which marks the binding as released.
   */
  private PromotionAdapter.ViewHolder target;

  /**
   * Each findRequiredViewAsType call throws with the quoted field description when the id is
   * absent from source or the view is not of the requested class. A mismatched layout therefore
   * fails while the holder is being created. No lookup depends on another, so their order does not
   * matter.
   */
  public PromotionAdapter$ViewHolder_ViewBinding(PromotionAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    target.tvMai = Utils.findRequiredViewAsType(source, R.id.tv_mai, "field 'tvMai'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvVendor = Utils.findRequiredViewAsType(source, R.id.tvVendor, "field 'tvVendor'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tvBrand, "field 'tvBrand'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tvGrade, "field 'tvGrade'", TextView.class);
    target.tvCarTitle = Utils.findRequiredViewAsType(source, R.id.tvCarTitle, "field 'tvCarTitle'", TextView.class);
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.ivCar, "field 'ivCar'", ImageView.class);
    target.ivTuiguang = Utils.findRequiredViewAsType(source, R.id.ivTuiguang, "field 'ivTuiguang'", ImageView.class);
    target.tvSpreadType = Utils.findRequiredViewAsType(source, R.id.tvSpreadType, "field 'tvSpreadType'", TextView.class);
    target.tvSpreadTimeTitle = Utils.findRequiredViewAsType(source, R.id.tvSpreadTimeTitle, "field 'tvSpreadTimeTitle'", TextView.class);
    target.tvSpreadTime = Utils.findRequiredViewAsType(source, R.id.tvSpreadTime, "field 'tvSpreadTime'", TextView.class);
    target.llShangji = Utils.findRequiredViewAsType(source, R.id.llShangji, "field 'llShangji'", LinearLayout.class);
    target.llCar = Utils.findRequiredViewAsType(source, R.id.llCar, "field 'llCar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled. A repeat call finds
    // null and throws IllegalStateException.
    PromotionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStatus = null;
    target.tvMai = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvVendor = null;
    target.tvBrand = null;
    target.tvGrade = null;
    target.tvCarTitle = null;
    target.ivCar = null;
    target.ivTuiguang = null;
    target.tvSpreadType = null;
    target.tvSpreadTimeTitle = null;
    target.tvSpreadTime = null;
    target.llShangji = null;
    target.llCar = null;
  }
}
