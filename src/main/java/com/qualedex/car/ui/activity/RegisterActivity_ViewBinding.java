/*
 * Wires RegisterActivity's @BindView fields to views under a root and clears them again. The
 * one-argument constructor uses the window's decor view as that root, so it needs the content view
 * to be set already. The two-argument constructor first lets the base class bind, then looks up
 * each field by id and type. unbind clears its own reference to the activity first, so a second
 * call throws IllegalStateException, then nulls every field and calls the base unbind.
 */
package com.qualedex.car.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.qualedex.car.R;
import com.qualedex.car.base.BaseActivity_ViewBinding;

public class RegisterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RegisterActivity target;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class;
    // the quoted field name goes into that error message.
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.edMarket = Utils.findRequiredViewAsType(source, R.id.ed_market, "field 'edMarket'", TextView.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.etCreditCode = Utils.findRequiredViewAsType(source, R.id.et_credit_code, "field 'etCreditCode'", EditText.class);
    target.etMasterId = Utils.findRequiredViewAsType(source, R.id.et_master_id, "field 'etMasterId'", EditText.class);
    target.etCorporationName = Utils.findRequiredViewAsType(source, R.id.et_corporation_name, "field 'etCorporationName'", EditText.class);
    target.etCorporationId = Utils.findRequiredViewAsType(source, R.id.et_corporation_id, "field 'etCorporationId'", EditText.class);
    target.etCorporationPhone = Utils.findRequiredViewAsType(source, R.id.et_corporation_phone, "field 'etCorporationPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.et_password_confirm, "field 'etPasswordConfirm'", EditText.class);
    target.btRegister = Utils.findRequiredViewAsType(source, R.id.bt_register, "field 'btRegister'", TextView.class);
    target.tvUsageTerm = Utils.findRequiredViewAsType(source, R.id.tv_usageTerm, "field 'tvUsageTerm'", TextView.class);
    target.tvPrivacyTerm = Utils.findRequiredViewAsType(source, R.id.tv_privacyTerm, "field 'tvPrivacyTerm'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops each view reference so the activity keeps none of its views after unbinding.
    target.tvProvince = null;
    target.tvCity = null;
    target.edMarket = null;
    target.etCompany = null;
    target.etCreditCode = null;
    target.etMasterId = null;
    target.etCorporationName = null;
    target.etCorporationId = null;
    target.etCorporationPhone = null;
    target.etPassword = null;
    target.etPasswordConfirm = null;
    target.btRegister = null;
    target.tvUsageTerm = null;
    target.tvPrivacyTerm = null;

    super.unbind();
  }
}
