/*
 * Supplies an AdapterView with car brand rows that show only a logo and a brand name, with no
 * letter headers. getView inflates a row layout only when there is no recycled view and keeps its
 * ViewHolder in the view's tag. It fills the row from the list given to the constructor and loads
 * the logo through GlideLoaderUtil. Tapping a row passes its bean to the listener registered with
 * setOnHostCarBrandItemOnClickListener, if one is set.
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

public class SelectHostCarBrandAdapter extends BaseAdapter {
    /**
     * Stored by reference from the constructor. It may be null, in which case getCount reports
     * zero rows.
     */
    private List<SelectCarBrandBean.ListBean> hostList;
    private Context mContext;
    private LayoutInflater inflater;

    private OnHostCarBrandItemOnClickListener onHostCarBrandItemOnClickListener;

    public interface OnHostCarBrandItemOnClickListener {
        void onHostCarBrandItemOnClick(SelectCarBrandBean.ListBean itemBean);
    }

    public void setOnHostCarBrandItemOnClickListener(OnHostCarBrandItemOnClickListener onHostCarBrandItemOnClickListener) {
        this.onHostCarBrandItemOnClickListener = onHostCarBrandItemOnClickListener;
    }

    public SelectHostCarBrandAdapter(Context context, List<SelectCarBrandBean.ListBean> list) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        this.hostList = list;
    }

    @Override
    public int getCount() {
        return hostList != null ? hostList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the bean itself; position must be below getCount.
        return hostList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // With no view to recycle, a row is inflated once and its looked-up views are cached in a
        // ViewHolder stored in the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_host_car_brand_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final SelectCarBrandBean.ListBean itemBean = hostList.get(position);
        holder.hostCarBrandNameTv.setText(itemBean.getBrandName());
        GlideLoaderUtil.loadNormalImage(mContext, StringUtils.getUrl(itemBean.getBrandUrl()), R.mipmap.login_logo, holder.hostCarBrandIv);
        // Reset on every bind so that a recycled row reports the bean it now shows, not an earlier
        // one.
        holder.hostCarBrandItemLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHostCarBrandItemOnClickListener != null) {
                    onHostCarBrandItemOnClickListener.onHostCarBrandItemOnClick(itemBean);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.host_car_brand_item_ll)
        LinearLayout hostCarBrandItemLl;
        @BindView(R.id.host_car_brand_iv)
        ImageView hostCarBrandIv;
        @BindView(R.id.host_car_brand_name_tv)
        TextView hostCarBrandNameTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
