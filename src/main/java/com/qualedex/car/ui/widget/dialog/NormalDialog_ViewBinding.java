/*
 * Butter Knife binding that fills NormalDialog's view fields from a source view and clears them on
 * unbind. The one-argument constructor uses the dialog window's decor view as the source, so the
 * dialog's content must already be set. Each lookup throws if the id is missing or the view has
 * the wrong type.
 */
package com.qualedex.car.ui.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualedex.car.R;

public class NormalDialog_ViewBinding implements Unbinder {
  private NormalDialog target;

  public NormalDialog_ViewBinding(NormalDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public NormalDialog_ViewBinding(NormalDialog target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtInputMessage = Utils.findRequiredViewAsType(source, R.id.et_input_message, "field 'mEtInputMessage'", EditText.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    // The divider is bound as a plain View, so no type check applies to it.
    target.mIvDividerVer = Utils.findRequiredView(source, R.id.iv_divider_ver, "field 'mIvDividerVer'");
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    NormalDialog target = this.target;
    // A second unbind throws rather than doing nothing, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtInputMessage = null;
    target.mTvContent = null;
    target.mBtnCancel = null;
    target.mIvDividerVer = null;
    target.mBtnConfirm = null;
  }
}
