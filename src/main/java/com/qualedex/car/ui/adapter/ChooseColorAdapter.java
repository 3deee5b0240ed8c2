/*
 * Single-choice colour list where each row shows a colour swatch above its name. The selected
 * row's text uses the primary colour. The first colour is selected whenever new data is set. A
 * click moves the selection, redraws the list and reports the chosen colour's name. Row width is
 * the parent's width divided by the grid's span count.
 */
package com.qualedex.car.ui.adapter;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.qualedex.car.R;
import com.qualedex.car.entity.other.ColorBean;

import java.util.ArrayList;

/**
 * 单选的颜色，每项是色块加名称，第一项默认选中
 */
public class ChooseColorAdapter extends TextListAdapter<ColorBean> {
    /**
     * Index of the selected row. It is 0 at start and again after each setData.
     */
    private int mSelectPosition;
    /**
     * Defaults to 1, so each row takes the parent's full width until setSpanCount is called.
     */
    private int mSpanCount = 1;
    private ClickListener mListener;

    public interface ClickListener {
        void onChoose(String s);
    }

    /**
     * Each colour takes one span of the grid.
     */
    public void setSpanCount(GridLayoutManager gridLayoutManager) {
        // Must be called before rows are created, since onCreateViewHolder reads the span count
        // only then.
        mSpanCount = gridLayoutManager.getSpanCount();
    }

    public void setData(ArrayList<ColorBean> list) {
        mDataList = list;
        mSelectPosition = 0;
        notifyDataSetChanged();
    }

    public void setListener(ClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // For example, a 1080-pixel-wide parent with 4 spans gives each row 270 pixels.
        holder.itemView.getLayoutParams().width = parent.getWidth() / mSpanCount;
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final ColorBean item = mDataList.get(position);
        // 16dp swatch size in pixels. At density 3.0 this is 48.
        int size = (int) (16 * holder.textView.getResources().getDisplayMetrics().density);
        // item.color is a colour resource id, resolved here to the actual colour value.
        Drawable swatch = new ColorDrawable(ContextCompat.getColor(holder.textView.getContext(), item.color));
        // Bounds are needed because setCompoundDrawables uses them as given, and a ColorDrawable
        // has no intrinsic size.
        swatch.setBounds(0, 0, size, size);
        holder.textView.setCompoundDrawables(null, swatch, null, null);
        holder.textView.setText(item.name);
        // Selected row in the primary colour, every other row in the plain text colour.
        holder.textView.setTextColor(ContextCompat.getColor(holder.textView.getContext(),
                position == mSelectPosition ? R.color.colorPrimary : R.color.c_484848));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectPosition = position;
                // A full redraw recolours both the previously selected row and the newly selected
                // one.
                notifyDataSetChanged();
                if (mListener != null) {
                    // Reports the colour's name, not its colour value.
                    mListener.onChoose(item.name);
                }
            }
        });
    }
}
