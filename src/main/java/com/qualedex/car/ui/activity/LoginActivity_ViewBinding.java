/*
 * Binds LoginActivity's view fields to views found by id and clears them again on unbind. The
 * constructors look up each field's view under the source view; the one-argument form uses the
 * activity's window decor view. Utils.findRequiredViewAsType fails if a view is missing or has the
 * wrong type. unbind nulls the stored target first, so a second call throws, and then nulls each
 * field before the base class releases its own bindings.
 */
package com.qualedex.car.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.qualedex.car.R;
import com.qualedex.car.base.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.btSend = Utils.findRequiredViewAsType(source, R.id.bt_send, "field 'btSend'", TextView.class);
    target.btLogin = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'btLogin'", TextView.class);
    target.btRegister = Utils.findRequiredViewAsType(source, R.id.bt_register, "field 'btRegister'", TextView.class);
    target.tvUsageTerm = Utils.findRequiredViewAsType(source, R.id.tv_usageTerm, "field 'tvUsageTerm'", TextView.class);
    target.tvPrivacyTerm = Utils.findRequiredViewAsType(source, R.id.tv_privacyTerm, "field 'tvPrivacyTerm'", TextView.class);
    target.btLoginType = Utils.findRequiredViewAsType(source, R.id.bt_login_type, "field 'btLoginType'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // vLine is bound as a plain View, so no type check applies.
    target.vLine = Utils.findRequiredView(source, R.id.view_line, "field 'vLine'");
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets activity code detect a cleared binding, as TimeCount.onTick does for
    // btSend.
    target.etPhone = null;
    target.etCode = null;
    target.btSend = null;
    target.btLogin = null;
    target.btRegister = null;
    target.tvUsageTerm = null;
    target.tvPrivacyTerm = null;
    target.btLoginType = null;
    target.etPassword = null;
    target.vLine = null;

    super.unbind();
  }
}
