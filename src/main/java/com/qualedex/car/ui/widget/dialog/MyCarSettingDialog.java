/*
 * Shows one or two ChooseProgressBarView pickers and hands their content strings to a listener
 * when confirmed. Callers set the titles and bar values through the setters before the dialog is
 * first shown, because onCreate reads them only once. The isVisitible flag decides the layout.
 * With the flag off, only progressbar shows, set up with the score labels. With it on, progressbar
 * is reconfigured with grade labels but stays hidden, and progressbar2 shows the score labels. The
 * confirm tap reports both bars' contents, including a hidden one.
 */
package com.qualedex.car.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.qualedex.car.R;
import com.qualedex.car.ui.widget.ChooseProgressBarView;

public class MyCarSettingDialog extends Dialog {
    private ChooseProgressBarView progressbar, progressbar2;
    private TextView tvSure, tvDialogTitle;
    private Listener listener;
    private String content;
    private String content2;
    private float bar1;
    private float bar2;
    private String title = "商机匹配我的车辆设置";
    private boolean isVisitible;

    public interface Listener {
        void getDate(String content, String content2);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setBar1(float bar1) {
        this.bar1 = bar1;
    }

    public void setBar2(float bar2) {
        this.bar2 = bar2;
    }

    public void setContent2(String content2) {
        this.content2 = content2;
    }

    public MyCarSettingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected MyCarSettingDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Only this constructor sets isVisitible and the title. The other two leave isVisitible false
     * and keep the default title.
     */
    public MyCarSettingDialog(Context context, boolean isVisitible, String title) {
        super(context);
        this.isVisitible = isVisitible;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_mycar);
        progressbar = findViewById(R.id.progressbar);
        progressbar2 = findViewById(R.id.progressbar2);
        tvSure = findViewById(R.id.tv_sure);
        tvDialogTitle = findViewById(R.id.tvDialogTitle);
        tvDialogTitle.setText(title);
        progressbar.setStyle(false, 20);
        progressbar.setStartEnd(true);
        // After the prompt come 21 labels, from 0 to 100 in steps of 5, which make 20 intervals
        // and match the 20 passed to setStyle above. The grade set below has 5 labels and is
        // paired with 4.
        progressbar.setData("匹配分数：", "0分", "5分", "10分", "15分", "20分", "25分", "30分", "35分", "40分", "45分", "50分", "55分", "60分", "65分", "70分", "75分", "80分", "85分", "90分", "95分", "100分");
        progressbar.setEnd("以上");
        progressbar.setVisibility(View.GONE);
        progressbar2.setVisibility(View.GONE);
        if (isVisitible) {
            progressbar.setStartEnd(false);
            progressbar.setStyle(false, 4);
            progressbar.setData("客户等级：", "A级", "B级", "C级", "D级", "E级");
            progressbar.setEnd("以上");
            progressbar.setVisibility(View.GONE);
            progressbar2.setVisibility(View.VISIBLE);
            progressbar2.setStartEnd(true);
            progressbar2.setStyle(false, 20);
            progressbar2.setData("匹配分数：", "0分", "5分", "10分", "15分", "20分", "25分", "30分", "35分", "40分", "45分", "50分", "55分", "60分", "65分", "70分", "75分", "80分", "85分", "90分", "95分", "100分");
            progressbar2.setEnd("以上");
        } else {
            progressbar.setVisibility(View.VISIBLE);
        }
        // A null title leaves the bar's own default text. The bar values are applied without any
        // check, so a bar whose setter was never called gets 0.
        if (content != null) {
            progressbar.setTitle(content);
        }
        if (content2 != null) {
            progressbar2.setTitle(content2);
        }
        progressbar.setBar(bar1);
        progressbar2.setBar(bar2);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setListener must be called before confirm, because the listener is used here
                // without a null check.
                listener.getDate(progressbar.getContent(), progressbar2.getContent());
                dismiss();
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
