/*
 * Shows notices as a list of titles, one row per RowsBean. setData either replaces the list or
 * appends a page to it, then redraws every row. Each bound row shows the notice title and reports
 * taps to the ClickListener set through setClickListener. The listener may be registered at any
 * time, because it is read on each click.
 */
package com.qualedex.car.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualedex.car.R;
import com.qualedex.car.entity.response.RowsBean;
import com.qualedex.car.tool.util.MyOnClickListener;

import java.util.List;

/**
 * @Description: 消息列表
 */
public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.ViewHolder> {

    private List<RowsBean> mDataList;

    public void setClickListener(ClickListener item) {
        mClickListener = item;
    }

    private ClickListener mClickListener;

    /**
     * isRefresh true adopts the caller's list and false appends to the held one, so the first call
     * must be a refresh.
     */
    public void setData(List<RowsBean> data, boolean isRefresh) {
        if (isRefresh) {
            mDataList = data;
        } else {
            mDataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_message_list, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final RowsBean item = mDataList.get(position);
        holder.textView.setText(item.getNoticeTitle());


        // The listener is rebuilt on each bind, so a recycled row reports its current RowsBean.
        holder.itemView.setOnClickListener(new MyOnClickListener() {
            @Override
            protected void onMyClick(View v) {

                if (mClickListener != null) {
                    mClickListener.onItemClick(item);
                }

            }
        });


    }


    @Override
    public int getItemCount() {
        // A null list means no rows.
        if (mDataList == null || mDataList.isEmpty()) {
            return 0;
        } else {
            return mDataList.size();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_text)
        TextView textView;
        View itemView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.itemView = view;
        }
    }

    public interface ClickListener {
        void onItemClick(RowsBean bean);
    }

}
