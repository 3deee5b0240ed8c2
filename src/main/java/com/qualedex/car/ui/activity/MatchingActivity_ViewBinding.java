/*
 * Connects MatchingActivity's view fields to the views in its layout and clears them again. The
 * one-argument constructor searches the window's decor view. The two-argument one takes any root,
 * lets the base binding run first, then looks up each id and casts it to the field's type. unbind
 * may run only once, and it clears this class's fields before the base class's.
 */
package com.qualedex.car.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.qualedex.car.R;
import com.qualedex.car.base.BaseActivity_ViewBinding;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MatchingActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; null marks the binding as already cleared.
   */
  private MatchingActivity target;

  public MatchingActivity_ViewBinding(MatchingActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public MatchingActivity_ViewBinding(MatchingActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing, and fails when the view is of another type.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tvStyle, "field 'tvStyle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvMill = Utils.findRequiredViewAsType(source, R.id.tvMill, "field 'tvMill'", TextView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tvSale, "field 'tvSale'", TextView.class);
    target.sjNumber = Utils.findRequiredViewAsType(source, R.id.sj_number, "field 'sjNumber'", TextView.class);
    target.llCar = Utils.findRequiredViewAsType(source, R.id.llCar, "field 'llCar'", LinearLayout.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    target.matchBusinessTv = Utils.findRequiredViewAsType(source, R.id.match_business_tv, "field 'matchBusinessTv'", TextView.class);
    target.matchBusinessContentLl = Utils.findRequiredViewAsType(source, R.id.match_business_content_ll, "field 'matchBusinessContentLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MatchingActivity target = this.target;
    // A second unbind call lands here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvStyle = null;
    target.tvTime = null;
    target.tvMill = null;
    target.tvSale = null;
    target.sjNumber = null;
    target.llCar = null;
    target.xRecyclerView = null;
    target.matchBusinessTv = null;
    target.matchBusinessContentLl = null;

    // Base fields are released only after this class's own fields.
    super.unbind();
  }
}
