/*
 * Shows each car detail as a single text row of title and content.
 */
package com.qualedex.car.ui.adapter;

import androidx.annotation.NonNull;

import com.qualedex.car.entity.other.CarMessageBean;

import java.util.List;

/**
 * 车辆信息：每行“标题：内容”
 */
public class CarMessageAdapter extends TextListAdapter<CarMessageBean> {

    public void setData(List<CarMessageBean> list) {
        mDataList = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CarMessageBean item = mDataList.get(position);
        // Joins with a full-width colon. A null title or content appears as the text "null"
        // through string concatenation.
        holder.textView.setText(item.title + "：" + item.content);
    }
}
