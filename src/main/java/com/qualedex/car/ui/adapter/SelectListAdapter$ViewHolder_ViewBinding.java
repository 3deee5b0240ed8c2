/*
 * Binds the item_text TextView of a SelectListAdapter row to the holder's textView field, and
 * clears it again in unbind.
 */
package com.qualedex.car.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualedex.car.R;

public class SelectListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectListAdapter.ViewHolder target;

  @UiThread
  public SelectListAdapter$ViewHolder_ViewBinding(SelectListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws at once if the row has no item_text view or if that view is not a TextView.
    target.textView = Utils.findRequiredViewAsType(source, R.id.item_text, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectListAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws here, because the first call already dropped target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
