/*
 * A LinearLayout that inflates its own layout, binds the RecyclerView inside it, and shows
 * follow-up entries through a FollowUpProgressAdapter as a single column that does not scroll by
 * itself. Callers fill it with setList and setCommentList, which pass their data straight to the
 * adapter. Taps from the rows come back to this view as the adapter's listener, and it relays each
 * one to the outer ClickListener. Every constructor chains to the three-argument one, which must
 * inflate and bind before initData, because initData reads mRecyclerView.
 */
package com.qualedex.car.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualedex.car.R;
import com.qualedex.car.entity.other.NicheDetailDataEntity;
import com.qualedex.car.ui.adapter.FollowUpProgressAdapter;

import java.util.List;

public class FollowUpProgressView extends LinearLayout implements FollowUpProgressAdapter.ClickListener {

    /**
     * Set by ButterKnife.bind in the three-argument constructor and read first in initData, so it
     * is never used unbound.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Created once in initData during construction, so both data setters can delegate to it
     * without a null check.
     */
    private FollowUpProgressAdapter mFollowUpProgressAdapter;
    /**
     * Optional outer listener; while it is null, every relayed click is dropped.
     */
    private ClickListener mClickListener;

    public void setClickListener(ClickListener clickListener) {
        mClickListener = clickListener;
    }

    /**
     * Hands the comment list and the id to the adapter together in one call.
     */
    public void setCommentList(List<NicheDetailDataEntity.CommentListBean> list, String id) {
        mFollowUpProgressAdapter.setCommentData(list, id);
    }

    public FollowUpProgressView(Context context) {
        this(context, null);
    }

    public FollowUpProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowUpProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // With attachToRoot set to true, the inflated children are added to this layout and the
        // returned view is this layout, so the bind below finds the RecyclerView among its
        // children.
        View view = inflater.inflate(R.layout.view_follow_up_progress, this, true);
        ButterKnife.bind(this, view);
        initData();
    }

    private void initData() {
        // One span turns the grid into a single column, and vertical scrolling is switched off so
        // the list never scrolls by itself; nested scrolling is disabled below as well.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mFollowUpProgressAdapter = new FollowUpProgressAdapter();
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(layoutManager);
        // The listener is registered before the adapter is attached, so it is already set when the
        // first rows are bound.
        mFollowUpProgressAdapter.setClickListener(this);
        mRecyclerView.setAdapter(mFollowUpProgressAdapter);
    }

    public void setList(List<NicheDetailDataEntity> list) {
        mFollowUpProgressAdapter.setData(list);
    }

    /**
     * Forwards the row's bean together with that row's text view, seek bar and time label, so the
     * host can update those views directly.
     */
    @Override
    public void onItemClick(NicheDetailDataEntity bean, TextView textView, SeekBar seekBar, TextView timeTv) {
        if (mClickListener != null) {
            mClickListener.onItemClick(bean, textView, seekBar,timeTv);
        }
    }

    @Override
    public void onItemCommentClick(int trackId) {
        if (mClickListener != null) {
            mClickListener.onItemCommentClick(trackId);
        }
    }

    @Override
    public void onCommentThumbUpItemClick(String id) {
        if (mClickListener != null) {
            mClickListener.onCommentThumbUpItemClick(id);
        }
    }

    @Override
    public void onTrackThumbUpItemClick(String id) {
        if (mClickListener != null) {
            mClickListener.onTrackThumbUpItemClick(id);
        }
    }

    /**
     * Has one method for each adapter callback that this view relays, with the same arguments.
     */
    public static interface ClickListener {
        void onItemClick(NicheDetailDataEntity bean, TextView textView, SeekBar seekBar, TextView timeTv);
        void onItemCommentClick(int trackId);
        void onCommentThumbUpItemClick(String id);
        void onTrackThumbUpItemClick(String id);

    }
}
