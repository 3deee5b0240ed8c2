/*
 * Bottom sheet built in code: builder() creates the dialog and its vertical item list and must be
 * called before any other method, addSheetItem appends rows numbered from 1, and show appends a
 * blue cancel row and displays the dialog. Every row dismisses the dialog when tapped.
 */
package com.qualedex.car.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 底部弹出的选项菜单，最后一项为“取消”
 */
public class CustomDialog {
    private final Context mContext;
    private Dialog mDialog;
    private LinearLayout mLlContent;

    public enum SheetItemColor {
        /**
         * Colors are hex strings, parsed when each row is created.
         */
        Blue("#037BFF"), Red("#FD4A2E");

        private final String color;

        SheetItemColor(String color) {
            this.color = color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    public CustomDialog(Context context) {
        mContext = context;
    }

    public CustomDialog builder() {
        mLlContent = new LinearLayout(mContext);
        mLlContent.setOrientation(LinearLayout.VERTICAL);
        mLlContent.setBackgroundColor(Color.WHITE);
        mDialog = new Dialog(mContext);
        // Removing the title must happen before setContentView, which the platform enforces by
        // throwing.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(mLlContent);
        Window window = mDialog.getWindow();
        // Bottom gravity with full width and wrapped height makes the window a sheet along the
        // bottom edge.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public CustomDialog setCancelable(boolean cancel) {
        mDialog.setCancelable(cancel);
        return this;
    }

    public CustomDialog setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * which counts the items from 1, in the order they are added.
     */
    public CustomDialog addSheetItem(String text, SheetItemColor color, final OnSheetItemClickListener listener) {
        // The number is fixed when the item is added: with two items already present, the third
        // gets which = 3.
        final int which = mLlContent.getChildCount() + 1;
        TextView item = newItem(text, color);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the listener runs, whatever the listener does.
                mDialog.dismiss();
                if (listener != null) {
                    listener.onClick(which);
                }
            }
        });
        mLlContent.addView(item);
        return this;
    }

    public void show() {
        // Added last, so cancel follows every item added before show.
        TextView cancel = newItem("取消", SheetItemColor.Blue);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mLlContent.addView(cancel);
        mDialog.show();
    }

    private TextView newItem(String text, SheetItemColor color) {
        TextView item = new TextView(mContext);
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        item.setTextSize(18);
        item.setTextColor(Color.parseColor(color.color));
        // 14dp padding on every side, converted to pixels with the screen density.
        int padding = (int) (14 * mContext.getResources().getDisplayMetrics().density);
        item.setPadding(padding, padding, padding, padding);
        return item;
    }
}
