/*
 * Renders a list of follow-up records, each with a status, time, text, follower avatar, name and
 * role, a like button with count, an optional image or other attachment, and a comment list that
 * can collapse to three items. The host supplies records through setData and may later replace one
 * record's comments by id through setCommentData. It listens through ClickListener for taps on
 * tvMap3, on the comment area, and on likes for records and comments. onBindViewHolder both fills
 * each row and attaches its click handlers. Liking a record updates the entity and the row at
 * once, before the listener is told.
 */
package com.qualedex.car.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualedex.car.R;
import com.qualedex.car.entity.other.NicheDetailDataEntity;
import com.qualedex.car.tool.imageloader.GlideLoaderUtil;
import com.qualedex.car.tool.util.MyOnClickListener;
import com.qualedex.car.ui.widget.dialog.ShowBigPhoto;
import com.qualedex.car.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class FollowUpProgressAdapter extends RecyclerView.Adapter<FollowUpProgressAdapter.ViewHolder> {
    /**
     * Taken from the parent in onCreateViewHolder and used for image loading and the large-photo
     * dialog, so it is set before any row is bound.
     */
    Context context;
    /**
     * Holds the caller's own list. setCommentData and the like handler modify its entities in
     * place.
     */
    private List<NicheDetailDataEntity> mDataList;
    private ClickListener mClickListener;

    public void setClickListener(ClickListener clickListener) {
        mClickListener = clickListener;
    }

    /**
     * Keeps the given list itself rather than a copy, and redraws every row.
     */
    public void setData(List<NicheDetailDataEntity> data) {
        mDataList = data;
        notifyDataSetChanged();
    }

    /**
     * Gives the new comment list to the first record whose numeric id equals trackId. trackId must
     * parse as an int, or Integer.parseInt throws NumberFormatException; it is parsed again for
     * each record checked. With no data or no match nothing changes, yet all rows are still
     * redrawn.
     */
    public void setCommentData(List<NicheDetailDataEntity.CommentListBean> data, String trackId) {
        if (mDataList != null) {
            for (NicheDetailDataEntity entity : mDataList) {
                if (entity.getId() == Integer.parseInt(trackId)) {
                    entity.setCommentList(data);
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_follow_up_progress, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        // position stays within mDataList as long as getItemCount reported its current size.
        final NicheDetailDataEntity entity = mDataList.get(position);
        // An empty status is written back into the entity as the default label 正在跟踪, so later
        // binds find it already set.
        if (TextUtils.isEmpty(entity.getStatus())) {
            entity.setStatus("正在跟踪");
        }
        viewHolder.tvTitle.setText(entity.getStatus());
        viewHolder.tvTime.setText(entity.getCreateTime());
        viewHolder.tvContent.setText(entity.getContent());
        // A null comment list counts as zero comments.
        final int commentCount;
        if (entity.getCommentList() != null) {
            commentCount = entity.getCommentList().size();
        } else {
            commentCount = 0;
        }
        viewHolder.commentCountTv.setText(String.valueOf(commentCount));
        viewHolder.thumbUpCountTv.setText(String.valueOf(entity.getThumbUpCount()));
        // Both branches pass icon_head as the placeholder. With no avatar, a null URL is passed
        // alongside it.
        if (!TextUtils.isEmpty(entity.getAvatar())) {
            GlideLoaderUtil.loadNormalImage(context, StringUtils.getUrl(entity.getAvatar()), R.mipmap.icon_head, viewHolder.headImg);
        } else {
            GlideLoaderUtil.loadNormalImage(context, null, R.mipmap.icon_head, viewHolder.headImg);
        }
        viewHolder.tvFollowerName.setText(entity.getFollowedUserName());
        viewHolder.tvFollowerRole.setText(entity.getFollowedUserRole());
        if (entity.getThumbUp() == 0) {
            viewHolder.thumbUpIv.setImageResource(R.drawable.icon_thumb_up_gray);
        } else {
            viewHolder.thumbUpIv.setImageResource(R.drawable.icon_thumb_up_black);
        }
        final String path = entity.getAttach();
        if (!TextUtils.isEmpty(path)) {
            // The suffix is the text after the last dot, compared case-sensitively. "a/b.jpg"
            // gives "jpg" and shows the image, while "a/b.JPG" or "a/b.mp4" shows videoLl instead.
            // For a path with no dot, lastIndexOf returns -1, so the whole path is compared.
            String suffix = path.substring(path.lastIndexOf(".") + 1);
            if ("png".equals(suffix) || "jpg".equals(suffix) || "jpeg".equals(suffix)) {
                viewHolder.imageIv.setVisibility(View.VISIBLE);
                viewHolder.videoLl.setVisibility(View.GONE);
                GlideLoaderUtil.loadNormalImage(context, StringUtils.getUrl(path), R.mipmap.ic_launcher_round, viewHolder.imageIv);
                // The listener is replaced on every bind, so a recycled holder opens this row's
                // path and not an earlier row's.
                viewHolder.imageIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ShowBigPhoto(context, path).showDetailPhoto();
                    }
                });
            } else {
                viewHolder.imageIv.setVisibility(View.GONE);
                viewHolder.videoLl.setVisibility(View.VISIBLE);
            }
        } else {
            // With no attachment, both the image and videoLl are hidden.
            viewHolder.imageIv.setVisibility(View.GONE);
            viewHolder.videoLl.setVisibility(View.GONE);
        }
        final List<NicheDetailDataEntity.CommentListBean> commentLists = entity.getCommentList();
        if (commentLists != null && commentLists.size() > 0) {
            viewHolder.commentLl.setVisibility(View.VISIBLE);
            viewHolder.commentListRv.setVisibility(View.VISIBLE);
            // A one-column grid that refuses vertical scrolling. With nested scrolling also off,
            // the comment list does not scroll on its own inside the outer list.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 1) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            viewHolder.commentListRv.setNestedScrollingEnabled(false);
            viewHolder.commentListRv.setLayoutManager(gridLayoutManager);
            // A new CommentListAdapter is made on every bind, so nothing it held for an earlier
            // row carries over.
            final CommentListAdapter commentListAdapter = new CommentListAdapter();
            viewHolder.commentListRv.setAdapter(commentListAdapter);
            // The expand/collapse state lives in the text of commentOperationTv, not in the
            // entity. 展开 means collapsed (three shown) and any other text means expanded. A
            // recycled holder keeps whatever label its last row left.
            if ("展开".equals(viewHolder.commentOperationTv.getText().toString())) {
                viewHolder.openIv.setImageResource(R.drawable.icon_open);
            } else {
                viewHolder.openIv.setImageResource(R.drawable.icon_pack_up);
            }
            // For example, five comments with the label 展开 show comments 0 to 2. With 收起, or with
            // three or fewer comments, the whole list is shown.
            if (commentLists.size() > 3 && "展开".equals(viewHolder.commentOperationTv.getText().toString())) {
                List<NicheDetailDataEntity.CommentListBean> tempLists = new ArrayList<>();
                for (int i = 0; i < 3; i++) {
                    tempLists.add(commentLists.get(i));
                }
                commentListAdapter.setData(tempLists);
            } else {
                commentListAdapter.setData(commentLists);
            }
            commentListAdapter.setClickListener(new CommentListAdapter.ClickListener() {
                @Override
                public void onCommentThumbUpItemClick(String commentId) {
                    if (mClickListener != null) {
                        mClickListener.onCommentThumbUpItemClick(commentId);
                    }
                }
            });
            // The toggle appears only when there are more than three comments. Each tap swaps
            // between the first three and the full list and updates the label and icon together,
            // so the checks above read the right state on the next bind.
            if (commentLists.size() > 3) {
                viewHolder.commentContentRl.setVisibility(View.VISIBLE);
                viewHolder.commentContentRl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("收起".equals(viewHolder.commentOperationTv.getText().toString())) {
                            List<NicheDetailDataEntity.CommentListBean> tempLists = new ArrayList<>();
                            for (int i = 0; i < 3; i++) {
                                tempLists.add(commentLists.get(i));
                            }
                            commentListAdapter.setData(tempLists);
                            viewHolder.commentOperationTv.setText("展开");
                            viewHolder.openIv.setImageResource(R.drawable.icon_open);
                        } else {
                            commentListAdapter.setData(commentLists);
                            viewHolder.commentOperationTv.setText("收起");
                            viewHolder.openIv.setImageResource(R.drawable.icon_pack_up);
                        }
                    }
                });
            } else {
                viewHolder.commentContentRl.setVisibility(View.GONE);
            }
        } else {
            viewHolder.commentLl.setVisibility(View.GONE);
            viewHolder.commentListRv.setVisibility(View.GONE);
            viewHolder.commentContentRl.setVisibility(View.GONE);
        }
        // A record with an attachment but no positive duration shows 05:00. Otherwise
        // StringUtils.stringForTime formats the duration, including when there is no attachment.
        if (entity.getDuration() <= 0 && !TextUtils.isEmpty(entity.getAttach())) {
            viewHolder.tvMapDuration.setText("05:00");
        } else {
            viewHolder.tvMapDuration.setText(StringUtils.stringForTime(entity.getDuration()));
        }
        // The tap arrives through MyOnClickListener.onMyClick. The listener receives this row's
        // own tvMap3, seekBar and tvMapDuration widgets along with the entity.
        viewHolder.tvMap3.setOnClickListener(new MyOnClickListener() {
            @Override
            protected void onMyClick(View view) {
                if (mClickListener != null) {
                    mClickListener.onItemClick(entity, viewHolder.tvMap3, viewHolder.seekBar, viewHolder.tvMapDuration);
                }
            }
        });
        viewHolder.commentCountLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    // Passes the numeric id, while the like callbacks pass ids as strings.
                    mClickListener.onItemCommentClick(entity.getId());
                }
            }
        });
        viewHolder.thumbUpLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener the tap does nothing, not even the local toggle.
                if (mClickListener != null) {
                    // Updates the entity and the row before telling the listener, so the count
                    // changes without a reload. Not liked with 5 becomes liked with 6. Liked with
                    // 0 becomes not liked, and max(-1, 0) keeps the count at 0.
                    if (entity.getThumbUp() == 0) {
                        entity.setThumbUp(1);
                        int currentCount = entity.getThumbUpCount() + 1;
                        viewHolder.thumbUpCountTv.setText(String.valueOf(currentCount));
                        entity.setThumbUpCount(currentCount);
                        viewHolder.thumbUpIv.setImageResource(R.drawable.icon_thumb_up_black);
                    } else {
                        entity.setThumbUp(0);
                        int currentCount = entity.getThumbUpCount() - 1;
                        currentCount = Math.max(currentCount, 0);
                        viewHolder.thumbUpCountTv.setText(String.valueOf(currentCount));
                        entity.setThumbUpCount(currentCount);
                        viewHolder.thumbUpIv.setImageResource(R.drawable.icon_thumb_up_gray);
                    }
                    // Called for both like and unlike. The listener receives only the id, not
                    // which of the two happened.
                    mClickListener.onTrackThumbUpItemClick(String.valueOf(entity.getId()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list can be shown before setData is called.
        if (mDataList != null && !mDataList.isEmpty()) {
            return mDataList.size();
        } else {
            return 0;
        }
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, using the ids in the
     * annotations. They are package-private so the binding class can assign them directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head_img)
        CircleImageView headImg;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tv_follower_name)
        TextView tvFollowerName;
        @BindView(R.id.tv_follower_role)
        TextView tvFollowerRole;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.tv_map3)
        TextView tvMap3;
        @BindView(R.id.tv_map_duration)
        TextView tvMapDuration;
        @BindView(R.id.comment_ll)
        LinearLayout commentLl;
        @BindView(R.id.comment_content_rl)
        RelativeLayout commentContentRl;
        @BindView(R.id.comment_operation_tv)
        TextView commentOperationTv;
        @BindView(R.id.open_iv)
        ImageView openIv;
        @BindView(R.id.comment_count_tv)
        TextView commentCountTv;
        @BindView(R.id.thumb_up_iv)
        ImageView thumbUpIv;
        @BindView(R.id.thumb_up_count_tv)
        TextView thumbUpCountTv;
        @BindView(R.id.comment_list_rv)
        RecyclerView commentListRv;
        @BindView(R.id.comment_count_ll)
        LinearLayout commentCountLl;
        @BindView(R.id.thumb_up_ll)
        LinearLayout thumbUpLl;
        @BindView(R.id.seekbar)
        SeekBar seekBar;
        @BindView(R.id.image_iv)
        ImageView imageIv;
        @BindView(R.id.video_ll)
        LinearLayout videoLl;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Callbacks raised from rows. Every call is skipped while no listener is set.
     */
    public interface ClickListener {
        void onItemClick(NicheDetailDataEntity entity, TextView tv_map3, SeekBar seekBar, TextView tvDuration);

        void onTrackThumbUpItemClick(String trackId);

        void onItemCommentClick(int trackId);

        void onCommentThumbUpItemClick(String commentId);
    }
}
