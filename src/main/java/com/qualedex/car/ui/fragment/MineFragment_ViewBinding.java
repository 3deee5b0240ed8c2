/*
 * Connects MineFragment's annotated view fields to the inflated layout and releases them again.
 * The constructor first lets the base binding handle its own views, then looks up each id under
 * the source view and casts it to the field's type. Utils.findRequiredViewAsType fails with an
 * exception naming the field if an id is missing or has the wrong type. unbind nulls every field
 * it set and then hands over to the base class. The message icon field is not bound here.
 */
package com.qualedex.car.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.qualedex.car.R;
import com.qualedex.car.base.BaseFragment_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null while bound; unbind sets it to null, which marks the bindings as already cleared.
   */
  private MineFragment target;

  /**
   * The source view must contain every id listed below.
   */
  public MineFragment_ViewBinding(MineFragment target, View source) {
    super(target, source);

    this.target = target;

    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'circleImageView'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    target.llCustomer = Utils.findRequiredViewAsType(source, R.id.ll_customer, "field 'llCustomer'", LinearLayout.class);
    target.tvBusiness = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'tvBusiness'", TextView.class);
    target.llBusiness = Utils.findRequiredViewAsType(source, R.id.ll_business, "field 'llBusiness'", LinearLayout.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
    target.llCar = Utils.findRequiredViewAsType(source, R.id.ll_car, "field 'llCar'", LinearLayout.class);
    target.tvRecharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    target.llExtension = Utils.findRequiredViewAsType(source, R.id.ll_extension, "field 'llExtension'", LinearLayout.class);
    target.llContactHistory = Utils.findRequiredViewAsType(source, R.id.ll_contact_history, "field 'llContactHistory'", LinearLayout.class);
    target.myCustomerLl = Utils.findRequiredViewAsType(source, R.id.ll_my_customer, "field 'myCustomerLl'", LinearLayout.class);
    target.tvTradingFlow = Utils.findRequiredViewAsType(source, R.id.tv_trading_flow, "field 'tvTradingFlow'", TextView.class);
    target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
    target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tvAbout'", TextView.class);
    target.tvRedDot = Utils.findRequiredViewAsType(source, R.id.tv_red_dot, "field 'tvRedDot'", TextView.class);
    target.exit = Utils.findRequiredViewAsType(source, R.id.exit, "field 'exit'", TextView.class);
    target.llHelpNote = Utils.findRequiredViewAsType(source, R.id.ll_help_note, "field 'llHelpNote'", LinearLayout.class);
    target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the fragment's references to the old views once the view is torn
    // down.
    target.circleImageView = null;
    target.tvNickname = null;
    target.tvMoney = null;
    target.llMoney = null;
    target.tvCustomer = null;
    target.llCustomer = null;
    target.tvBusiness = null;
    target.llBusiness = null;
    target.tvCar = null;
    target.llCar = null;
    target.tvRecharge = null;
    target.llExtension = null;
    target.llContactHistory = null;
    target.myCustomerLl = null;
    target.tvTradingFlow = null;
    target.tvHelp = null;
    target.tvSetting = null;
    target.tvAbout = null;
    target.tvRedDot = null;
    target.exit = null;
    target.llHelpNote = null;
    target.llService = null;

    // The base class clears its own bindings last, after this class has finished with its fields.
    super.unbind();
  }
}
