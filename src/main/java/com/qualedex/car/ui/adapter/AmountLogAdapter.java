/*
 * Displays a paged log of account amount changes in a RecyclerView. Each row is one RowsBean, with
 * a description chosen from the entry's numeric type, its value and its time. setData either
 * replaces the list on a refresh or appends the next page, and clearData empties it. A click on a
 * row hands that row's entity to the ClickListener, if one is set.
 */
package com.qualedex.car.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualedex.car.R;
import com.qualedex.car.entity.response.AmountLogRespone;
import com.qualedex.car.tool.util.MyOnClickListener;

import java.util.ArrayList;
import java.util.List;

public class AmountLogAdapter extends RecyclerView.Adapter<AmountLogAdapter.ViewHolder> {

    /**
     * Created by the first setData call with isRefresh true. After that, the same list object is
     * cleared and refilled.
     */
    private List<AmountLogRespone.DataBean.ListBean.RowsBean> mDataList;

    private ClickListener mClickListener;
    public interface ClickListener {
        void onItemClick(AmountLogRespone.DataBean.ListBean.RowsBean entity);
    }

    public void setClickListener(ClickListener clickListener) {
        mClickListener = clickListener;
    }

    public void clearData() {
        // Returns early without a redraw when there is nothing to remove. The list object itself
        // is kept for later appends.
        if (mDataList == null || mDataList.isEmpty()) {
            return;
        }
        mDataList.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_amount_log, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AmountLogRespone.DataBean.ListBean.RowsBean entity = mDataList.get(position);
        // Only type 0 gets a leading plus sign; other types show the value as-is, so any sign
        // comes from the value itself. For example, a value of 50 shows +50 for type 0 and 50 for
        // type 1.
        if (entity.getType() == 0) {
            holder.tvText.setText("充值");
            holder.tvMoney.setText("+" + entity.getValue());
        } else if (entity.getType() == 1) {
            holder.tvText.setText("购买");
            holder.tvMoney.setText(String.valueOf(entity.getValue()));
        } else if (entity.getType() == 2) {
            holder.tvText.setText("委托推广");
            holder.tvMoney.setText(String.valueOf(entity.getValue()));
        } else if (entity.getType() == 3) {
            holder.tvText.setText("匹配商机");
            holder.tvMoney.setText(String.valueOf(entity.getValue()));
        } else if (entity.getType() == 4) {
            holder.tvText.setText("分配");
            holder.tvMoney.setText(String.valueOf(entity.getValue()));
        } else if (entity.getType() == 5) {
            holder.tvText.setText("减除");
            holder.tvMoney.setText(String.valueOf(entity.getValue()));
        } else if (entity.getType() == 6) {
            holder.tvText.setText("申请电话");
            holder.tvMoney.setText(String.valueOf(entity.getValue()));
        } else if (entity.getType() == 7) {
            holder.tvText.setText("系统推广");
            holder.tvMoney.setText(String.valueOf(entity.getValue()));
        } else if (entity.getType() == 8) {
            holder.tvText.setText("被客户呼叫");
            holder.tvMoney.setText(String.valueOf(entity.getValue()));
        } else if (entity.getType() == 9) {
            holder.tvText.setText("推广退回");
            holder.tvMoney.setText(String.valueOf(entity.getValue()));
        }

        holder.tvTime.setText(entity.getAddTime());


        // Every bind attaches a new listener, replacing the one from the holder's previous row,
        // and that listener captures this row's entity. mClickListener is read at click time, so
        // setting it after binding still takes effect.
        holder.itemView.setOnClickListener(new MyOnClickListener() {
            @Override
            protected void onMyClick(View v) {
                if (null != mClickListener) {
                    mClickListener.onItemClick(entity);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList != null && !mDataList.isEmpty() ? mDataList.size() : 0;
    }

    public void setData(List<AmountLogRespone.DataBean.ListBean.RowsBean> list, boolean isRefresh) {
        // With isRefresh true, the new page replaces the old rows; with false, list is appended to
        // the rows already shown. Either way every row is redrawn.
        if (isRefresh) {
            if (mDataList == null) {
                mDataList = new ArrayList<>();
            } else {
                mDataList.clear();
            }
        }
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_text)
        TextView tvText;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_money)
        TextView tvMoney;

        /**
         * Set from the constructor argument, so it holds the same view as the inherited itemView.
         */
        View itemView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }
}
