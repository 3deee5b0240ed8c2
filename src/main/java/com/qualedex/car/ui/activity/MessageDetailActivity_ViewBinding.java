/*
 * Connects MessageDetailActivity's view fields to its layout and releases them on unbind. The
 * one-argument constructor searches the window's decor view; the other takes any root and lets the
 * base binding run first. Typed views are looked up and cast. The four divider lines are plain
 * View fields, so they are found without a cast. unbind clears this class's fields and then the
 * base ones, and may run only once.
 */
package com.qualedex.car.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.qualedex.car.R;
import com.qualedex.car.base.BaseActivity_ViewBinding;

public class MessageDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; null means the bindings are already cleared.
   */
  private MessageDetailActivity target;

  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id throws an IllegalStateException naming the field, so the layout must contain
    // every id listed here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.image_view_logoImage, "field 'ivLogo'", ImageView.class);
    target.tvCompanyTitle = Utils.findRequiredViewAsType(source, R.id.tv_companyTitle, "field 'tvCompanyTitle'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.llCheckUpdate = Utils.findRequiredViewAsType(source, R.id.ll_checkUpdate, "field 'llCheckUpdate'", LinearLayout.class);
    // Divider fields are typed View, so findRequiredView needs no type check.
    target.vLine1 = Utils.findRequiredView(source, R.id.v_line1, "field 'vLine1'");
    target.llUsageTerm = Utils.findRequiredViewAsType(source, R.id.ll_usageTerm, "field 'llUsageTerm'", LinearLayout.class);
    target.vLine2 = Utils.findRequiredView(source, R.id.v_line2, "field 'vLine2'");
    target.vLine3 = Utils.findRequiredView(source, R.id.v_line3, "field 'vLine3'");
    target.llPrivacyTerm = Utils.findRequiredViewAsType(source, R.id.ll_privacyTerm, "field 'llPrivacyTerm'", LinearLayout.class);
    target.vLine4 = Utils.findRequiredView(source, R.id.v_line4, "field 'vLine4'");
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageDetailActivity target = this.target;
    // Reached on a second unbind call, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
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
    target.tvContent = null;

    // Base fields are released after this class's own fields.
    super.unbind();
  }
}
