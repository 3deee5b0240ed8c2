/*
 * Shows car style choices in a RecyclerView, one text row per CarStyleListResponse showing its car
 * type. The tapped item goes to the listener set by setClickListener. setData either replaces the
 * backing list or appends to it, then rebinds every row.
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
import com.qualedex.car.entity.response.CarStyleListResponse;
import com.qualedex.car.tool.util.MyOnClickListener;

import java.util.List;

/**
 * 车型选择
 */
public class SelectCarStyleAdapter extends RecyclerView.Adapter<SelectCarStyleAdapter.ViewHolder> {

    private ClickListener mClickListener;
    private List<CarStyleListResponse> mDataList;

    public interface ClickListener {
        void onItemClick(CarStyleListResponse item);
    }

    public void setClickListener(ClickListener mListener) {
        mClickListener = mListener;
    }

    /**
     * When isRefresh is true, the given list becomes the backing list by reference. When it is
     * false, the items are appended to the current list, which must already have been set and must
     * accept addAll. In both cases notifyDataSetChanged rebinds all rows, since it carries no
     * position information.
     */
    public void setData(List<CarStyleListResponse> list, boolean isRefresh) {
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
        final CarStyleListResponse entity = mDataList.get(position);
        holder.textView.setText(entity.getCarType());
        // The listener is replaced on each bind, so a reused holder reports the entity it now
        // shows.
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
        // Reports zero until setData has supplied a list, so nothing is bound before then.
        return mDataList != null && !mDataList.isEmpty() ? mDataList.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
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
