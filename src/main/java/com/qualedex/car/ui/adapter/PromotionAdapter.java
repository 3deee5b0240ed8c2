/*
 * Lists promotion rows from PromotionResponse in a RecyclerView. Each card shows a car photo, a
 * buy, sell or exchange marker, customer fields and a promotion label with its time. Pages are
 * loaded through setData and emptied with clearData, and both redraw the whole list.
 * onBindViewHolder paints each card in a fixed order: marker, customer text, spread type, then
 * status overrides. It also hooks two tap areas to the optional ClickListener.
 */
package com.qualedex.car.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualedex.car.R;
import com.qualedex.car.entity.response.PromotionResponse;
import com.qualedex.car.tool.imageloader.GlideLoaderUtil;
import com.qualedex.car.tool.util.MyOnClickListener;
import com.qualedex.car.util.StringUtils;

import java.util.List;

public class PromotionAdapter extends RecyclerView.Adapter<PromotionAdapter.ViewHolder> {

    /**
     * Kept by reference: the first-page list from setData is the one later pages append to and
     * clearData empties.
     */
    private List<PromotionResponse.RowsBean> mDataList;
    private ClickListener mClickListener;
    /**
     * Captured in onCreateViewHolder, which RecyclerView runs before any bind of that holder, so
     * it is set by the time images load.
     */
    private Context mContext;

    public PromotionAdapter() {
    }

    public void setClickListener(ClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    /**
     * A later-page call needs an earlier first-page call, since it appends to the stored list.
     * Example: a first page of 20 rows, then a second of 5, gives 25 rows.
     */
    public void setData(List<PromotionResponse.RowsBean> dataList, boolean isFristPage) {
        if (isFristPage) {
            this.mDataList = dataList;
        } else {
            mDataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        if (mDataList != null && !mDataList.isEmpty()) {
            mDataList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public PromotionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new PromotionAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promotion, parent, false));

    }

    @Override
    public void onBindViewHolder(PromotionAdapter.ViewHolder holder, int position) {
        final PromotionResponse.RowsBean entity = mDataList.get(position);

        // Only the first photo is shown. When the photo list is null or empty, the url passed on
        // is null.
        String url = entity.getPhotosList() != null && !entity.getPhotosList().isEmpty() ? entity.getPhotosList().get(0).getPhoto() : null;
        GlideLoaderUtil.loadNormalImage(mContext, StringUtils.getUrl(url), -1, holder.ivCar);
        // An unknown or null customer type clears the icon and marker, so a reused holder shows
        // nothing from a previous row.
        if (entity.getCustomerType() != null && entity.getCustomerType().equals("买车")) {
            holder.ivStatus.setImageResource(R.drawable.ic_niche_buy);
            holder.tvMai.setText("买");
            holder.tvMai.setTextColor(Color.parseColor("#d6b237"));
        } else if (entity.getCustomerType() != null && entity.getCustomerType().equals("卖车")) {
            holder.ivStatus.setImageResource(R.drawable.ic_niche_sale);
            holder.tvMai.setText("卖");
            holder.tvMai.setTextColor(Color.parseColor("#6ea64f"));
        } else if (entity.getCustomerType() != null && entity.getCustomerType().equals("置换车")) {
            holder.ivStatus.setImageResource(R.drawable.ic_niche_change);
            holder.tvMai.setText("换");
            holder.tvMai.setTextColor(Color.parseColor("#5b95a4"));
        } else {
            holder.ivStatus.setImageDrawable(null);
            holder.tvMai.setText("");
        }

        holder.tvName.setText("客资编号");
        holder.tvPhone.setText(String.valueOf(entity.getCustomerId()));
        // A missing brand or series shows "-".
        holder.tvVendor.setText(entity.getCustomerBrand()!=null?entity.getCustomerBrand():"-");
        holder.tvBrand.setText(entity.getCustomerSeries()!=null?entity.getCustomerSeries():"-");

        holder.tvGrade.setText(entity.getCustomerGender());

        // Joins vendor, brand and style with single spaces; for example "A", "B" and "C" give "A B
        // C".
        holder.tvCarTitle.setText(entity.getVendor() + " " + entity.getBrand() + " " + entity.getStyle());

        // Listeners are replaced on every bind so each one captures the entity at the current
        // position. Without a ClickListener, taps do nothing.
        holder.llShangji.setOnClickListener(new MyOnClickListener() {
            @Override
            protected void onMyClick(View view) {
                if (mClickListener != null) {
                    mClickListener.onShangjiClick(entity);
                }
            }
        });
        // Spread types 2 and 7 set the label, colour, icon and submit time; any other type shows
        // none. The status checks below run afterwards, so they must stay after this block.
        if (entity.getBspreadType() == 2) {
            holder.tvSpreadType.setText("委托推广");
            holder.tvSpreadType.setTextColor(Color.parseColor("#d6b237"));
            holder.ivTuiguang.setImageResource(R.mipmap.untuiguang);
            holder.tvSpreadTimeTitle.setText("提交时间：");
            holder.tvSpreadTime.setText(entity.getAddTime());
        } else if (entity.getBspreadType() == 7) {
            holder.tvSpreadType.setText("系统推广");
            holder.tvSpreadType.setTextColor(Color.parseColor("#6ea64f"));
            holder.ivTuiguang.setImageResource(R.mipmap.tuiguang);
            holder.tvSpreadTimeTitle.setText("提交时间：");
            holder.tvSpreadTime.setText(entity.getAddTime());
        } else {
            holder.tvSpreadType.setText("");
            holder.ivTuiguang.setImageDrawable(null);
            holder.tvSpreadTimeTitle.setText("");
            holder.tvSpreadTime.setText("");
        }
        // A finished promotion overrides the type label with its result
        if (entity.getBspreadStatus() == 2) {
            holder.tvSpreadType.setText("推广成功");
            holder.tvSpreadType.setTextColor(Color.parseColor("#6ea64f"));
            holder.tvSpreadTimeTitle.setText("完成时间：");
            holder.tvSpreadTime.setText(entity.getSpreadCompletionTime());
        }
        // Status 3 is handled like status 2, with its own label and colour. Both status checks are
        // separate ifs after the type block. So a row with type 7 and status 3 ends with the
        // status-3 label and completion time, while still showing the type-7 icon.
        if (entity.getBspreadStatus() == 3) {
            holder.tvSpreadType.setText("推广退回");
            holder.tvSpreadType.setTextColor(Color.parseColor("#d6b237"));
            holder.tvSpreadTimeTitle.setText("完成时间：");
            holder.tvSpreadTime.setText(entity.getSpreadCompletionTime());
        }
        // The car area reports onCarClick, separate from onShangjiClick on llShangji, so the
        // listener can tell the two tap targets apart.
        holder.llCar.setOnClickListener(new MyOnClickListener() {
            @Override
            protected void onMyClick(View view) {
                if (mClickListener != null) {
                    mClickListener.onCarClick(entity);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // Zero rows until setData has stored a non-empty list, so no bind ever reaches a null
        // list.
        if (mDataList == null || mDataList.isEmpty()) {
            return 0;
        }
        return mDataList.size();
    }

    /**
     * ButterKnife.bind fills the annotated fields through PromotionAdapter$ViewHolder_ViewBinding,
     * so they cannot be private.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View itemView;

        @BindView(R.id.ivStatus)
        ImageView ivStatus;
        @BindView(R.id.tv_mai)
        TextView tvMai;
        @BindView(R.id.tvName)
        TextView tvName;

        @BindView(R.id.tvPhone)
        TextView tvPhone;
        @BindView(R.id.tvVendor)
        TextView tvVendor;
        @BindView(R.id.tvBrand)
        TextView tvBrand;
        @BindView(R.id.tvGrade)
        TextView tvGrade;
        @BindView(R.id.tvCarTitle)
        TextView tvCarTitle;
        @BindView(R.id.ivCar)
        ImageView ivCar;
        @BindView(R.id.ivTuiguang)
        ImageView ivTuiguang;
        @BindView(R.id.tvSpreadType)
        TextView tvSpreadType;
        @BindView(R.id.tvSpreadTimeTitle)
        TextView tvSpreadTimeTitle;
        @BindView(R.id.tvSpreadTime)
        TextView tvSpreadTime;
        @BindView(R.id.llShangji)
        LinearLayout llShangji;
        @BindView(R.id.llCar)
        LinearLayout llCar;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }

    /**
     * Both callbacks receive the row that was bound when the tap happened.
     */
    public interface ClickListener {
        void onShangjiClick(PromotionResponse.RowsBean entity);

        void onCarClick(PromotionResponse.RowsBean entity);
    }

}
