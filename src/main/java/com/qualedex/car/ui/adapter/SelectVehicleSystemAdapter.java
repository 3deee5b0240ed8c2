/*
 * Shows vehicle series names as strings in a RecyclerView using the item_select_list row layout.
 * The tapped name goes to the listener set by setClickListener. setData replaces or extends the
 * list and then rebinds every row.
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
import com.qualedex.car.tool.util.MyOnClickListener;

import java.util.List;

/**
 * 车系选择
 */
public class SelectVehicleSystemAdapter extends RecyclerView.Adapter<SelectVehicleSystemAdapter.ViewHolder> {

    private ClickListener mClickListener;
    private List<String> mDataList;

    public interface ClickListener {
        void onItemClick(String item);
    }

    public void setClickListener(ClickListener mListener) {
        mClickListener = mListener;
    }

    /**
     * A refresh keeps the caller's list by reference, so later changes to that list show up at the
     * next rebind. An append needs an earlier refresh to have set a list that supports addAll.
     */
    public void setData(List<String> list, boolean isRefresh) {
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
        final String entity = mDataList.get(position);
        holder.textView.setText(entity);
        // The listener is reset on each bind so that a recycled holder reports the name it now
        // displays.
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
        // Returns zero until setData has provided a list, and also for an empty list.
        return mDataList != null && !mDataList.isEmpty() ? mDataList.size() : 0;
    }

    /**
     * Static, so it holds no reference to the adapter. Its itemView field hides the inherited one
     * and points to the same view.
     */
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
