/*
 * Presents three options and a switch. Tapping an option passes the code "0", "1" or "2" to the
 * listener, together with the switch state last recorded, and then closes the dialog. The switch
 * only stores its state in mXiajia and reports nothing by itself, so that value reaches the
 * listener only with an option tap. setListener must be called before any option is tapped,
 * because the click handlers call the listener without a null check.
 */
package com.qualedex.car.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.qualedex.car.R;

public class MatchingDialog extends Dialog {
    TextView tvDetail, tvEdit, tvLower;
    Switch xiajia;
    private Listener listener;
    /**
     * Starts false and changes only when the switch fires a change. If the layout starts the
     * switch checked, this value stays false until the user toggles it.
     */
    boolean mXiajia;

    public interface Listener {
        void getDate(String type, boolean xiajia);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public MatchingDialog(Context context) {
        super(context);
    }

    public MatchingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected MatchingDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_matching);
        tvDetail = findViewById(R.id.tvDetail);
        tvEdit = findViewById(R.id.tvEdit);
        tvLower = findViewById(R.id.tvLower);
        xiajia = findViewById(R.id.xiajia);
        tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.getDate("0", mXiajia);
                dismiss();
            }
        });
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.getDate("1", mXiajia);
                dismiss();
            }
        });
        tvLower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.getDate("2", mXiajia);
                dismiss();
            }
        });
        xiajia.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mXiajia = b;
            }
        });
    }
}
