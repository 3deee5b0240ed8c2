/*
 * Connects a NicheAdapter.ViewHolder to the views of one inflated niche item by looking up each
 * field by id in the constructor, and releases those references in unbind. The constructor and
 * unbind name the same seven fields, so none is left pointing at a detached view.
 */
package com.qualedex.car.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualedex.car.R;

public class NicheAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NicheAdapter.ViewHolder target;

  /**
   * Each required-view lookup throws with the quoted field description when the id is missing from
   * source or has the wrong class, so a mismatched layout fails while the holder is created rather
   * than while it is bound.
   */
  public NicheAdapter$ViewHolder_ViewBinding(NicheAdapter.ViewHolder target, View source) {
    this.target = target;

    target.lineStatus = Utils.findRequiredView(source, R.id.lineStatus, "field 'lineStatus'");
    target.itemLl = Utils.findRequiredViewAsType(source, R.id.item_ll, "field 'itemLl'", LinearLayout.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", LinearLayout.class);
    target.layoutContent2 = Utils.findRequiredViewAsType(source, R.id.layoutContent2, "field 'layoutContent2'", LinearLayout.class);
    target.layoutContent3 = Utils.findRequiredViewAsType(source, R.id.layoutContent3, "field 'layoutContent3'", LinearLayout.class);
    target.tvMai = Utils.findRequiredViewAsType(source, R.id.tv_mai, "field 'tvMai'", TextView.class);
  }

  @Override
  public void unbind() {
    NicheAdapter.ViewHolder target = this.target;
    // Nulling target first means a second call finds null and throws instead of silently clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineStatus = null;
    target.itemLl = null;
    target.ivStatus = null;
    target.layoutContent = null;
    target.layoutContent2 = null;
    target.layoutContent3 = null;
    target.tvMai = null;
  }
}
