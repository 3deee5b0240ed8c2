/*
 * Lists plain strings in a RecyclerView, one row each from the item_select_list layout, and passes
 * the tapped string to the listener set through setClickListener. Data arrives only through
 * setData, which replaces or extends the list and then rebinds all rows.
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
 * 列表选择
 */
public class SelectListAdapter extends RecyclerView.Adapter<SelectListAdapter.ViewHolder> {

    private ClickListener mClickListener;
    private List<String> mDataList;

    public interface ClickListener {
        void onItemClick(String item);
    }

    public void setClickListener(ClickListener mListener) {
        mClickListener = mListener;
    }

    /**
     * A refresh adopts the given list by reference. Otherwise its strings are appended, which
     * requires an earlier refresh to have set a list that accepts addAll.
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
        // The string is captured on each bind, so a recycled holder reports the text it currently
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
        // Zero before the first setData, or when the list is empty.
        return mDataList != null && !mDataList.isEmpty() ? mDataList.size() : 0;
    }

    /**
     * A non-static inner class, so each holder also keeps a reference to its adapter.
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
