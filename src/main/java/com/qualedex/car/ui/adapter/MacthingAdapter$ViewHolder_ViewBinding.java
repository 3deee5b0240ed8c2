/*
 * Wires the views of one matching-list row into MacthingAdapter.ViewHolder and releases them
 * again. ButterKnife.bind in the holder's constructor creates this object. Its constructor looks
 * up each id under the row's root view and stores the view in the matching holder field, and
 * unbind later sets those same fields to null.
 */
package com.qualedex.car.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualedex.car.R;

public class MacthingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MacthingAdapter.ViewHolder target;

  public MacthingAdapter$ViewHolder_ViewBinding(MacthingAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws, naming the quoted field, when the layout lacks the id, so
    // item_matching must contain all seven ids; the typed lookups also cast the view to the given
    // class.
    target.lineStatus = Utils.findRequiredView(source, R.id.lineStatus, "field 'lineStatus'");
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", LinearLayout.class);
    target.layoutContent2 = Utils.findRequiredViewAsType(source, R.id.layoutContent2, "field 'layoutContent2'", LinearLayout.class);
    target.layoutContent3 = Utils.findRequiredViewAsType(source, R.id.layoutContent3, "field 'layoutContent3'", LinearLayout.class);
    target.tvMai = Utils.findRequiredViewAsType(source, R.id.tv_mai, "field 'tvMai'", TextView.class);
    target.buyScore = Utils.findRequiredViewAsType(source, R.id.buyScore, "field 'buyScore'", TextView.class);
  }

  @Override
  public void unbind() {
    MacthingAdapter.ViewHolder target = this.target;
    // A binding can be released only once: target is cleared before the fields, so a second call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineStatus = null;
    target.ivStatus = null;
    target.layoutContent = null;
    target.layoutContent2 = null;
    target.layoutContent3 = null;
    target.tvMai = null;
    target.buyScore = null;
  }
}
