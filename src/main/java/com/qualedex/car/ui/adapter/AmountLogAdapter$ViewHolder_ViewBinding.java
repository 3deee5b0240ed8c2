/*
 * Fills the three text views of an amount log row (description, time, money) into the ViewHolder
 * by id and type. On unbind it clears them again.
 */
package com.qualedex.car.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualedex.car.R;

public class AmountLogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AmountLogAdapter.ViewHolder target;

  @UiThread
  public AmountLogAdapter$ViewHolder_ViewBinding(AmountLogAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the row layout lacks the id or the view is not a TextView, and the
    // field name appears in the message.
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    AmountLogAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
    target.tvTime = null;
    target.tvMoney = null;
  }
}
