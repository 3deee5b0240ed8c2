/*
 * Builds a full-width dialog anchored to the bottom of the screen. It lists up to three payment
 * rows and reports which one was tapped. Callers chain the setters, each of which returns the same
 * dialog, and then call show(). show() rebuilds the rows from the current flags and settings, so
 * changes made between shows apply next time. A tap closes the dialog and passes the row's fixed
 * index to the listener.
 */
package com.qualedex.car.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qualedex.car.R;

/**
 * 选择支付方式：0 微信，1 支付宝，2 余额
 */
public class PayDialog {
    private final Context mContext;
    private final Dialog mDialog;
    private final LinearLayout mLlContent;
    /**
     * These flags are read only in show(). Each defaults to false, so with none set the dialog
     * opens with no rows.
     */
    private boolean mWXPay;
    private boolean mAliPay;
    private boolean mBalance;
    /**
     * Defaults that addItem uses when setData is never called.
     */
    private int mTextSize = 16;
    private int mPadding = 14;
    private OnPayClickListener mListener;

    public interface OnPayClickListener {
        void onPayClick(int index);
    }

    public PayDialog(Context context) {
        mContext = context;
        mLlContent = new LinearLayout(context);
        mLlContent.setOrientation(LinearLayout.VERTICAL);
        mLlContent.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(mLlContent);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The text size (sp) and the padding (dp) of each row.
     */
    public PayDialog setData(int textSize, int padding) {
        mTextSize = textSize;
        mPadding = padding;
        return this;
    }

    public PayDialog haveWXPay(boolean have) {
        mWXPay = have;
        return this;
    }

    public PayDialog haveAliPay(boolean have) {
        mAliPay = have;
        return this;
    }

    public PayDialog haveBalance(boolean have) {
        mBalance = have;
        return this;
    }

    public PayDialog setListener(OnPayClickListener listener) {
        mListener = listener;
        return this;
    }

    public void show() {
        // Clears the rows from an earlier show, so repeated calls don't stack duplicate rows.
        mLlContent.removeAllViews();
        if (mWXPay) {
            // Each row has a fixed index, not its display position: if only the last row is shown,
            // tapping it still reports 2.
            addItem("微信支付", 0);
        }
        if (mAliPay) {
            addItem("支付宝支付", 1);
        }
        if (mBalance) {
            addItem("余额支付", 2);
        }
        mDialog.show();
    }

    private void addItem(String text, final int index) {
        TextView item = new TextView(mContext);
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        item.setTextSize(mTextSize);
        // Scales mPadding by the screen density and halves it, so 14 at density 3.0 gives 21 px on
        // each side.
        int padding = (int) (mPadding * mContext.getResources().getDisplayMetrics().density / 2);
        item.setPadding(padding, padding, padding, padding);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs. With no listener set, a tap
                // only closes the dialog.
                mDialog.dismiss();
                if (mListener != null) {
                    mListener.onPayClick(index);
                }
            }
        });
        mLlContent.addView(item);
    }
}
