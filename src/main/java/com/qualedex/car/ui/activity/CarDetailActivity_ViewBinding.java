/*
 * Connects CarDetailActivity's view fields to the views in its layout and releases them again.
 * Each field is found under the root view by resource id and cast to its declared type;
 * findRequiredViewAsType throws when a view is missing or of the wrong type, and names the field
 * using the description string. unbind reverses this once.
 */
package com.qualedex.car.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.qualedex.car.R;
import com.qualedex.car.base.BaseActivity_ViewBinding;
import com.qualedex.car.ui.widget.CarMessageView;

public class CarDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CarDetailActivity target;

  @UiThread
  public CarDetailActivity_ViewBinding(CarDetailActivity target) {
    // When no root is given, the search runs from the activity window's decor view, which contains
    // the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarDetailActivity_ViewBinding(CarDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivCar = Utils.findRequiredViewAsType(source, R.id.ivCar, "field 'ivCar'", ImageView.class);
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tvStyle, "field 'tvStyle'", TextView.class);
    target.tvUploadDate = Utils.findRequiredViewAsType(source, R.id.tvUploadDate, "field 'tvUploadDate'", TextView.class);
    target.cmvCarNormalMessage = Utils.findRequiredViewAsType(source, R.id.cmvCarNormalMessage, "field 'cmvCarNormalMessage'", CarMessageView.class);
    target.tvSaleSay = Utils.findRequiredViewAsType(source, R.id.tvSaleSay, "field 'tvSaleSay'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.tvExtension = Utils.findRequiredViewAsType(source, R.id.tvExtension, "field 'tvExtension'", TextView.class);
    target.tvPicture = Utils.findRequiredViewAsType(source, R.id.tvPicture, "field 'tvPicture'", TextView.class);
    target.shareLl = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'shareLl'", LinearLayout.class);
    target.carImgRv = Utils.findRequiredViewAsType(source, R.id.car_img_rv, "field 'carImgRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CarDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind hits the exception above. The fields are then
    // nulled so the binding no longer keeps the views referenced, and the base class unbinds last.
    this.target = null;

    target.ivCar = null;
    target.tvStyle = null;
    target.tvUploadDate = null;
    target.cmvCarNormalMessage = null;
    target.tvSaleSay = null;
    target.priceTv = null;
    target.tvExtension = null;
    target.tvPicture = null;
    target.shareLl = null;
    target.carImgRv = null;

    super.unbind();
  }
}
