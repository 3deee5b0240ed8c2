/*
 * Sets ItemChooseView's mTvContent to the required tv_content TextView found under a source view,
 * and clears it again on unbind. Because target is nulled on the first unbind, a second call
 * throws IllegalStateException.
 */
package com.qualedex.car.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualedex.car.R;

public class ItemChooseView_ViewBinding implements Unbinder {
  private ItemChooseView target;

  /**
   * Uses the target itself as the view tree to search.
   */
  public ItemChooseView_ViewBinding(ItemChooseView target) {
    this(target, target);
  }

  public ItemChooseView_ViewBinding(ItemChooseView target, View source) {
    this.target = target;

    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemChooseView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
  }
}
