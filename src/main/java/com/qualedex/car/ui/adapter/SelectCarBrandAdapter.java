/*
 * Fills an AdapterView with car brand rows, each showing a header letter, a logo loaded through
 * GlideLoaderUtil and a brand name. getView reuses recycled rows through a ViewHolder kept in the
 * view's tag and fills them from the list given to the constructor. It hides the letter header
 * whenever a row has the same header word as the row above, so only the first row of each run
 * shows it. Tapping a row hands its bean to the listener set by setOnCarBrandItemOnClickListener,
 * if one is set.
 */
package com.qualedex.car.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualedex.car.R;
import com.qualedex.car.entity.other.SelectCarBrandBean;
import com.qualedex.car.tool.imageloader.GlideLoaderUtil;
import com.qualedex.car.util.StringUtils;

import java.util.List;

public class SelectCarBrandAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied. The header grouping only works if rows with equal header
     * words sit next to each other.
     */
    private List<SelectCarBrandBean.ListBean> list;
    private Context mContext;
    private LayoutInflater inflater;
    private OnCarBrandItemOnClickListener onCarBrandItemOnClickListener;

    public interface OnCarBrandItemOnClickListener {
        void onCarBrandItemOnClick(SelectCarBrandBean.ListBean itemBean);
    }

    public void setOnCarBrandItemOnClickListener(OnCarBrandItemOnClickListener onCarBrandItemOnClickListener) {
        this.onCarBrandItemOnClickListener = onCarBrandItemOnClickListener;
    }

    public SelectCarBrandAdapter(Context context, List<SelectCarBrandBean.ListBean> list) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        // Throws if the constructor was given a null list.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position itself, not the bean at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle. A row is inflated, its views are
        // bound once into a ViewHolder, and the holder is stored in the tag so that later reuse
        // skips the id lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.select_car_brand_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final SelectCarBrandBean.ListBean itemBean = list.get(position);
        holder.wordTv.setText(itemBean.getHeaderWord());
        holder.brandNameTv.setText(itemBean.getBrandName());
        GlideLoaderUtil.loadNormalImage(mContext, StringUtils.getUrl(itemBean.getBrandUrl()), R.mipmap.login_logo, holder.carBrandIv);
        // Example: header words A, A, B show the header on row 0 because it is the first row, hide
        // it on row 1 because it matches row 0, and show it on row 2 because it differs from row
        // 1. Visibility is set on every bind because a recycled row keeps its previous state.
        if (position == 0) {
            holder.wordTv.setVisibility(View.VISIBLE);
        } else {
            String word = list.get(position - 1).getHeaderWord();
            if (itemBean.getHeaderWord().equals(word)) { //与上一项首字母相同时隐藏分组标题
                holder.wordTv.setVisibility(View.GONE);
            } else {
                holder.wordTv.setVisibility(View.VISIBLE);
            }
        }
        // A new listener is set on each bind, so a recycled row reports the bean it shows now.
        holder.brandItemLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCarBrandItemOnClickListener != null) {
                    onCarBrandItemOnClickListener.onCarBrandItemOnClick(itemBean);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.brand_item_ll)
        LinearLayout brandItemLl;
        @BindView(R.id.tv_word)
        TextView wordTv;
        @BindView(R.id.car_brand_iv)
        ImageView carBrandIv;
        @BindView(R.id.brand_name_tv)
        TextView brandNameTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
