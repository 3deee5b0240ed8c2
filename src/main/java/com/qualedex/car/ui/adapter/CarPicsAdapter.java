/*
 * Shows a car's photos as a vertical list of full-width images, 160dp high and center-cropped,
 * each loaded through Glide from the photo's URL.
 */
package com.qualedex.car.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualedex.car.R;
import com.qualedex.car.entity.response.CarDetailResponse;
import com.qualedex.car.tool.imageloader.GlideLoaderUtil;
import com.qualedex.car.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆图片列表
 */
public class CarPicsAdapter extends RecyclerView.Adapter<CarPicsAdapter.ViewHolder> {
    /**
     * Starts empty so getItemCount works before setData. setData may later store null, which
     * getItemCount also handles.
     */
    private List<CarDetailResponse.PhotosListBean> mDataList = new ArrayList<>();

    public void setData(List<CarDetailResponse.PhotosListBean> list) {
        mDataList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // Converts 160dp to pixels. At density 2.0 this gives 320 pixels.
        int size = (int) (160 * parent.getResources().getDisplayMetrics().density);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size);
        // These margins are raw pixels, not dp.
        params.setMargins(4, 4, 4, 4);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The launcher background drawable is the placeholder while each photo loads.
        GlideLoaderUtil.loadNormalImage(holder.itemView.getContext(), StringUtils.getUrl(mDataList.get(position).getPhoto()),
                R.drawable.ic_launcher_background, (ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        // A null list counts as no items.
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * No fields: itemView is itself the ImageView that onBindViewHolder loads into.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(@NonNull ImageView itemView) {
            super(itemView);
        }
    }
}
