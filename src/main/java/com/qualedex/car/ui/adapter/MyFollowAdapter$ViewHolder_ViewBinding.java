/*
 * Binds the status stripe, the status icon and three content rows of an item_niche row into
 * MyFollowAdapter.ViewHolder, and sets them back to null in unbind. Instances come from
 * ButterKnife.bind in the holder's constructor.
 */
package com.qualedex.car.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualedex.car.R;

public class MyFollowAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyFollowAdapter.ViewHolder target;

  public MyFollowAdapter$ViewHolder_ViewBinding(MyFollowAdapter.ViewHolder target, View source) {
    this.target = target;

    // Any missing id throws with the quoted field name; lineStatus is kept as a plain View, not
    // cast to a subtype.
    target.lineStatus = Utils.findRequiredView(source, R.id.lineStatus, "field 'lineStatus'");
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'layoutContent'", LinearLayout.class);
    target.layoutContent2 = Utils.findRequiredViewAsType(source, R.id.layoutContent2, "field 'layoutContent2'", LinearLayout.class);
    target.layoutContent3 = Utils.findRequiredViewAsType(source, R.id.layoutContent3, "field 'layoutContent3'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyFollowAdapter.ViewHolder target = this.target;
    // A binding can be cleared only once; a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineStatus = null;
    target.ivStatus = null;
    target.layoutContent = null;
    target.layoutContent2 = null;
    target.layoutContent3 = null;
  }
}
