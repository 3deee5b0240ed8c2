/*
 * Base for RecyclerView lists whose rows are each one TextView from item_select_list; a subclass
 * fills mDataList and binds each row's text.
 */
package com.qualedex.car.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.car.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 每项一行文字的列表，子类决定每行显示什么
 */
public abstract class TextListAdapter<T> extends RecyclerView.Adapter<TextListAdapter.ViewHolder> {
    protected List<T> mDataList = new ArrayList<>();

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params are built.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_list, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mDataList == null ? 0 : mDataList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.item_text);
        }
    }
}
