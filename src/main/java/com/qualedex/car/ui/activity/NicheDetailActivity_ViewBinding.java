/*
 * Binds the views of a NicheDetailActivity layout to that activity's fields, and clears them again
 * later. The constructor lets the base binding do its own work first. It then looks up each view
 * by resource id under the given root and stores it in the matching field of the target. unbind
 * reverses this by nulling the same fields and then calling the base unbind. The binding keeps a
 * reference to the activity until unbind runs, and unbind can succeed only once per instance.
 */
package com.qualedex.car.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.qualedex.car.R;
import com.qualedex.car.base.BaseActivity_ViewBinding;
import com.qualedex.car.ui.widget.CarDetailProgressView;
import com.qualedex.car.ui.widget.CarMessageView;
import com.qualedex.car.ui.widget.FollowUpProgressView;
import com.qualedex.car.ui.widget.MatchCarView;

public class NicheDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity whose fields are filled. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private NicheDetailActivity target;

  /**
   * Uses the window's decor view as the search root. Every id below must therefore be inside the
   * content view that has already been set on the activity.
   */
  public NicheDetailActivity_ViewBinding(NicheDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Calls the base constructor before assigning any field, so bindings declared for the base
   * activity exist first. Every lookup is required: an id missing from source makes the call throw
   * instead of leaving the field null, and the quoted field name is what the error reports. The
   * class argument also casts the found view, so a layout element of a different type fails here
   * too.
   */
  public NicheDetailActivity_ViewBinding(NicheDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // The custom widget types must match the layout exactly for the cast in the lookup to succeed.
    target.mCarMessageView = Utils.findRequiredViewAsType(source, R.id.carMessageView, "field 'mCarMessageView'", CarMessageView.class);
    target.mTvRemarks = Utils.findRequiredViewAsType(source, R.id.tvRemarks, "field 'mTvRemarks'", TextView.class);
    target.llCustomerIdLayer = Utils.findRequiredViewAsType(source, R.id.llCustomerIdLayer, "field 'llCustomerIdLayer'", LinearLayout.class);
    target.mTvCustomerId = Utils.findRequiredViewAsType(source, R.id.tvCustomerId, "field 'mTvCustomerId'", TextView.class);
    target.mFollowUpProgressView = Utils.findRequiredViewAsType(source, R.id.followUpProgressView, "field 'mFollowUpProgressView'", FollowUpProgressView.class);
    target.mMatchCarView = Utils.findRequiredViewAsType(source, R.id.matchCarView, "field 'mMatchCarView'", MatchCarView.class);
    target.tvCustomerSource = Utils.findRequiredViewAsType(source, R.id.tvCustomerSource, "field 'tvCustomerSource'", TextView.class);
    target.tvPurchase = Utils.findRequiredViewAsType(source, R.id.tv_purchase, "field 'tvPurchase'", TextView.class);
    target.tvMatchCar = Utils.findRequiredViewAsType(source, R.id.tvMatchCar, "field 'tvMatchCar'", TextView.class);
    target.tvExtension = Utils.findRequiredViewAsType(source, R.id.tvExtension, "field 'tvExtension'", TextView.class);
    target.tvDealStatus = Utils.findRequiredViewAsType(source, R.id.tvDealStatus, "field 'tvDealStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.ivDealStatus = Utils.findRequiredViewAsType(source, R.id.ivDealStatus, "field 'ivDealStatus'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
    target.carDetailProgressView = Utils.findRequiredViewAsType(source, R.id.carDetailProgressView, "field 'carDetailProgressView'", CarDetailProgressView.class);
    target.carMatchLl = Utils.findRequiredViewAsType(source, R.id.car_match_ll, "field 'carMatchLl'", LinearLayout.class);
    target.commentSendLl = Utils.findRequiredViewAsType(source, R.id.comment_send_ll, "field 'commentSendLl'", LinearLayout.class);
    target.commentSendEt = Utils.findRequiredViewAsType(source, R.id.comment_send_et, "field 'commentSendEt'", EditText.class);
    target.followUpRecordTv = Utils.findRequiredViewAsType(source, R.id.follow_up_record_tv, "field 'followUpRecordTv'", TextView.class);
    target.viewCountTv = Utils.findRequiredViewAsType(source, R.id.view_count_tv, "field 'viewCountTv'", TextView.class);
    target.collectionIv = Utils.findRequiredViewAsType(source, R.id.collection_iv, "field 'collectionIv'", ImageView.class);
    target.collectionCountTv = Utils.findRequiredViewAsType(source, R.id.collection_count_tv, "field 'collectionCountTv'", TextView.class);
    target.thumbUpIv = Utils.findRequiredViewAsType(source, R.id.thumb_up_iv, "field 'thumbUpIv'", ImageView.class);
    target.thumbUpCountTv = Utils.findRequiredViewAsType(source, R.id.thumb_up_count_tv, "field 'thumbUpCountTv'", TextView.class);
    target.thumbUpLl = Utils.findRequiredViewAsType(source, R.id.thumb_up_ll, "field 'thumbUpLl'", LinearLayout.class);
    target.senCommentIv = Utils.findRequiredViewAsType(source, R.id.sen_comment_iv, "field 'senCommentIv'", ImageView.class);
    target.videoRl = Utils.findRequiredViewAsType(source, R.id.video_rl, "field 'videoRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the nulling below still has the
    // activity to work on.
    NicheDetailActivity target = this.target;
    // A second unbind finds the field already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the views even if the activity object outlives its
    // window.
    target.mCarMessageView = null;
    target.mTvRemarks = null;
    target.llCustomerIdLayer = null;
    target.mTvCustomerId = null;
    target.mFollowUpProgressView = null;
    target.mMatchCarView = null;
    target.tvCustomerSource = null;
    target.tvPurchase = null;
    target.tvMatchCar = null;
    target.tvExtension = null;
    target.tvDealStatus = null;
    target.tvTime = null;
    target.ivDealStatus = null;
    target.ivPlay = null;
    target.carDetailProgressView = null;
    target.carMatchLl = null;
    target.commentSendLl = null;
    target.commentSendEt = null;
    target.followUpRecordTv = null;
    target.viewCountTv = null;
    target.collectionIv = null;
    target.collectionCountTv = null;
    target.thumbUpIv = null;
    target.thumbUpCountTv = null;
    target.thumbUpLl = null;
    target.senCommentIv = null;
    target.videoRl = null;

    // The base unbind runs last, mirroring the constructor, where the base binds first.
    super.unbind();
  }
}
