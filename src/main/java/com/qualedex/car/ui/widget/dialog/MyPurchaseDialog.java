/*
 * A confirm-or-cancel dialog whose title and confirm text come from setters that onCreate reads
 * once, so they must be set before the dialog is first shown. An empty or null value keeps the
 * text from the layout. Confirm calls the required listener and then closes the dialog. Cancel
 * calls the optional cancel listener, if one is set, and then closes it.
 */
package com.qualedex.car.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.qualedex.car.R;

public class MyPurchaseDialog extends Dialog {
    private TextView tvTitle, tvSure, tvCancel;
    private Listener listener;
    private CancelListener mCancelListener;
    private String title, sureContent;

    public interface Listener {
        void getDate();
    }

    public interface CancelListener {
        void cancel();
    }

    /**
     * A String argument resolves to this overload rather than Dialog's setTitle(CharSequence), so
     * it only stores text for onCreate and does not set the window title.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setSureContent(String sureContent) {
        this.sureContent = sureContent;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public MyPurchaseDialog(Context context) {
        super(context);
    }

    public MyPurchaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected MyPurchaseDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_purchase);
        tvTitle = findViewById(R.id.tv_title);
        tvSure = findViewById(R.id.tv_sure);
        tvCancel = findViewById(R.id.tv_cancel);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(sureContent)) {
            tvSure.setText(sureContent);
        }
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike cancel, this has no null check, so setListener must be called before a
                // confirm tap.
                listener.getDate();
                dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCancelListener!=null)
                mCancelListener.cancel();
                dismiss();
            }
        });
    }

    public void setCancelListener(CancelListener mCancelListener) {
        this.mCancelListener = mCancelListener;
    }
}
