/*
 * Binds the add-car screen's widgets by id to the fields of the given activity, and clears them
 * again on unbind. Each lookup starts from a root view: the window's decor view unless the caller
 * passes one. The superclass binding runs before these fields are filled. On unbind this class's
 * fields are nulled before the superclass clears its own.
 */
package com.qualedex.car.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.qualedex.car.R;
import com.qualedex.car.base.BaseActivity_ViewBinding;
import com.qualedex.car.ui.widget.AddCarBodyPicView;
import com.qualedex.car.ui.widget.AddCarMessageConfigView;

public class AddCarActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind. Its null state is the marker that the bindings were
   * already cleared.
   */
  private AddCarActivity target;

  public AddCarActivity_ViewBinding(AddCarActivity target) {
    // Uses the window's decor view as the root, so every view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public AddCarActivity_ViewBinding(AddCarActivity target, View source) {
    // The base class binds its own fields first, so they are ready before the fields below are
    // assigned.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if no view has this id or the view cannot be cast to the given
    // class. The quoted text names the field in that error.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    target.etLicensePlate = Utils.findRequiredViewAsType(source, R.id.etLicensePlate, "field 'etLicensePlate'", EditText.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tvModel, "field 'tvModel'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tvBrand, "field 'tvBrand'", TextView.class);
    target.tvSeries = Utils.findRequiredViewAsType(source, R.id.tvSeries, "field 'tvSeries'", TextView.class);
    target.etTransfersNum = Utils.findRequiredViewAsType(source, R.id.etTransfersNum, "field 'etTransfersNum'", EditText.class);
    target.tvCarColor = Utils.findRequiredViewAsType(source, R.id.tvCarColor, "field 'tvCarColor'", TextView.class);
    target.etMile = Utils.findRequiredViewAsType(source, R.id.etMile, "field 'etMile'", EditText.class);
    target.etPreSalePrice = Utils.findRequiredViewAsType(source, R.id.etPreSalePrice, "field 'etPreSalePrice'", EditText.class);
    target.insidePicView = Utils.findRequiredViewAsType(source, R.id.insidePicView, "field 'insidePicView'", AddCarBodyPicView.class);
    target.outSidePicView = Utils.findRequiredViewAsType(source, R.id.outSidePicView, "field 'outSidePicView'", AddCarBodyPicView.class);
    // These date fields are bound as TextView. An EditText in the layout still passes, since
    // EditText extends TextView.
    target.etUploadDate = Utils.findRequiredViewAsType(source, R.id.etUploadDate, "field 'etUploadDate'", TextView.class);
    target.etVehicleInspectionDate = Utils.findRequiredViewAsType(source, R.id.etVehicleInspectionDate, "field 'etVehicleInspectionDate'", TextView.class);
    target.etCompulsoryInsurance = Utils.findRequiredViewAsType(source, R.id.etCompulsoryInsurance, "field 'etCompulsoryInsurance'", TextView.class);
    target.etBusinessInsurance = Utils.findRequiredViewAsType(source, R.id.etBusinessInsurance, "field 'etBusinessInsurance'", TextView.class);
    target.etLicensingDate = Utils.findRequiredViewAsType(source, R.id.etLicensingDate, "field 'etLicensingDate'", TextView.class);
    // The field name and the view id differ here (mEtRemark against etRemark). The message string
    // uses the field name.
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'mEtRemark'", EditText.class);
    target.configParamView = Utils.findRequiredViewAsType(source, R.id.configParamView, "field 'configParamView'", AddCarMessageConfigView.class);
    target.checkReportView = Utils.findRequiredViewAsType(source, R.id.checkReportView, "field 'checkReportView'", AddCarMessageConfigView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    AddCarActivity target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llParent = null;
    target.etLicensePlate = null;
    target.tvModel = null;
    target.tvBrand = null;
    target.tvSeries = null;
    target.etTransfersNum = null;
    target.tvCarColor = null;
    target.etMile = null;
    target.etPreSalePrice = null;
    target.insidePicView = null;
    target.outSidePicView = null;
    target.etUploadDate = null;
    target.etVehicleInspectionDate = null;
    target.etCompulsoryInsurance = null;
    target.etBusinessInsurance = null;
    target.etLicensingDate = null;
    target.mEtRemark = null;
    target.configParamView = null;
    target.checkReportView = null;
    target.tvConfirm = null;

    // Runs last, so the base class clears its fields only after this class has cleared its own.
    super.unbind();
  }
}
