/*
 * Wires the view fields of AboutUsActivity to views in its layout, in ButterKnife's binding style,
 * and clears them again. The one-argument constructor searches the window's decor view, the other
 * any root it is given. The superclass binds its own fields first, and unbind clears this class's
 * fields before calling super.unbind.
 */
package com.qualedex.car.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.qualedex.car.R;
import com.qualedex.car.base.BaseActivity_ViewBinding;

public class AboutUsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AboutUsActivity target;

  public AboutUsActivity_ViewBinding(AboutUsActivity target) {
    // The layout must already be set, or the ids below are not found in the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
    super(target, source);

    this.target = target;

    // ButterKnife throws IllegalStateException, naming the field, when the id is missing or the
    // view is not an ImageView.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.image_view_logoImage, "field 'ivLogo'", ImageView.class);
    target.tvCompanyTitle = Utils.findRequiredViewAsType(source, R.id.tv_companyTitle, "field 'tvCompanyTitle'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.llCheckUpdate = Utils.findRequiredViewAsType(source, R.id.ll_checkUpdate, "field 'llCheckUpdate'", LinearLayout.class);
    // The vLine fields are bound as plain View, so only the id is checked, not the type.
    target.vLine1 = Utils.findRequiredView(source, R.id.v_line1, "field 'vLine1'");
    target.llUsageTerm = Utils.findRequiredViewAsType(source, R.id.ll_usageTerm, "field 'llUsageTerm'", LinearLayout.class);
    target.vLine2 = Utils.findRequiredView(source, R.id.v_line2, "field 'vLine2'");
    target.vLine3 = Utils.findRequiredView(source, R.id.v_line3, "field 'vLine3'");
    target.llPrivacyTerm = Utils.findRequiredViewAsType(source, R.id.ll_privacyTerm, "field 'llPrivacyTerm'", LinearLayout.class);
    target.vLine4 = Utils.findRequiredView(source, R.id.v_line4, "field 'vLine4'");
    target.tvRedDot = Utils.findRequiredViewAsType(source, R.id.tv_red_dot, "field 'tvRedDot'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutUsActivity target = this.target;
    // A second unbind throws, so it must be called once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvCompanyTitle = null;
    target.tvVersion = null;
    target.llCheckUpdate = null;
    target.vLine1 = null;
    target.llUsageTerm = null;
    target.vLine2 = null;
    target.vLine3 = null;
    target.llPrivacyTerm = null;
    target.vLine4 = null;
    target.tvRedDot = null;
    target.tvTitle = null;
    target.tvContent = null;

    // The superclass clears its own fields last, the reverse of the binding order.
    super.unbind();
  }
}
