/*
 * Shows a list of garage vehicle entries, one row per GarageRowsEntity, with photo, make and
 * style, registration date, mileage and price, and reports a row tap to a registered
 * ClickListener. setData either replaces the list or appends to it, and both setData and clearData
 * trigger a full redraw. onBindViewHolder reads from that same list by position.
 */
package com.qualedex.car.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualedex.car.R;
import com.qualedex.car.entity.common.GarageRowsEntity;
import com.qualedex.car.tool.imageloader.GlideLoaderUtil;
import com.qualedex.car.tool.util.MyLog;
import com.qualedex.car.tool.util.MyOnClickListener;
import com.qualedex.car.util.StringUtils;

import java.util.List;

public class GarageAdapter extends RecyclerView.Adapter<GarageAdapter.ViewHolder> {

    private List<GarageRowsEntity> mDataList;
    private Context mContext;
    private ClickListener mClickListener;

    public void setListener(ClickListener itemClickListener) {
        mClickListener = itemClickListener;
    }

    /**
     * With refresh true, the given list itself becomes the backing list. With refresh false, its
     * items are appended, which needs an earlier refresh call: mDataList starts null, and addAll
     * on null throws NullPointerException.
     */
    public void setData(List<GarageRowsEntity> data, boolean refresh) {
        if (refresh) {
            mDataList = data;
        } else {
            mDataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Empties the backing list in place, which is the list last passed with refresh true. The
     * redraw is skipped when there is nothing to clear.
     */
    public void clearData() {
        if (mDataList != null && !mDataList.isEmpty()) {
            mDataList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Kept for image loading in onBindViewHolder, and set from the parent each time a holder
        // is created.
        mContext = viewGroup.getContext();
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_garage, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {
        final GarageRowsEntity entity = mDataList.get(i);
        String img = null;
        // Only the first photo is used. With no photos, img stays null, and
        // StringUtils.getUrl(null) is passed to the loader with -1 as the placeholder.
        if (entity.getPhotosList() != null && !entity.getPhotosList().isEmpty()) {
            img = entity.getPhotosList().get(0).getPhoto();
        }
        MyLog.e("---" + StringUtils.getUrl(img));
        GlideLoaderUtil.loadNormalImage(mContext, StringUtils.getUrl(img), -1, viewHolder.ivPic);
        viewHolder.tvStyle.setText(entity.getVendor() + " " + entity.getBrand() + " " + entity.getStyle());
        // Keeps the first 10 characters of regDate, such as the date part of a date-time string. A
        // null or shorter value is shown as it is.
        String regDate = entity.getRegDate();
        viewHolder.tvTime.setText(regDate != null && regDate.length() > 10 ? regDate.substring(0, 10) : regDate);
        // Mileage and price get the ten-thousand units 万公里 and 万元, so a stored mileage of 3.5
        // reads as 3.5万公里.
        viewHolder.tvMill.setText(entity.getMileage() + "万公里");
        viewHolder.tvSale.setText("售价：" + entity.getPrice() + "万元");

        viewHolder.itemView.setOnClickListener(new MyOnClickListener() {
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
        if (mDataList != null && !mDataList.isEmpty()) {
            return mDataList.size();
        } else {
            return 0;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivPic)
        ImageView ivPic;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.tvStyle)
        TextView tvStyle;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvMill)
        TextView tvMill;
        @BindView(R.id.tvSale)
        TextView tvSale;
        /**
         * Set to the row view in the constructor. It hides the inherited itemView field, which
         * holds the same view, and onBindViewHolder attaches the row click through it.
         */
        View itemView;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            itemView = v;
        }
    }

    public interface ClickListener {
        void onItemClick(GarageRowsEntity entity);
    }
}
