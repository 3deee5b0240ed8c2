package com.qualedex.car.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.car.R;
import com.qualedex.car.entity.other.CarMessageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆信息：每行“标题：内容”
 */
public class CarMessageAdapter extends RecyclerView.Adapter<CarMessageAdapter.ViewHolder> {
    private List<CarMessageBean> mDataList = new ArrayList<>();

    public void setData(List<CarMessageBean> list) {
        mDataList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CarMessageBean item = mDataList.get(position);
        holder.textView.setText(item.title + "：" + item.content);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.item_text);
        }
    }
}
