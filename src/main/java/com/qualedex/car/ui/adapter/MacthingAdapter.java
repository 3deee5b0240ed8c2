/*
 * Shows a RecyclerView list of matching customers, with each row filled from a
 * SpreadCustomerListBean. Callers set or append data through setData, or empty it with clearData,
 * and each of these redraws every row. onBindViewHolder fills three label/value rows inside
 * layoutContent, layoutContent2 and layoutContent3. It also sets a type letter with its colour and
 * a score, and hooks the row click to the registered ClickListener. Binding and getItemCount share
 * the list field, and the listener is read only at click time, so it may be set before or after
 * data.
 */
package com.qualedex.car.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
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
import com.qualedex.car.entity.response.MatchingResponse;
import com.qualedex.car.tool.util.MyOnClickListener;

import java.util.List;

/**
 * 匹配 列表
 */
public class MacthingAdapter extends RecyclerView.Adapter<MacthingAdapter.ViewHolder> {

    /**
     * Held by reference: with isRefresh the caller's list becomes this field, so later appends and
     * clearData change that same list.
     */
    private List<MatchingResponse.SpreadCustomerListBean> mDataList;

    public void setClickListener(ClickListener item) {
        mClickListener = item;
    }

    private ClickListener mClickListener;

    /**
     * isRefresh true replaces the list and false appends to the current one, so a refresh must
     * come before any append; notifyDataSetChanged redraws every row in both cases.
     */
    public void setData(List<MatchingResponse.SpreadCustomerListBean> data, boolean isRefresh) {
        if (isRefresh) {
            mDataList = data;
        } else {
            mDataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Notifies only when something was removed; a null or already empty list is left untouched.
     */
    public void clearData() {
        if (mDataList != null && !mDataList.isEmpty()) {
            mDataList.clear();
            notifyDataSetChanged();
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_matching, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Each content row reuses the ids tvTitle, tvContent, tvTitle2 and tvContent2, so the
        // parent layout chosen for findViewById decides which row's view is set. These lookups run
        // again on every bind.
        final MatchingResponse.SpreadCustomerListBean item = mDataList.get(position);
        TextView tv_title = holder.layoutContent.findViewById(R.id.tvTitle);
        tv_title.setText(item.getName());
        String phone = item.getPhone();
        if (!TextUtils.isEmpty(phone)) {
            // Numbers of seven or more characters have indices 3 through 6 replaced: "13812345678"
            // becomes "138****5678", and the seven-character "1234567" becomes "123****". Numbers
            // of six or fewer characters are shown unmasked.
            if (phone.length() > 6) {
                // mask the 4th to 7th digits of the phone number
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < phone.length(); i++) {
                    char ch = phone.charAt(i);
                    if (i >= 3 && i <= 6) {
                        builder.append('*');
                    } else {
                        builder.append(ch);
                    }
                }
                TextView tvContent = holder.layoutContent.findViewById(R.id.tvContent);
                tvContent.setText(builder.toString());
            } else {
                TextView tvContent = holder.layoutContent.findViewById(R.id.tvContent);
                tvContent.setText(phone);
            }
        } else {
            // Here phone is null or empty, and it is passed to setText unchanged.
            TextView tvContent = holder.layoutContent.findViewById(R.id.tvContent);
            tvContent.setText(phone);
        }
        TextView line_title2 = holder.layoutContent.findViewById(R.id.tvTitle2);
        line_title2.setText("等级");
        TextView line_content2 = holder.layoutContent.findViewById(R.id.tvContent2);
        line_content2.setText(item.getGender());

        TextView tvTitle = holder.layoutContent2.findViewById(R.id.tvTitle);
        tvTitle.setText("预算");
        TextView tvContent = holder.layoutContent2.findViewById(R.id.tvContent);
        // A budget whose text is exactly "0.0" is shown as "-"; any other value keeps its toString
        // form, so 12.5 stays "12.5".
        String money = item.getMoney().toString();
        tvContent.setText("0.0".equals(money) ? "-" : item.getMoney().toString());

        TextView line_title2_2 = holder.layoutContent2.findViewById(R.id.tvTitle2);
        line_title2_2.setText("品牌");
        TextView line_content2_2 = holder.layoutContent2.findViewById(R.id.tvContent2);
        line_content2_2.setText(item.getBrand() != null ? item.getBrand() : "-");
        TextView tvTitle3 = holder.layoutContent3.findViewById(R.id.tvTitle);
        tvTitle3.setText("车龄");
        // Car age is shown through toString, or as "-" when it is missing.
        if (item.getAgeCar() != null) {
            TextView line_content3 = holder.layoutContent3.findViewById(R.id.tvContent);
            line_content3.setText(item.getAgeCar().toString());
        } else {
            TextView line_content3 = holder.layoutContent3.findViewById(R.id.tvContent);
            line_content3.setText("-");
        }

        TextView line_title3_2 = holder.layoutContent3.findViewById(R.id.tvTitle2);
        line_title3_2.setText("车型");
        TextView line_content3_2 = holder.layoutContent3.findViewById(R.id.tvContent2);
        line_content3_2.setText(item.getSeries() != null ? item.getSeries() : "-");



        // The type text picks the letter and its colour; only a buy also sets the lineStatus
        // background. A recycled row starts with neither.
        holder.lineStatus.setBackgroundResource(0);
        holder.tvMai.setText("");
        // Calling equals on the literal handles a null type, which then falls through every branch
        // and leaves the row as reset above.
        if ("买车".equals(item.getType())) {
            holder.lineStatus.setBackgroundResource(R.color.colorPrimary);
            holder.tvMai.setText("买");
            holder.tvMai.setTextColor(Color.parseColor("#d6b237"));
        } else if ("卖车".equals(item.getType())) {
            holder.tvMai.setText("卖");
            holder.tvMai.setTextColor(Color.parseColor("#6ea64f"));
        } else if ("换车".equals(item.getType())) {
            holder.tvMai.setText("换");
            holder.tvMai.setTextColor(Color.parseColor("#5b95a4"));
        }
        // The score text has ".0" removed before the unit is appended, so "85.0" becomes "85" and
        // "7.5" stays "7.5"; a null score shows 0 with the unit.
        holder.buyScore.setText(item.getBuyScore() == null ? "0分" : item.getBuyScore().replace(".0", "") + "分");

        // A new listener is attached on every bind, so a recycled row reports the bean it holds
        // now and not the one it showed before.
        holder.itemView.setOnClickListener(new MyOnClickListener() {
            @Override
            protected void onMyClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onItemClick(item);
                }
            }
        });


    }

    /**
     * Masks characters 3 to 6 of a number that has at least eleven characters: "13812345678" gives
     * "138****5678". Shorter strings come back unchanged, and null or empty gives "". The inline
     * mask in onBindViewHolder starts at seven characters instead.
     */
    public static String getStarMobile(String mobile) {
        if (!TextUtils.isEmpty(mobile)) {
            return mobile.length() >= 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length())
                    : mobile;
        }
        return "";
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView can lay out before setData is called.
        if (mDataList == null || mDataList.isEmpty()) {
            return 0;
        } else {
            return mDataList.size();
        }
    }

    /**
     * The annotated fields are filled by ButterKnife.bind through the matching _ViewBinding class,
     * which throws if an id is missing from the layout.
     */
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
        @BindView(R.id.tv_mai)
        TextView tvMai;
        @BindView(R.id.buyScore)
        TextView buyScore;
        /**
         * This field shadows RecyclerView.ViewHolder.itemView and holds the same root view.
         */
        View itemView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.itemView = view;
        }
    }

    /**
     * Receives the bean of the tapped row.
     */
    public interface ClickListener {
        void onItemClick(MatchingResponse.SpreadCustomerListBean bean);
    }

}
