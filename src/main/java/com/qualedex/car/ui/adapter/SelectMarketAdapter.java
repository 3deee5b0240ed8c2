/*
 * Lists customer companies in a RecyclerView, showing the company name of each
 * MarketListResponse.ListBean. A tap passes the whole bean to the listener from setClickListener.
 * setData swaps in a new list on refresh or appends to the current one, and all rows are rebound
 * after either change.
 */
package com.qualedex.car.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualedex.car.R;
import com.qualedex.car.entity.response.MarketListResponse;
import com.qualedex.car.tool.util.MyOnClickListener;

import java.util.List;

/**
 * 客户选择
 */
public class SelectMarketAdapter extends RecyclerView.Adapter<SelectMarketAdapter.ViewHolder> {

    private ClickListener mClickListener;
    private List<MarketListResponse.ListBean> mDataList;

    public interface ClickListener {
        void onItemClick(MarketListResponse.ListBean item);
    }

    public void setClickListener(ClickListener mListener) {
        mClickListener = mListener;
    }

    /**
     * When isRefresh is false, the current list must already exist and be modifiable, because the
     * new items are added to it in place. When it is true, the caller's list is kept by reference.
     */
    public void setData(List<MarketListResponse.ListBean> list, boolean isRefresh) {
        if (isRefresh) {
            mDataList = list;
        } else {
            mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final MarketListResponse.ListBean entity = mDataList.get(position);
        // Only the company name is shown, but the click hands over the full bean.
        holder.textView.setText(entity.getCompanyName());
        // A new listener is set on each bind so that a reused holder reports its current entity.
        holder.itemView.setOnClickListener(new MyOnClickListener() {
            @Override
            protected void onMyClick(View view) {
                if (mClickListener != null) {
                    mClickListener.onItemClick(entity);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Gives zero while no list has been set yet.
        return mDataList != null && !mDataList.isEmpty() ? mDataList.size() : 0;
    }

    /**
     * A non-static inner class; each holder keeps a reference to the adapter. Its own itemView
     * field hides the inherited one and is set to the same view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_text)
        TextView textView;
        View itemView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }

}
