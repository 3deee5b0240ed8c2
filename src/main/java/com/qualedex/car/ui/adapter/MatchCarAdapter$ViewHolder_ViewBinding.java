/*
 * Fills the six views of one inventory row into MatchCarAdapter.ViewHolder and sets them back to
 * null on unbind. The binding is created when the holder's constructor calls ButterKnife.bind.
 */
package com.qualedex.car.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualedex.car.R;

public class MatchCarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MatchCarAdapter.ViewHolder target;

  public MatchCarAdapter$ViewHolder_ViewBinding(MatchCarAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if item_match_car lacks the id or the view found is
    // not of the given type.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tvStyle, "field 'tvStyle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvMill = Utils.findRequiredViewAsType(source, R.id.tvMill, "field 'tvMill'", TextView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tvSale, "field 'tvSale'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchCarAdapter.ViewHolder target = this.target;
    // A binding can be released only once; the target is dropped first, so a repeat call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvStatus = null;
    target.tvStyle = null;
    target.tvTime = null;
    target.tvMill = null;
    target.tvSale = null;
  }
}
