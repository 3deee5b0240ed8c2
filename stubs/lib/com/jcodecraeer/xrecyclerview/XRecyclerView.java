/*
 * Stand-in for com.jcodecraeer:xrecyclerview (served by no registry reachable here): a
 * RecyclerView with a pull-to-refresh header and a load-more footer around the app's adapter,
 * calling its LoadingListener.
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The header and footer jump to their heights with no animation here, and refreshComplete hides
 * the header at once, whereas the library animates them and first shows a done state.
 */
public class XRecyclerView extends RecyclerView {
    private static final int TYPE_HEADER = -4001;
    private static final int TYPE_FOOTER = -4002;

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private final ArrowRefreshHeader mHeader;
    private final LoadingMoreFooter mFooter;
    private LoadingListener mListener;
    private boolean mPullRefreshEnabled = true;
    private boolean mLoadingMoreEnabled = true;
    private boolean mLoadingData;
    private boolean mNoMore;
    private float mLastY = -1;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeader = new ArrowRefreshHeader(context);
        mFooter = new LoadingMoreFooter(context);
    }

    public void setLoadingListener(LoadingListener listener) {
        mListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        mLoadingMoreEnabled = enabled;
        if (!enabled) {
            mFooter.setDone();
        }
    }

    public ArrowRefreshHeader getDefaultRefreshHeaderView() {
        return mHeader;
    }

    public LoadingMoreFooter getDefaultFootView() {
        return mFooter;
    }

    public void setArrowImageView(int resId) {
        mHeader.setArrowImageView(resId);
    }

    public void setRefreshProgressStyle(int style) {
        mHeader.setProgressStyle(style);
    }

    public void setLoadingMoreProgressStyle(int style) {
        mFooter.setProgressStyle(style);
    }

    /**
     * Shows the header as refreshing and asks the listener for the first page.
     */
    public void refresh() {
        if (mPullRefreshEnabled && mListener != null) {
            startRefresh();
        }
    }

    public void refreshComplete() {
        mHeader.setState(ArrowRefreshHeader.STATE_NORMAL);
        mHeader.setVisibleHeight(0);
        setNoMore(false);
    }

    public void loadMoreComplete() {
        mLoadingData = false;
        if (!mNoMore) {
            mFooter.setDone();
        }
    }

    public void setNoMore(boolean noMore) {
        mLoadingData = false;
        mNoMore = noMore;
        if (noMore) {
            mFooter.setNoMore();
        } else {
            mFooter.setDone();
        }
    }

    private void startRefresh() {
        mHeader.setState(ArrowRefreshHeader.STATE_REFRESHING);
        mHeader.setVisibleHeight(mHeader.mRefreshHeight);
        mNoMore = false;
        mListener.onRefresh();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter == null ? null : new WrapAdapter(adapter));
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || mListener == null || !mLoadingMoreEnabled || mLoadingData || mNoMore
                || mHeader.getState() == ArrowRefreshHeader.STATE_REFRESHING) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        // Load-more fires here only under a LinearLayoutManager or a subclass of it, and only once
        // the wrapped list has more than two rows, that is, at least one app item; the library
        // also handles StaggeredGridLayoutManager and compares the count with the visible
        // children.
        if (layoutManager instanceof LinearLayoutManager && getAdapter() != null
                && ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() >= getAdapter().getItemCount() - 1
                && getAdapter().getItemCount() > 2) {
            mLoadingData = true;
            mFooter.setLoading();
            mListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mLastY == -1) {
            mLastY = e.getRawY();
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = e.getRawY() - mLastY;
                mLastY = e.getRawY();
                if (mPullRefreshEnabled && mListener != null && mHeader.getParent() != null
                        && mHeader.getState() != ArrowRefreshHeader.STATE_REFRESHING
                        && (deltaY > 0 || mHeader.getVisibleHeight() > 0)) {
                    mHeader.setVisibleHeight(mHeader.getVisibleHeight() + (int) (deltaY / 2));
                    mHeader.setState(mHeader.getVisibleHeight() > mHeader.mRefreshHeight
                            ? ArrowRefreshHeader.STATE_RELEASE_TO_REFRESH : ArrowRefreshHeader.STATE_NORMAL);
                    return true;
                }
                break;
            default:
                mLastY = -1;
                if (mHeader.getState() == ArrowRefreshHeader.STATE_RELEASE_TO_REFRESH) {
                    startRefresh();
                } else if (mHeader.getState() == ArrowRefreshHeader.STATE_NORMAL) {
                    mHeader.setVisibleHeight(0);
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    /**
     * The app's adapter between the header (position 0) and the footer (last position).
     */
    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter mAdapter;

        WrapAdapter(Adapter adapter) {
            mAdapter = adapter;
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mAdapter.getItemCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_HEADER;
            }
            if (position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
            return mAdapter.getItemViewType(position - 1);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Under a GridLayoutManager the header and footer take a single span here, since no
            // span lookup is set, while the library stretches them across the whole row.
            if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
                View view = viewType == TYPE_HEADER ? mHeader : mFooter;
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                return new ViewHolder(view) {
                };
            }
            return mAdapter.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (position > 0 && position < getItemCount() - 1) {
                mAdapter.onBindViewHolder(holder, position - 1);
            }
        }
    }
}
