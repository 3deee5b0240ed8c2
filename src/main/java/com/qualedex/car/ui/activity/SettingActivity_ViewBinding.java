/*
 * Butter Knife binding that, after the base binding runs, looks up the four switches and the three
 * clickable rows in the settings screen's view tree and assigns them to its fields. The activity's
 * initData relies on these fields being set before it attaches listeners. unbind nulls all seven
 * fields once and then lets the base clear its own, so the activity holds no view references
 * afterwards.
 */
package com.qualedex.car.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.internal.Utils;

import com.qualedex.car.R;
import com.qualedex.car.base.BaseActivity_ViewBinding;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SettingActivity target;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the layout lacks the id or the view is not a Switch or LinearLayout as
    // requested.
    target.swXitong = Utils.findRequiredViewAsType(source, R.id.sw_xitong, "field 'swXitong'", Switch.class);
    target.swShangji = Utils.findRequiredViewAsType(source, R.id.sw_shangji, "field 'swShangji'", Switch.class);
    target.swPipei = Utils.findRequiredViewAsType(source, R.id.sw_pipei, "field 'swPipei'", Switch.class);
    target.swGoumai = Utils.findRequiredViewAsType(source, R.id.sw_goumai, "field 'swGoumai'", Switch.class);
    target.llMycar = Utils.findRequiredViewAsType(source, R.id.ll_mycar, "field 'llMycar'", LinearLayout.class);
    target.llBusiness = Utils.findRequiredViewAsType(source, R.id.ll_business, "field 'llBusiness'", LinearLayout.class);
    target.llChangePassword = Utils.findRequiredViewAsType(source, R.id.ll_change_password, "field 'llChangePassword'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Unbinding twice is rejected here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field lets the activity's views be released after unbind.
    target.swXitong = null;
    target.swShangji = null;
    target.swPipei = null;
    target.swGoumai = null;
    target.llMycar = null;
    target.llBusiness = null;
    target.llChangePassword = null;

    super.unbind();
  }
}
