/*
 * Displays a list of comments in a RecyclerView. setData replaces the backing list, and
 * onBindViewHolder fills each row from a CommentListBean and wires two tap handlers. The thumbs-up
 * handler flips the bean's like flag and count in place, then reports the comment id to the
 * registered ClickListener. The more-text handler flips the bean's expand flag and reapplies the
 * five-line limit. Because both flags live on the beans rather than the holders, a row's liked and
 * expanded state survives recycling. isOverFlowed measures the content after layout to decide
 * whether the more-text toggle appears.
 */
package com.qualedex.car.ui.adapter;

import android.content.Context;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualedex.car.R;
import com.qualedex.car.entity.other.NicheDetailDataEntity;
import com.qualedex.car.tool.imageloader.GlideLoaderUtil;
import com.qualedex.car.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CommentListAdapter extends RecyclerView.Adapter<CommentListAdapter.ViewHolder> {
    /**
     * Null until setData runs; getItemCount reports zero in that state, so no row is bound before
     * data arrives.
     */
    private List<NicheDetailDataEntity.CommentListBean> mList;
    /**
     * Taken from the parent in onCreateViewHolder and reused by onBindViewHolder for image
     * loading, so it is set only after at least one holder has been created.
     */
    Context context;
    /**
     * Optional; while it is null the thumbs-up row ignores taps entirely, leaving both the bean
     * and the views unchanged.
     */
    private ClickListener mClickListener;

    public void setClickListener(ClickListener clickListener){
        this.mClickListener = clickListener;
    }

    /**
     * Copies the elements into a fresh list, so later edits to the caller's list do not reach the
     * adapter; a null argument fails in addAll.
     */
    public void setData(List<NicheDetailDataEntity.CommentListBean> list){
        this.mList = new ArrayList<NicheDetailDataEntity.CommentListBean>();
        notifyDataSetChanged();
        this.mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_follow_comment, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        final NicheDetailDataEntity.CommentListBean entity = mList.get(i);
        viewHolder.nameTv.setText(entity.getUserName());
        viewHolder.countTv.setText(String.valueOf(entity.getThumbUpCount()));
        viewHolder.sourceTv.setText(entity.getCompany());
        viewHolder.contentTv.setText(entity.getContent());
        viewHolder.commentTimeTv.setText(entity.getAddTime());
        // A thumbUp value of 0 means not liked; any other value shows the liked icon.
        if(entity.getThumbUp() == 0){
            viewHolder.thumbUpIv.setImageResource(R.drawable.icon_thumb_up_gray);
        }else{
            viewHolder.thumbUpIv.setImageResource(R.drawable.icon_thumb_up_yellow);
        }
        // An empty avatar shows the placeholder head.
        if (!TextUtils.isEmpty(entity.getAvatar())) {
            GlideLoaderUtil.loadNormalImage(context, StringUtils.getUrl(entity.getAvatar()), R.mipmap.icon_head, viewHolder.headImg);
        } else {
            GlideLoaderUtil.loadNormalImage(context, null, R.mipmap.icon_head, viewHolder.headImg);
        }
        // The five-line limit here, in the click handler below and in isOverFlowed must stay
        // equal, or the toggle could appear when nothing is cut off, or hide when text is cut.
        if(entity.isExpandDescripe()){
            viewHolder.contentTv.setMaxLines(Integer.MAX_VALUE);
        }else{
            viewHolder.contentTv.setMaxLines(5);
        }
        // Passes the flag as just applied, so the listener sets the toggle label for the current
        // state of this row.
        isOverFlowed(viewHolder.contentTv, viewHolder.moreTv, entity.getContent(), entity.isExpandDescripe());
        // Reads the flag from the bean at tap time rather than at bind time, flips it, and re-runs
        // the overflow check so the label switches with it.
        viewHolder.moreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!entity.isExpandDescripe()){
                    entity.setExpandDescripe(true);
                    viewHolder.contentTv.setMaxLines(Integer.MAX_VALUE);
                }else{
                    entity.setExpandDescripe(false);
                    viewHolder.contentTv.setMaxLines(5);
                }
                isOverFlowed(viewHolder.contentTv, viewHolder.moreTv, entity.getContent(), entity.isExpandDescripe());
            }
        });
        // The bean and views are updated before the callback, so the row reflects the tap at once;
        // the callback receives only the comment id, converted to a string.
        viewHolder.thumbUpLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mClickListener!=null){
                    if(entity.getThumbUp() == 0){
                        entity.setThumbUp(1);
                        // Example: an unliked comment with count 7 becomes liked with count 8
                        // after one tap.
                        int count = entity.getThumbUpCount();
                        count++;
                        viewHolder.countTv.setText(String.valueOf(count));
                        entity.setThumbUpCount(count);
                        viewHolder.thumbUpIv.setImageResource(R.drawable.icon_thumb_up_yellow);
                    }else{
                        entity.setThumbUp(0);
                        int count = entity.getThumbUpCount()-1;
                        // Example: a liked comment with count 0 would compute -1; it is clamped to
                        // 0, so the shown count never goes negative.
                        if(count<0){
                            count = 0;
                        }
                        viewHolder.countTv.setText(String.valueOf(count));
                        entity.setThumbUpCount(count);
                        viewHolder.thumbUpIv.setImageResource(R.drawable.icon_thumb_up_gray);
                    }
                    mClickListener.onCommentThumbUpItemClick(String.valueOf(entity.getId()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if(mList != null && !mList.isEmpty()){
            return mList.size();
        }
        return 0;
    }

    /**
     * 展开/收起多行文本
     *
     * @param context
     * @param textView 需要展开或者收起的TextView
     * @param minLines 收起时显示的行数
     * @param originText 原始文本
     * @param endText 收起时追加在文字末尾的提示
     * @param endColorID 末尾提示的颜色
     * @param isExpand 是否完整显示
     */
    public void toggleEllipsize(final Context context, final TextView textView, final int minLines,
                                final String originText, final String endText, final int endColorID, final boolean isExpand) {
        // Null or empty text returns without registering a listener, leaving whatever the TextView
        // already shows.
        if (TextUtils.isEmpty(originText)) {
            return;
        }
        // The work waits for the next global layout because getWidth() is zero until the view has
        // been measured.
        textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isExpand) {
                    // 展开
                    textView.setText(originText);
                } else {
                    // 收起
                    int paddingLeft = textView.getPaddingLeft();
                    int paddingRight = textView.getPaddingRight();

                    TextPaint paint = textView.getPaint();

                    // 为末尾提示预留的宽度
                    float widthTagStatus = textView.getTextSize() * endText.length();

                    // 可容纳的限制总宽度
                    float textWidth = (textView.getWidth() - paddingLeft - paddingRight) * (minLines) - widthTagStatus;

                    // Example: width 300, padding 10 on each side, minLines 3, text size 40 and a
                    // three-character endText reserve 120 px, giving a budget of 280 × 3 − 120 =
                    // 720 px; text wider than that is cut with an ellipsis.
                    CharSequence ellipsize = TextUtils.ellipsize(originText, paint, textWidth, TextUtils.TruncateAt.END);
                    // A shorter result is the only sign that ellipsize actually truncated the
                    // text.
                    if (ellipsize.length() < originText.length()) {
                        // 截断后追加末尾提示并着色
                        String newText = ellipsize + endText;
                        SpannableStringBuilder ssb = new SpannableStringBuilder(newText);
                        // Colors only the appended tail, from newText.length() − endText.length()
                        // to the end, leaving the truncated body in the default color.
                        ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(endColorID)), newText.length() - endText.length(), newText.length(),
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        textView.setText(ssb);
                    } else {
                        // 原始文案，不用展开操作
                        textView.setText(originText);
                    }
                }

                // Either branch detaches this listener, so the ellipsizing runs once per call
                // instead of on every later layout.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    /**
     * Treats five lines as five content widths laid end to end and compares that with the text's
     * single-line width. Example: a content width of 280 gives a 1400 px budget, so text measuring
     * 1500 px shows the toggle and text measuring 1200 px hides it.
     */
    private void isOverFlowed(final TextView tv, final TextView moreTv, final String text, final boolean isExpand){
        tv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The label reflects the state passed in at registration, not the bean's current
                // flag.
                if(isExpand){
                    moreTv.setText("\u6536\u8d77");
                }else{
                    moreTv.setText("\u5168\u6587");
                }

                // Padding is subtracted because text can only occupy the content area.
                int width = tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight();

                TextPaint paint = tv.getPaint();

                // 5行可容纳的总宽度
                float textWidth = width * 5;

                // 文字的总宽度
                float totalWidth = paint.measureText(text);
                if (totalWidth > textWidth) {
                    moreTv.setVisibility(View.VISIBLE);
                } else {
                    moreTv.setVisibility(View.GONE);
                }
                // Removed after the first pass, as toggleEllipsize does, so listeners don't pile up.
                tv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Implemented by the host screen; it is called only after the local like state has already
     * been toggled.
     */
    public interface ClickListener {
        void onCommentThumbUpItemClick(String commentId);
    }

    /**
     * Fields stay package-visible because the generated binding assigns them directly during
     * ButterKnife.bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head_img)
        CircleImageView headImg;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.count_tv)
        TextView countTv;
        @BindView(R.id.source_tv)
        TextView sourceTv;
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.comment_time_tv)
        TextView commentTimeTv;
        @BindView(R.id.thumb_up_ll)
        LinearLayout thumbUpLl;
        @BindView(R.id.thumb_up_iv)
        ImageView thumbUpIv;
        @BindView(R.id.more_tv)
        TextView moreTv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
