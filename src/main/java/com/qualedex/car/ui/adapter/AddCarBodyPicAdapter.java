package com.qualedex.car.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.car.R;
import com.qualedex.car.entity.other.AddCarPicBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 车身图片位：未选图时点击选图，已选图时点击上传
 */
public class AddCarBodyPicAdapter extends RecyclerView.Adapter<AddCarBodyPicAdapter.ViewHolder> {
    private List<AddCarPicBean> mDataList = new ArrayList<>();
    private Listener mListener;

    public interface Listener {
        void upload(AddCarPicBean addCarPicBean, int position);

        void choosePic(AddCarPicBean addCarPicBean, int position);
    }

    public void setData(List<AddCarPicBean> list) {
        mDataList = list;
        notifyDataSetChanged();
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final AddCarPicBean item = mDataList.get(position);
        holder.textView.setText(item.name + (item.url == null ? "" : "（已选）"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener == null) {
                    return;
                }
                if (item.url == null) {
                    mListener.choosePic(item, position);
                } else {
                    mListener.upload(item, position);
                }
            }
        });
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
