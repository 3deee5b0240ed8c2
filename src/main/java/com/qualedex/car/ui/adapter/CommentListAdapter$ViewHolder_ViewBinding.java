/*
 * Generated ButterKnife binding that copies the nine row views of a comment item into the matching
 * package-visible fields of CommentListAdapter.ViewHolder, then clears them on unbind. The
 * constructor does the lookups once, when the holder is built, and unbind() reverses it exactly
 * one time.
 */
package com.qualedex.car.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualedex.car.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only so unbind() can reach the holder; set to null on the first unbind, which is what
   * makes a second call fail.
   */
  private CommentListAdapter.ViewHolder target;

  public CommentListAdapter$ViewHolder_ViewBinding(CommentListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the inflated layout or the view is
    // not of the requested class; the quoted field name goes into that error message.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.sourceTv = Utils.findRequiredViewAsType(source, R.id.source_tv, "field 'sourceTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.commentTimeTv = Utils.findRequiredViewAsType(source, R.id.comment_time_tv, "field 'commentTimeTv'", TextView.class);
    target.thumbUpLl = Utils.findRequiredViewAsType(source, R.id.thumb_up_ll, "field 'thumbUpLl'", LinearLayout.class);
    target.thumbUpIv = Utils.findRequiredViewAsType(source, R.id.thumb_up_iv, "field 'thumbUpIv'", ImageView.class);
    target.moreTv = Utils.findRequiredViewAsType(source, R.id.more_tv, "field 'moreTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentListAdapter.ViewHolder target = this.target;
    // Reading the field into a local before nulling it lets the rest of the method clear the
    // holder's views while guarding against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
    target.nameTv = null;
    target.countTv = null;
    target.sourceTv = null;
    target.contentTv = null;
    target.commentTimeTv = null;
    target.thumbUpLl = null;
    target.thumbUpIv = null;
    target.moreTv = null;
  }
}
