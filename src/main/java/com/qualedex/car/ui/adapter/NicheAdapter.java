/*
 * Shows a paged list of RowsEntity records as cards in a RecyclerView. Each card fills three
 * two-column rows of title and value text, plus a coloured status line, an icon and a
 * one-character type marker. setData either replaces the list or appends to it, and clearData
 * empties it; both redraw the whole list. onBindViewHolder reads from the same list that
 * getItemCount sizes, and sends taps to an optional ClickListener with that row's entity.
 */
package com.qualedex.car.ui.adapter;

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
import com.qualedex.car.entity.common.RowsEntity;
import com.qualedex.car.tool.util.MyOnClickListener;

import java.util.List;

public class NicheAdapter extends RecyclerView.Adapter<NicheAdapter.ViewHolder> {

    /**
     * Held by reference, not copied: the first-page list passed to setData is the one later pages
     * are appended to and clearData empties.
     */
    private List<RowsEntity> mDataList;
    private ClickListener mClickListener;
    private int collectCarFlag;

    public NicheAdapter() {
    }

    public void setClickListener(ClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    /**
     * A first-page call must come before any later-page call, because appending needs the stored
     * list. Example: page one with 10 rows, then page two with 10, leaves 20 rows; another
     * first-page call drops back to just its own rows.
     */
    public void setData(List<RowsEntity> dataList, boolean isFristPage, int collectCarFlag) {

        this.collectCarFlag=collectCarFlag;
        if (isFristPage) {
            this.mDataList = dataList;
        } else {
            mDataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    /**
     * Does nothing when there is no list or it is already empty, so no needless redraw is
     * requested.
     */
    public void clearData() {
        if (mDataList != null && !mDataList.isEmpty()) {
            mDataList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public NicheAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NicheAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_niche, parent, false));
    }

    @Override
    public void onBindViewHolder(NicheAdapter.ViewHolder holder, int position) {
        // Holders are reused across positions, so every view touched here has to be set on each
        // bind. Each layoutContent row holds the same tvTitle, tvContent, tvTitle2 and tvContent2
        // ids, which is why every lookup goes through one specific row rather than the item view.
        final RowsEntity entity = mDataList.get(position);


        TextView tvTitle = holder.layoutContent.findViewById(R.id.tvTitle);
        tvTitle.setText("客户编号");

        TextView tvContent = holder.layoutContent.findViewById(R.id.tvContent);
        String textCustomNo = String.valueOf(entity.getId()) == null ? "" : String.valueOf(entity.getId());
        tvContent.setText(textCustomNo);

        TextView modelTitle = holder.layoutContent.findViewById(R.id.tvTitle2);
        modelTitle.setText("车型");
        TextView model = holder.layoutContent.findViewById(R.id.tvContent2);
        // A missing model, brand or series shows "-" in place of an empty cell.
        model.setText(entity.getModel()==null?"-":entity.getModel());

        TextView title = holder.layoutContent2.findViewById(R.id.tvTitle);
        title.setText("品牌");
        TextView brand = holder.layoutContent2.findViewById(R.id.tvContent);
        brand.setText(entity.getBrand()!=null?entity.getBrand():"-");

        TextView seriesTitle = holder.layoutContent2.findViewById(R.id.tvTitle2);
        seriesTitle.setText("车系");
        TextView series = holder.layoutContent2.findViewById(R.id.tvContent2);
        series.setText(entity.getSeries()!=null?entity.getSeries():"-");


        TextView ageTitle = holder.layoutContent3.findViewById(R.id.tvTitle);
        ageTitle.setText("车龄");
        TextView age = holder.layoutContent3.findViewById(R.id.tvContent);
        // Car age falls back to "-" when it is null and also when it is empty.
        age.setText(entity.getAgeCar() !=null&&!entity.getAgeCar().equals("")?entity.getAgeCar():"-");


        TextView budgetTitle = holder.layoutContent3.findViewById(R.id.tvTitle2);
        budgetTitle.setText("预算");
        TextView budget = holder.layoutContent3.findViewById(R.id.tvContent2);
        // The budget is compared by its string form. A value printing as "12.5" shows "12.5万",
        // while one printing as "0.0" shows "-".
        budget.setText(!entity.getMoney().toString().equals("0.0")?entity.getMoney().toString()+"万":"-");
        // The type picks the icon, marker text and marker colour. A type matching none of the
        // three branches keeps the icon and marker from the holder's previous bind.
        if(entity.getType()!=null&&entity.getType().equals("买车")){

            if (entity.isSee()){ holder.lineStatus.setBackgroundResource(R.color.c_484848);}
            else{holder.lineStatus.setBackgroundResource(R.color.colorPrimary);}
            holder.lineStatus.setBackgroundResource(R.color.colorPrimary);
            holder.ivStatus.setImageResource(R.drawable.ic_niche_buy);
            holder.tvMai.setText("买");
            holder.tvMai.setTextColor(Color.parseColor("#d6b237"));
        }else if(entity.getType()!=null&&entity.getType().equals("卖车")){
            if (entity.isSee()){ holder.lineStatus.setBackgroundResource(R.color.c_484848);}
            else{
                holder.lineStatus.setBackgroundResource(R.color.c_6ea64f);}
            holder.ivStatus.setImageResource(R.drawable.ic_niche_sale);
            holder.tvMai.setText("卖");
            holder.tvMai.setTextColor(Color.parseColor("#6ea64f"));
        }else if(entity.getType()!=null&&entity.getType().equals("置换车")){
            if (entity.isSee()){ holder.lineStatus.setBackgroundResource(R.color.c_484848);}
            else{ holder.lineStatus.setBackgroundResource(R.color.c_5b95a4);}
            holder.ivStatus.setImageResource(R.drawable.ic_niche_change);
            holder.tvMai.setText("换");
            holder.tvMai.setTextColor(Color.parseColor("#5b95a4"));
        }

        // Seen entries are always shown with the grey status line
        if (entity.isSee()){ holder.lineStatus.setBackgroundResource(R.color.c_484848);}

        // A new listener is set on each bind so the captured entity matches the current position.
        // Taps are dropped while no ClickListener is set.
        holder.itemView.setOnClickListener(new MyOnClickListener() {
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
        // A null list, as before any setData call, counts as zero rows, so RecyclerView never
        // binds against it.
        if (mDataList == null || mDataList.isEmpty()) {
            return 0;
        }
        return mDataList.size();
    }

    /**
     * ButterKnife.bind fills the annotated fields through NicheAdapter$ViewHolder_ViewBinding, so
     * they cannot be private.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        @BindView(R.id.tv_mai)
        TextView tvMai;

        @BindView(R.id.layoutContent2)
        LinearLayout layoutContent2;
        @BindView(R.id.layoutContent3)
        LinearLayout layoutContent3;
        @BindView(R.id.layoutContent)
        LinearLayout layoutContent;

        @BindView(R.id.item_ll)
        LinearLayout itemLl;

        @BindView(R.id.lineStatus)
        View lineStatus;
        @BindView(R.id.ivStatus)
        ImageView ivStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }

    }

        /**
         * Receives the entity of the tapped card.
         */
        public interface ClickListener {
            void onItemClick(RowsEntity entity);
        }

}
