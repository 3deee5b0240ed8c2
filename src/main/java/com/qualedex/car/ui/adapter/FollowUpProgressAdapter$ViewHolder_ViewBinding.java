/*
 * Connects each view field of a FollowUpProgressAdapter.ViewHolder to a child view of an inflated
 * follow-up progress row, and later clears those links. The constructor looks up every widget by
 * resource id in the source view and casts it to the field's type, so the holder can use them as
 * soon as construction returns. unbind reverses this by setting the same fields to null.
 * Construction must come before unbind, and unbind may run only once, because it drops its own
 * reference to the holder first.
 */
package com.qualedex.car.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualedex.car.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FollowUpProgressAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in. It is non-null from construction until the first unbind,
   * and that is how a second unbind is detected.
   */
  private FollowUpProgressAdapter.ViewHolder target;

  /**
   * Every lookup is required. If an id is absent from source, or the view found is not of the
   * stated class, Utils.findRequiredViewAsType throws, and its error names the quoted field. The
   * holder therefore either has every field set or construction fails.
   */
  @UiThread
  public FollowUpProgressAdapter$ViewHolder_ViewBinding(FollowUpProgressAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", CircleImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvFollowerName = Utils.findRequiredViewAsType(source, R.id.tv_follower_name, "field 'tvFollowerName'", TextView.class);
    target.tvFollowerRole = Utils.findRequiredViewAsType(source, R.id.tv_follower_role, "field 'tvFollowerRole'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvMap3 = Utils.findRequiredViewAsType(source, R.id.tv_map3, "field 'tvMap3'", TextView.class);
    target.tvMapDuration = Utils.findRequiredViewAsType(source, R.id.tv_map_duration, "field 'tvMapDuration'", TextView.class);
    target.commentLl = Utils.findRequiredViewAsType(source, R.id.comment_ll, "field 'commentLl'", LinearLayout.class);
    target.commentContentRl = Utils.findRequiredViewAsType(source, R.id.comment_content_rl, "field 'commentContentRl'", RelativeLayout.class);
    target.commentOperationTv = Utils.findRequiredViewAsType(source, R.id.comment_operation_tv, "field 'commentOperationTv'", TextView.class);
    target.openIv = Utils.findRequiredViewAsType(source, R.id.open_iv, "field 'openIv'", ImageView.class);
    target.commentCountTv = Utils.findRequiredViewAsType(source, R.id.comment_count_tv, "field 'commentCountTv'", TextView.class);
    target.thumbUpIv = Utils.findRequiredViewAsType(source, R.id.thumb_up_iv, "field 'thumbUpIv'", ImageView.class);
    target.thumbUpCountTv = Utils.findRequiredViewAsType(source, R.id.thumb_up_count_tv, "field 'thumbUpCountTv'", TextView.class);
    // Only the comment RecyclerView itself is bound here. Its layout manager and adapter are set
    // for each row in onBindViewHolder.
    target.commentListRv = Utils.findRequiredViewAsType(source, R.id.comment_list_rv, "field 'commentListRv'", RecyclerView.class);
    target.commentCountLl = Utils.findRequiredViewAsType(source, R.id.comment_count_ll, "field 'commentCountLl'", LinearLayout.class);
    target.thumbUpLl = Utils.findRequiredViewAsType(source, R.id.thumb_up_ll, "field 'thumbUpLl'", LinearLayout.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekBar'", SeekBar.class);
    target.imageIv = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'imageIv'", ImageView.class);
    target.videoLl = Utils.findRequiredViewAsType(source, R.id.video_ll, "field 'videoLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowUpProgressAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above rejects any later call.
    this.target = null;

    // Drops the holder's references to the row's widgets. Any use of these fields after this point
    // sees null.
    target.headImg = null;
    target.tvTitle = null;
    target.tvFollowerName = null;
    target.tvFollowerRole = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvMap3 = null;
    target.tvMapDuration = null;
    target.commentLl = null;
    target.commentContentRl = null;
    target.commentOperationTv = null;
    target.openIv = null;
    target.commentCountTv = null;
    target.thumbUpIv = null;
    target.thumbUpCountTv = null;
    target.commentListRv = null;
    target.commentCountLl = null;
    target.thumbUpLl = null;
    target.seekBar = null;
    target.imageIv = null;
    target.videoLl = null;
  }
}
