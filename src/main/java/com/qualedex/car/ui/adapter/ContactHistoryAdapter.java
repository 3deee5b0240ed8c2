/*
 * Lists call-history rows in a RecyclerView. setData either refreshes the list or appends a page
 * to it, onBindViewHolder formats each RowsBean into labelled text, and a row tap hands the whole
 * bean to the registered ClickListener. clearData empties the list without dropping it.
 */
package com.qualedex.car.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualedex.car.R;
import com.qualedex.car.entity.response.ContactHistoryResponse;
import com.qualedex.car.tool.util.MyOnClickListener;

import java.util.ArrayList;
import java.util.List;

public class ContactHistoryAdapter extends RecyclerView.Adapter<ContactHistoryAdapter.ViewHolder> {
    private List<ContactHistoryResponse.RowsBean> mDataList;
    private ClickListener mClickListener;

    public void setClickListener(ClickListener clickListener){
        this.mClickListener = clickListener;
    }

    /**
     * Does nothing, including no notify, when the list is null or already empty.
     */
    public void clearData(){
        if(mDataList!=null && !mDataList.isEmpty()){
            mDataList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_history, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ContactHistoryResponse.RowsBean entity = mDataList.get(position);
        // Only a callType of 0 shows the callee id; every other type shows a fixed placeholder
        // instead.
        if (entity.getCallType() == 0) {
            holder.tvText.setText("客户编号：" + entity.getCalleeId());
        } else {
            holder.tvText.setText("客户编号：" + "不明");
        }
        holder.tvXNum.setText("中间号：" + entity.getRelationNum());
        holder.tvBindTime.setText("绑定时间：" + (entity.getBindTime() == null ? "-" : entity.getBindTime()));
        holder.tvBeginTime.setText("通话时间：" + (entity.getBeginTime() == null ? "-" : entity.getBeginTime()));
        // A callStatus of 1 hides the code line; any other value shows the raw status number.
        if (entity.getCallStatus() == 1){
            holder.tvStatus.setText("通话成功");
            holder.tvStatusCode.setVisibility(View.GONE);
        }else {
            holder.tvStatus.setText("通话失败");
            holder.tvStatusCode.setVisibility(View.VISIBLE);
            holder.tvStatusCode.setText("通话状态：" + entity.getCallStatus());
        }
        // onMyClick is the method MyOnClickListener calls on a tap; without a registered listener
        // the tap does nothing.
        holder.itemView.setOnClickListener(new MyOnClickListener(){

            @Override
            protected void onMyClick(View v) {
                if(mClickListener!=null){
                    mClickListener.onItemClick(entity);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if(mDataList != null && !mDataList.isEmpty()){
            return mDataList.size();
        }
        return 0;
    }

    /**
     * A refresh creates or empties the list before adding; append mode expects the list to exist
     * already, so the first call should pass isRefresh true.
     */
    public void setData(List<ContactHistoryResponse.RowsBean> list, boolean isRefresh) {
        if(isRefresh){
            if(mDataList==null){
                mDataList = new ArrayList<>();
            }else{
                mDataList.clear();
            }
        }
        this.mDataList.addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_text)
        TextView tvText;
        @BindView(R.id.tv_relation_num)
        TextView tvXNum;
        @BindView(R.id.tv_begin_time)
        TextView tvBeginTime;
        @BindView(R.id.tv_bind_time)
        TextView tvBindTime;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_status_code)
        TextView tvStatusCode;
        /**
         * This field hides the inherited itemView, and the constructor sets it to the same view
         * passed to super.
         */
        View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }

    public interface ClickListener {
        void onItemClick(ContactHistoryResponse.RowsBean data);
    }
}
