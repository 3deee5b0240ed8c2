/*
 * Wires the view fields of AddCarActivity2 to views in its layout in ButterKnife's binding style
 * and sets them back to null on unbind. The one-argument constructor searches the window's decor
 * view, the other any root it is given; each lookup throws IllegalStateException naming the field
 * when the id is missing or the view has another type. The superclass binds its own fields first,
 * and unbind clears these fields before super.unbind, so a field added here must be added in both
 * places.
 */
package com.qualedex.car.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.qualedex.car.R;
import com.qualedex.car.base.BaseActivity_ViewBinding;

public class AddCarActivity2_ViewBinding extends BaseActivity_ViewBinding {
  private AddCarActivity2 target;

  public AddCarActivity2_ViewBinding(AddCarActivity2 target) {
    // Only works after the layout is set, since every id below must exist in the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddCarActivity2_ViewBinding(AddCarActivity2 target, View source) {
    super(target, source);

    this.target = target;

    // Field and id are spelled differently, etVinCode against etVINCode, so renaming either one
    // must keep this pair in step.
    target.etVinCode = Utils.findRequiredViewAsType(source, R.id.etVINCode, "field 'etVinCode'", EditText.class);
    target.etlicensePlate = Utils.findRequiredViewAsType(source, R.id.etlicensePlate, "field 'etlicensePlate'", EditText.class);
    // Checked only as TextView, so a plain TextView or an EditText in the layout both bind; the
    // fields checked as EditText below fail to bind if the layout puts a plain TextView there.
    target.etstyle = Utils.findRequiredViewAsType(source, R.id.etstyle, "field 'etstyle'", TextView.class);
    target.etextraStyle = Utils.findRequiredViewAsType(source, R.id.etextraStyle, "field 'etextraStyle'", EditText.class);
    target.etprice = Utils.findRequiredViewAsType(source, R.id.etprice, "field 'etprice'", EditText.class);
    target.etnewPrice = Utils.findRequiredViewAsType(source, R.id.etnewPrice, "field 'etnewPrice'", EditText.class);
    target.etmileage = Utils.findRequiredViewAsType(source, R.id.etmileage, "field 'etmileage'", EditText.class);
    target.ettransferCount = Utils.findRequiredViewAsType(source, R.id.ettransferCount, "field 'ettransferCount'", EditText.class);
    target.etcarFuel = Utils.findRequiredViewAsType(source, R.id.etcarFuel, "field 'etcarFuel'", EditText.class);
    target.etcarCountry = Utils.findRequiredViewAsType(source, R.id.etcarCountry, "field 'etcarCountry'", EditText.class);
    target.etprovince = Utils.findRequiredViewAsType(source, R.id.etprovince, "field 'etprovince'", EditText.class);
    target.etcity = Utils.findRequiredViewAsType(source, R.id.etcity, "field 'etcity'", EditText.class);
    target.etcarCapability = Utils.findRequiredViewAsType(source, R.id.etcarCapability, "field 'etcarCapability'", EditText.class);
    target.etcarEmission = Utils.findRequiredViewAsType(source, R.id.etcarEmission, "field 'etcarEmission'", EditText.class);
    target.etcarEmissionAmount = Utils.findRequiredViewAsType(source, R.id.etcarEmissionAmount, "field 'etcarEmissionAmount'", EditText.class);
    target.etdriveType = Utils.findRequiredViewAsType(source, R.id.etdriveType, "field 'etdriveType'", EditText.class);
    target.etengineModel = Utils.findRequiredViewAsType(source, R.id.etengineModel, "field 'etengineModel'", EditText.class);
    target.etnumberOfGears = Utils.findRequiredViewAsType(source, R.id.etnumberOfGears, "field 'etnumberOfGears'", EditText.class);
    // From here to etinsuranceExpire the fields are checked only as TextView, unlike the EditText
    // fields before them.
    target.etcarAge = Utils.findRequiredViewAsType(source, R.id.etcarAge, "field 'etcarAge'", TextView.class);
    target.etregDate = Utils.findRequiredViewAsType(source, R.id.etregDate, "field 'etregDate'", TextView.class);
    target.etyearCarefulPeriod = Utils.findRequiredViewAsType(source, R.id.etyearCarefulPeriod, "field 'etyearCarefulPeriod'", TextView.class);
    target.etjqx = Utils.findRequiredViewAsType(source, R.id.etjqx, "field 'etjqx'", TextView.class);
    target.etpurchaseDate = Utils.findRequiredViewAsType(source, R.id.etpurchaseDate, "field 'etpurchaseDate'", TextView.class);
    target.etinsuranceExpire = Utils.findRequiredViewAsType(source, R.id.etinsuranceExpire, "field 'etinsuranceExpire'", TextView.class);
    // etRemark is checked as EditText again.
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
    // Checked as TextView, so the layout may use a TextView or any subclass of it, such as Button.
    target.btTakeDriverLicense = Utils.findRequiredViewAsType(source, R.id.bt_take_driver_license, "field 'btTakeDriverLicense'", TextView.class);
    target.btUseVINCode = Utils.findRequiredViewAsType(source, R.id.bt_use_vin_code, "field 'btUseVINCode'", TextView.class);
    target.tvcarType = Utils.findRequiredViewAsType(source, R.id.tvcarType, "field 'tvcarType'", TextView.class);
    target.tvvendor = Utils.findRequiredViewAsType(source, R.id.tvvendor, "field 'tvvendor'", TextView.class);
    target.tvbrand = Utils.findRequiredViewAsType(source, R.id.tvbrand, "field 'tvbrand'", TextView.class);
    target.tvcolor = Utils.findRequiredViewAsType(source, R.id.tvcolor, "field 'tvcolor'", TextView.class);
    target.tvgearShift = Utils.findRequiredViewAsType(source, R.id.tvgearShift, "field 'tvgearShift'", TextView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    target.imgSelectCarPicture = Utils.findRequiredViewAsType(source, R.id.img_select_car_picture, "field 'imgSelectCarPicture'", ImageView.class);
    // Field name and id differ here, llCarPicture against xml_full_img_linear_below_view, so
    // search by the id when changing the layout.
    target.llCarPicture = Utils.findRequiredViewAsType(source, R.id.xml_full_img_linear_below_view, "field 'llCarPicture'", LinearLayout.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    // Must be a HorizontalScrollView in the layout; a plain ScrollView fails the type check.
    target.scrCarBodyPicture = Utils.findRequiredViewAsType(source, R.id.scr_car_picture, "field 'scrCarBodyPicture'", HorizontalScrollView.class);
  }

  @Override
  public void unbind() {
    AddCarActivity2 target = this.target;
    // A second unbind throws, so each binding is cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail at the check above.
    this.target = null;

    target.etVinCode = null;
    target.etlicensePlate = null;
    target.etstyle = null;
    target.etextraStyle = null;
    target.etprice = null;
    target.etnewPrice = null;
    target.etmileage = null;
    target.ettransferCount = null;
    target.etcarFuel = null;
    target.etcarCountry = null;
    target.etprovince = null;
    target.etcity = null;
    target.etcarCapability = null;
    target.etcarEmission = null;
    target.etcarEmissionAmount = null;
    target.etdriveType = null;
    target.etengineModel = null;
    target.etnumberOfGears = null;
    target.etcarAge = null;
    target.etregDate = null;
    target.etyearCarefulPeriod = null;
    target.etjqx = null;
    target.etpurchaseDate = null;
    target.etinsuranceExpire = null;
    target.etRemark = null;
    target.btTakeDriverLicense = null;
    target.btUseVINCode = null;
    target.tvcarType = null;
    target.tvvendor = null;
    target.tvbrand = null;
    target.tvcolor = null;
    target.tvgearShift = null;
    target.llParent = null;
    target.imgSelectCarPicture = null;
    target.llCarPicture = null;
    target.tvConfirm = null;
    target.scrCarBodyPicture = null;

    // The superclass clears its own fields last, the reverse of the binding order.
    super.unbind();
  }
}
