/*
 * Looks up the single TextView of a SelectCarStyleAdapter row by id and stores it in the holder's
 * textView field. unbind clears that field and throws if it is called a second time.
 */
package com.qualedex.car.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualedex.car.R;

public class SelectCarStyleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectCarStyleAdapter.ViewHolder target;

  @UiThread
  public SelectCarStyleAdapter$ViewHolder_ViewBinding(SelectCarStyleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no item_text view or if that view is not a TextView.
    target.textView = Utils.findRequiredViewAsType(source, R.id.item_text, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCarStyleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
