/*
 * Generated ButterKnife binding that fills the six TextView fields of
 * ContactHistoryAdapter.ViewHolder from the inflated row and nulls them again on unbind. unbind()
 * may succeed only once, because the stored target is cleared first.
 */
package com.qualedex.car.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualedex.car.R;

public class ContactHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContactHistoryAdapter.ViewHolder target;

  public ContactHistoryAdapter$ViewHolder_ViewBinding(ContactHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or is not a TextView; the quoted field name appears
    // in that error.
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.tvXNum = Utils.findRequiredViewAsType(source, R.id.tv_relation_num, "field 'tvXNum'", TextView.class);
    target.tvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'tvBeginTime'", TextView.class);
    target.tvBindTime = Utils.findRequiredViewAsType(source, R.id.tv_bind_time, "field 'tvBindTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvStatusCode = Utils.findRequiredViewAsType(source, R.id.tv_status_code, "field 'tvStatusCode'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactHistoryAdapter.ViewHolder target = this.target;
    // A second unbind hits this check because the line after it clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
    target.tvXNum = null;
    target.tvBeginTime = null;
    target.tvBindTime = null;
    target.tvStatus = null;
    target.tvStatusCode = null;
  }
}
