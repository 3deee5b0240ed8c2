/*
 * Lists followed customer records, one RowsEntity per item_niche row. setData replaces or extends
 * the list and redraws. onBindViewHolder writes fixed labels and values into the title/content
 * pairs of three row layouts and picks a status icon by numeric status. Row taps are routed to the
 * ClickListener. Every bind shares the list and listener fields, and the listener is read only
 * when a tap happens.
 */
package com.qualedex.car.ui.adapter;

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
import com.qualedex.car.entity.common.RowsEntity;
import com.qualedex.car.tool.util.MyOnClickListener;

import java.util.List;

/**
 * 个人中心列表
 */
public class MyFollowAdapter extends RecyclerView.Adapter<MyFollowAdapter.ViewHolder> {

    /**
     * Adopted by reference when setData refreshes.
     */
    private List<RowsEntity> mDataList;

    public void setClickListener(ClickListener item) {
        mClickListener = item;
    }

    private ClickListener mClickListener;

    /**
     * false appends to the current list, so a refresh call must come first; every call redraws all
     * rows.
     */
    public void setData(List<RowsEntity> data, boolean isRefresh) {
        if (isRefresh) {
            mDataList = data;
        } else {
            mDataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_niche, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final RowsEntity item = mDataList.get(position);
        TextView tv_title = holder.layoutContent.findViewById(R.id.tvTitle);
        tv_title.setText("客户编号");
        // The customer number is shown as the id's String.valueOf text, so 1024 becomes "1024".
        String  id;
        if(String.valueOf(item.getId())==null){
            id="";
        }else{
            id=  String.valueOf(item.getId());
        }
        TextView line_content = holder.layoutContent.findViewById(R.id.tvContent);
        line_content.setText(id);
        TextView line_title2 = holder.layoutContent.findViewById(R.id.tvTitle2);
        line_title2.setText("车型");
        TextView line_content2 = holder.layoutContent.findViewById(R.id.tvContent2);
        // A null model, brand or series is shown as "-".
        line_content2.setText(item.getModel() == null ? "-" : item.getModel());
        TextView tvTitle2 = holder.layoutContent2.findViewById(R.id.tvTitle);
        tvTitle2.setText("品牌");
        TextView tvContent2 = holder.layoutContent2.findViewById(R.id.tvContent);
        tvContent2.setText(item.getBrand() != null ? item.getBrand() : "-");

        TextView line_title2_2 = holder.layoutContent2.findViewById(R.id.tvTitle2);
        line_title2_2.setText("车系");
        TextView line_content2_2 = holder.layoutContent2.findViewById(R.id.tvContent2);
        line_content2_2.setText(item.getSeries() != null ? item.getSeries() : "-");

        TextView line_title3 = holder.layoutContent3.findViewById(R.id.tvTitle);
        line_title3.setText("车龄");
        TextView line_content3 = holder.layoutContent3.findViewById(R.id.tvContent);
        // Car age shows "-" when it is null or an empty string.
        line_content3.setText(item.getAgeCar() == null || item.getAgeCar().equals("") ? "-" : item.getAgeCar());

        TextView line_title3_2 = holder.layoutContent3.findViewById(R.id.tvTitle2);
        line_title3_2.setText("预算");
        TextView line_content3_2 = holder.layoutContent3.findViewById(R.id.tvContent2);
        // A budget of exactly "0.0" shows "-"; any other value gets the unit suffix, so 8.5 shows
        // "8.5" followed by the unit.
        line_content3_2.setText(!"0.0".equals(item.getMoney().toString()) ? item.getMoney().toString() + "万" : "-");
        // Status 0, 1 and 2 each choose their own icon, and all three give lineStatus the same
        // primary colour.
        if (item.getStatus() == 0) {
            holder.lineStatus.setBackgroundResource(R.color.colorPrimary);
            holder.ivStatus.setImageResource(R.drawable.ic_niche_buy);
        } else if (item.getStatus() == 1) {
            holder.lineStatus.setBackgroundResource(R.color.colorPrimary);
            holder.ivStatus.setImageResource(R.drawable.ic_niche_sale);
        } else if (item.getStatus() == 2) {
            holder.lineStatus.setBackgroundResource(R.color.colorPrimary);
            holder.ivStatus.setImageResource(R.drawable.ic_niche_change);
        }

        // A new listener is attached per bind, so the captured item matches the row's current
        // position.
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
        // A null list counts as zero rows.
        if (mDataList == null || mDataList.isEmpty()) {
            return 0;
        } else {
            return mDataList.size();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lineStatus)
        View lineStatus;
        @BindView(R.id.ivStatus)
        ImageView ivStatus;
        @BindView(R.id.layoutContent)
        LinearLayout layoutContent;
        @BindView(R.id.layoutContent2)
        LinearLayout layoutContent2;
        @BindView(R.id.layoutContent3)
        LinearLayout layoutContent3;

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
     * Receives the RowsEntity of the tapped row.
     */
    public interface ClickListener {
        void onItemClick(RowsEntity bean);
    }

}
