/*
 * Binds the title text and fold icon of a config group row into the GroupVH fields. On unbind it
 * clears them so the holder no longer references the views.
 */
package com.qualedex.car.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualedex.car.R;

public class AddCarMessageConfigAdapter$GroupVH_ViewBinding implements Unbinder {
  private AddCarMessageConfigAdapter.GroupVH target;

  @UiThread
  public AddCarMessageConfigAdapter$GroupVH_ViewBinding(AddCarMessageConfigAdapter.GroupVH target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.foldIv = Utils.findRequiredViewAsType(source, R.id.foldIv, "field 'foldIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddCarMessageConfigAdapter.GroupVH target = this.target;
    // Clearing target first makes unbind single-use, so a repeat call throws instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.foldIv = null;
  }
}
