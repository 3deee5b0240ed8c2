/*
 * Binds tvTomain and tvMoney of PaySuccessActivity from its view tree after the base binding runs,
 * and nulls both before the base unbind runs. Both lookups are required, so a missing id throws
 * when the binding is built.
 */
package com.qualedex.car.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.qualedex.car.R;
import com.qualedex.car.base.BaseActivity_ViewBinding;

public class PaySuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PaySuccessActivity target;

  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaySuccessActivity_ViewBinding(PaySuccessActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvTomain = Utils.findRequiredViewAsType(source, R.id.tv_tomain, "field 'tvTomain'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    PaySuccessActivity target = this.target;
    // A repeated unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTomain = null;
    target.tvMoney = null;

    super.unbind();
  }
}
