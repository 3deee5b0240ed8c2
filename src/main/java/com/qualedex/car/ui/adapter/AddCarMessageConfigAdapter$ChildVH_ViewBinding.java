/*
 * Looks up the four views of a config child row by id, casts each to its widget type and stores it
 * in the matching ChildVH field. unbind later nulls those fields and drops the holder reference.
 */
package com.qualedex.car.ui.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualedex.car.R;

public class AddCarMessageConfigAdapter$ChildVH_ViewBinding implements Unbinder {
  private AddCarMessageConfigAdapter.ChildVH target;

  @UiThread
  public AddCarMessageConfigAdapter$ChildVH_ViewBinding(AddCarMessageConfigAdapter.ChildVH target,
      View source) {
    this.target = target;

    // Each lookup throws if the row lacks the id or the view is not the requested class, and the
    // quoted field name appears in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    // The Spinner goes into the field named tvChoose, so the view with the tvChoose id must be a
    // Spinner.
    target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tvChoose, "field 'tvChoose'", Spinner.class);
  }

  @Override
  public void unbind() {
    AddCarMessageConfigAdapter.ChildVH target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.etContent = null;
    target.tvChoose = null;
  }
}
