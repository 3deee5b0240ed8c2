/*
 * Shows a help page of five rows, each opening MyWebViewActivity when tapped. initData routes
 * every row's clicks through the shared mClickListener to onViewClick, which picks the row by view
 * id.
 */
package com.qualedex.car.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.qualedex.car.R;
import com.qualedex.car.base.BaseTitleActivity;
import com.qualedex.car.contract.HelpNoteContract;
import com.qualedex.car.presenter.HelpNotePresenter;
import com.qualedex.car.ui.widget.MyAppBar;

public class HelpNoteActivity extends BaseTitleActivity<HelpNotePresenter> implements HelpNoteContract {

    @BindView(R.id.ll_service_charge)
    LinearLayout llServiceCharge;
    @BindView(R.id.ll_flow)
    LinearLayout llFlow;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.ll_transfer)
    LinearLayout llTransfer;
    @BindView(R.id.ll_substitution)
    LinearLayout llSubstitution;

    /**
     * Plain start with no request code, so nothing is returned to the caller.
     */
    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, HelpNoteActivity.class));
    }

    @Override
    public void refresh() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_note;
    }

    @Override
    public void setPresenter() {
    }

    /**
     * Relies on the five row fields being bound already, since each one is dereferenced here.
     */
    @Override
    public void initData() {
        llServiceCharge.setOnClickListener(mClickListener);
        llFlow.setOnClickListener(mClickListener);
        llMoney.setOnClickListener(mClickListener);
        llTransfer.setOnClickListener(mClickListener);
        llSubstitution.setOnClickListener(mClickListener);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        // All five cases pass the same address to MyWebViewActivity, so every row opens the same
        // page; ids not matched fall through with no action.
        switch (v.getId()) {
            case R.id.ll_service_charge:
                MyWebViewActivity.startActivity(this, "http://www.baidu.com");
                break;
            case R.id.ll_flow:
                MyWebViewActivity.startActivity(this, "http://www.baidu.com");
                break;
            case R.id.ll_money:
                MyWebViewActivity.startActivity(this, "http://www.baidu.com");
                break;
            case R.id.ll_transfer:
                MyWebViewActivity.startActivity(this, "http://www.baidu.com");
                break;
            case R.id.ll_substitution:
                MyWebViewActivity.startActivity(this, "http://www.baidu.com");
                break;
        }
    }

    /**
     * Title text comes from the title_help_note string resource through the base default config.
     */
    @Override
    public MyAppBar.TitleConfig getTitleViewConfig() {
        return buildDefaultConfig(getString(R.string.title_help_note));
    }


}
