/*
 * Binds the single item_text TextView of a SelectVehicleSystemAdapter row to the holder's textView
 * field. unbind sets it to null and throws if called again.
 */
package com.qualedex.car.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualedex.car.R;

public class SelectVehicleSystemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectVehicleSystemAdapter.ViewHolder target;

  @UiThread
  public SelectVehicleSystemAdapter$ViewHolder_ViewBinding(
      SelectVehicleSystemAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if item_text is missing from the row or is not a TextView; the message names the
    // field.
    target.textView = Utils.findRequiredViewAsType(source, R.id.item_text, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectVehicleSystemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
