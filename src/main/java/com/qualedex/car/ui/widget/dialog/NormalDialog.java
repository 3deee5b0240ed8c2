/*
 * Dialog declaring package-visible fields for title, input, content, cancel and confirm buttons
 * and a divider; its own code assigns none of them.
 */
package com.qualedex.car.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 通用提示框
 */
public class NormalDialog extends Dialog {
    TextView mTvTitle;
    EditText mEtInputMessage;
    TextView mTvContent;
    Button mBtnCancel;
    View mIvDividerVer;
    Button mBtnConfirm;

    public NormalDialog(Context context) {
        super(context);
    }
}
