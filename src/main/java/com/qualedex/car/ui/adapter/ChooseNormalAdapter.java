/*
 * Single-choice list of text labels. The selected label is drawn in the primary colour. The first
 * label is selected whenever new data is set. A click moves the selection, redraws the list and
 * passes the label to the listener.
 */
package com.qualedex.car.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.qualedex.car.R;

import java.util.ArrayList;

/**
 * 单选的文字标签，第一项默认选中
 */
public class ChooseNormalAdapter extends TextListAdapter<String> {
    /**
     * Index of the selected label. It is 0 at start and after each setData.
     */
    private int mSelectPosition;
    private ClickListener mListener;

    public interface ClickListener {
        void onChoose(String s);
    }

    public void setData(ArrayList<String> list) {
        mDataList = list;
        // Resets the selection so it never points past the end of the new list.
        mSelectPosition = 0;
        notifyDataSetChanged();
    }

    public void setListener(ClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final String item = mDataList.get(position);
        holder.textView.setText(item);
        holder.textView.setTextColor(ContextCompat.getColor(holder.textView.getContext(),
                position == mSelectPosition ? R.color.colorPrimary : R.color.c_484848));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectPosition = position;
                // A full redraw so both the old and the new selected rows change colour.
                notifyDataSetChanged();
                if (mListener != null) {
                    // The listener is optional. Without one, a click still changes the selection.
                    mListener.onChoose(item);
                }
            }
        });
    }
}
