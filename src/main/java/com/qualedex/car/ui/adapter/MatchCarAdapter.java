/*
 * Lists inventory cars matched to a lead, with one row per SpreadInventoryListBean. setData swaps
 * in the whole list and redraws. onBindViewHolder loads the first photo through GlideLoaderUtil,
 * fills the text views, and wires two clicks: the price label goes to onPurchaseClick and the
 * whole row to onItemClick. mContext is captured in onCreateViewHolder and reused while binding,
 * which relies on RecyclerView creating a holder before it binds one.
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
import com.qualedex.car.entity.response.NicheDetailResponse;
import com.qualedex.car.tool.imageloader.GlideLoaderUtil;
import com.qualedex.car.tool.util.MyLog;
import com.qualedex.car.tool.util.MyOnClickListener;
import com.qualedex.car.util.StringUtils;

import java.util.List;

/**
 * 匹配的库存列表
 */
public class MatchCarAdapter extends RecyclerView.Adapter<MatchCarAdapter.ViewHolder> {

    /**
     * Holds the same list object the caller passed to setData.
     */
    private List<NicheDetailResponse.SpreadInventoryListBean> mDataList;
    /**
     * Set from the parent on every onCreateViewHolder and used as the image-loading context.
     */
    private Context mContext;

    public void setListener(ClickListener item) {
        mClickListener = item;
    }

    private ClickListener mClickListener;

    /**
     * Replaces the list wholesale; a null list shows no rows.
     */
    public void setData(List<NicheDetailResponse.SpreadInventoryListBean> data) {
        mDataList = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_match_car, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final NicheDetailResponse.SpreadInventoryListBean item = mDataList.get(position);
        String url = null;
        // Only the first photo is shown. With no photos, url stays null and is passed to
        // StringUtils.getUrl as null.
        if (item.getPhotosList() != null && !item.getPhotosList().isEmpty()) {
            url = item.getPhotosList().get(0).getPhoto();
        }
        MyLog.e("---" + StringUtils.getUrl(url));
        GlideLoaderUtil.loadNormalImage(mContext, StringUtils.getUrl(url), -1,
                holder.ivPic);
        // Vendor, brand and style are joined with single spaces.
        holder.tvStyle.setText(item.getVendor() + " " + item.getBrand() + " " + item.getStyle());
        // Keeps the first ten characters of the registration date, so regDate must be at least ten
        // characters long or substring throws.
        holder.tvTime.setText(item.getRegDate().substring(0, 10));
        // String concatenation turns the mileage into text and then appends the unit.
        holder.tvMill.setText(item.getMileage() + "万公里");
        // Concatenating "" turns the score into its string form before it is shown.
        holder.tvStatus.setText(item.getSpreadScore() + "");
        holder.tvSale.setText("委托微信推广 ￥" + StringUtils.formort(item.getSpreadPrice()));
        // The price label has its own listener, separate from the row's; both are replaced on
        // every bind so they report the current item.
        holder.tvSale.setOnClickListener(new MyOnClickListener() {
            @Override
            protected void onMyClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onPurchaseClick(item);
                }
            }
        });

        holder.itemView.setOnClickListener(new MyOnClickListener() {
            @Override
            protected void onMyClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onItemClick(item);
                }
            }
        });


    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (mDataList == null || mDataList.isEmpty()) {
            return 0;
        } else {
            return mDataList.size();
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
         * Shadows the base itemView and holds the same root view.
         */
        View itemView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.itemView = view;
        }
    }

    /**
     * Both callbacks receive the row's bean: onPurchaseClick comes from tvSale, onItemClick from
     * the row's root view.
     */
    public interface ClickListener {
        void onItemClick(NicheDetailResponse.SpreadInventoryListBean bean);
        void onPurchaseClick(NicheDetailResponse.SpreadInventoryListBean bean);
    }

}
