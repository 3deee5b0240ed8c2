/*
 * Puts the item_text TextView of a SelectMarketAdapter row into the holder's textView field, and
 * clears it in unbind, which may run only once.
 */
package com.qualedex.car.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualedex.car.R;

public class SelectMarketAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectMarketAdapter.ViewHolder target;

  @UiThread
  public SelectMarketAdapter$ViewHolder_ViewBinding(SelectMarketAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no item_text view or if that view is of another type.
    target.textView = Utils.findRequiredViewAsType(source, R.id.item_text, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMarketAdapter.ViewHolder target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
