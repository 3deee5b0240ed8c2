/*
 * Lists the car-body picture slots as text rows, marking rows that already have an image. A click
 * on an empty slot asks the listener to choose a picture. A click on a filled slot asks it to
 * upload.
 */
package com.qualedex.car.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.qualedex.car.entity.other.AddCarPicBean;

import java.util.List;

/**
 * 车身图片位：未选图时点击选图，已选图时点击上传
 */
public class AddCarBodyPicAdapter extends TextListAdapter<AddCarPicBean> {
    /**
     * Optional. Until it is set, clicks on rows do nothing.
     */
    private Listener mListener;

    public interface Listener {
        void upload(AddCarPicBean addCarPicBean, int position);

        void choosePic(AddCarPicBean addCarPicBean, int position);
    }

    public void setData(List<AddCarPicBean> list) {
        // Keeps the caller's list itself rather than a copy, so later changes to that list show
        // after the next notify.
        mDataList = list;
        notifyDataSetChanged();
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final AddCarPicBean item = mDataList.get(position);
        // The "（已选）" marker appears exactly when url is non-null, the same test the click handler
        // uses.
        holder.textView.setText(item.name + (item.url == null ? "" : "（已选）"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener == null) {
                    return;
                }
                // A null url means no picture has been chosen yet, so the row asks for one.
                // Otherwise it asks to upload the chosen one.
                if (item.url == null) {
                    mListener.choosePic(item, position);
                } else {
                    mListener.upload(item, position);
                }
            }
        });
    }
}
