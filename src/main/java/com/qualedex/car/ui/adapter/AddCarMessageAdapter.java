/*
 * Shows a list of integers as one text row each.
 */
package com.qualedex.car.ui.adapter;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 添加车辆的信息项：每项一行
 */
public class AddCarMessageAdapter extends TextListAdapter<Integer> {

    public void setData(List<Integer> list) {
        mDataList = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // String.valueOf on a null Integer shows the text "null" rather than throwing.
        holder.textView.setText(String.valueOf(mDataList.get(position)));
    }
}
