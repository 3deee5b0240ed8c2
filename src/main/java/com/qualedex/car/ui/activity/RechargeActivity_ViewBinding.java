/*
 * Connects the fields of RechargeActivity to the views in its layout, and clears them again. The
 * constructor lets the base binding run first, then looks up each of the thirteen ids under the
 * source view. unbind nulls the same thirteen fields and then calls the base unbind. Every lookup
 * is required, so a missing id, or a view of a different class than requested, throws while the
 * binding is built.
 */
package com.qualedex.car.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.qualedex.car.R;
import com.qualedex.car.base.BaseActivity_ViewBinding;

public class RechargeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RechargeActivity target;

  /**
   * Uses the window decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The assignments below must match the field types in RechargeActivity, because each found view
   * is cast to the class passed in.
   */
  public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_money1, "field 'tvMoney1'", TextView.class);
    target.cb1 = Utils.findRequiredViewAsType(source, R.id.cb_1, "field 'cb1'", CheckBox.class);
    target.tvMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'tvMoney2'", TextView.class);
    target.cb2 = Utils.findRequiredViewAsType(source, R.id.cb_2, "field 'cb2'", CheckBox.class);
    target.tvMoney3 = Utils.findRequiredViewAsType(source, R.id.tv_money3, "field 'tvMoney3'", TextView.class);
    target.cb3 = Utils.findRequiredViewAsType(source, R.id.cb_3, "field 'cb3'", CheckBox.class);
    target.tvMoney4 = Utils.findRequiredViewAsType(source, R.id.tv_money4, "field 'tvMoney4'", TextView.class);
    target.cb4 = Utils.findRequiredViewAsType(source, R.id.cb_4, "field 'cb4'", CheckBox.class);
    target.tvYunbi = Utils.findRequiredViewAsType(source, R.id.tv_yunbi, "field 'tvYunbi'", TextView.class);
    target.tvGive = Utils.findRequiredViewAsType(source, R.id.tv_give, "field 'tvGive'", TextView.class);
    // et_money5 is bound as an EditText, and RechargeActivity also stores it in its list of amount
    // views.
    target.etMoney5 = Utils.findRequiredViewAsType(source, R.id.et_money5, "field 'etMoney5'", EditText.class);
    target.cb5 = Utils.findRequiredViewAsType(source, R.id.cb_5, "field 'cb5'", CheckBox.class);
    target.tvRecharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // Throws on a repeated unbind, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field releases the views, so the activity does not keep its old view tree.
    target.tvMoney1 = null;
    target.cb1 = null;
    target.tvMoney2 = null;
    target.cb2 = null;
    target.tvMoney3 = null;
    target.cb3 = null;
    target.tvMoney4 = null;
    target.cb4 = null;
    target.tvYunbi = null;
    target.tvGive = null;
    target.etMoney5 = null;
    target.cb5 = null;
    target.tvRecharge = null;

    super.unbind();
  }
}
