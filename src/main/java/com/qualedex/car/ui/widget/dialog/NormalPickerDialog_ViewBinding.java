/*
 * Binds NormalPickerDialog's title, close icon, wheel picker and confirm text from the given
 * source view. It throws if any id is missing or the view has the wrong type. unbind sets those
 * fields to null and may be called only once.
 */
package com.qualedex.car.ui.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualedex.car.R;
import com.qualedex.car.ui.widget.CustomerWheelView;

public class NormalPickerDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. Its null state is what marks the bindings
   * as cleared.
   */
  private NormalPickerDialog target;

  public NormalPickerDialog_ViewBinding(NormalPickerDialog target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mNumberPicker = Utils.findRequiredViewAsType(source, R.id.number_picker, "field 'mNumberPicker'", CustomerWheelView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    NormalPickerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvClose = null;
    target.mNumberPicker = null;
    target.mTvConfirm = null;
  }
}
