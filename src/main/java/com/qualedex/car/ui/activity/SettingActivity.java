/*
 * Loads the user's push and matching settings through the presenter and shows them in four
 * switches and two score fields. Switch changes write 1 or 0 into the int fields, and each score
 * row opens a dialog whose returned text is parsed back into its field. Pressing back or the
 * title's back button sends every value in one save call instead of closing. The screen closes
 * once the save succeeds or when loading fails, while a failed save shows the message and stays
 * open. initData must run first, because both save paths read token.
 */
package com.qualedex.car.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.BindView;

import com.qualedex.car.R;
import com.qualedex.car.base.BaseResponse;
import com.qualedex.car.base.BaseTitleActivity;
import com.qualedex.car.contract.SettingContract;
import com.qualedex.car.entity.response.UserInfoResponse;
import com.qualedex.car.presenter.SettingPresenter;
import com.qualedex.car.tool.util.ToastUtil;
import com.qualedex.car.ui.widget.MyAppBar;
import com.qualedex.car.ui.widget.dialog.MyCarSettingDialog;
import com.qualedex.car.util.PreferencesUtils;

public class SettingActivity extends BaseTitleActivity<SettingPresenter> implements SettingContract.View, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.sw_xitong)
    Switch swXitong;
    @BindView(R.id.sw_shangji)
    Switch swShangji;
    @BindView(R.id.sw_pipei)
    Switch swPipei;
    @BindView(R.id.sw_goumai)
    Switch swGoumai;
    @BindView(R.id.ll_mycar)
    LinearLayout llMycar;
    @BindView(R.id.ll_business)
    LinearLayout llBusiness;
    @BindView(R.id.ll_change_password)
    LinearLayout llChangePassword;
    /**
     * Score thresholds shown as the number plus the suffix "分以上" and edited in the dialogs.
     */
    private int myCarMatchesFraction;
    private int businessOpportunityMatchMyVehicleSettings;
    /**
     * Push flags hold 1 for on and 0 for off, matching the switch states.
     */
    private int systemMessagePush;
    private int newBusinessPush;
    private int automatchPush;
    private int automaticBuyPush;
    /**
     * Read from preferences in initData and used by every presenter call.
     */
    Object token;

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, SettingActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.ll_mycar:
                MyCarSettingDialog myCarDialog = new MyCarSettingDialog(this, true, "我的车辆匹配商机");
                // The dialog shows the current number with the suffix and sets its bar to the same
                // number: 80 shows "80分以上".
                myCarDialog.setContent2(myCarMatchesFraction+"分以上");
                myCarDialog.setBar2(myCarMatchesFraction);
                myCarDialog.setListener(new MyCarSettingDialog.Listener() {
                    @Override
                    public void getDate(String content, String content2) {
                        // The dialog built with true fills its second field, so its value comes
                        // back in content2. The text must be digits plus the suffix, or parseInt
                        // throws NumberFormatException.
                        myCarMatchesFraction = Integer.parseInt(content2.replace("分以上", ""));
                    }
                });
                myCarDialog.show();
                break;
            case R.id.ll_business:
                MyCarSettingDialog dialog = new MyCarSettingDialog(this, false, "商机匹配我的车辆设置");
                // The business score goes into the first text field and bar, matching the content
                // value read back below.
                dialog.setContent(businessOpportunityMatchMyVehicleSettings+"分以上");
                dialog.setBar1(businessOpportunityMatchMyVehicleSettings);
                dialog.setListener(new MyCarSettingDialog.Listener() {
                    @Override
                    public void getDate(String content, String content2) {
                        // The dialog built with false returns its value in content.
                        businessOpportunityMatchMyVehicleSettings = Integer.parseInt(content.replace("分以上", ""));
                    }
                });
                dialog.show();
                break;
            case R.id.ll_change_password:
                // Opens the password screen without saving the settings first.
                ChangePasswordActivity.startActivity(this);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void setPresenter() {
        mPresenter = new SettingPresenter();
    }

    @Override
    public MyAppBar.TitleConfig getTitleViewConfig() {
        // The title's back button saves instead of closing, and the screen closes later in
        // settingSuccess.
        return buildDefaultConfig("系统设置").setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every value is sent as its decimal string, so a switched-on flag goes as "1".
                mPresenter.setting(SettingActivity.this, token.toString(), "A", myCarMatchesFraction+"", systemMessagePush+"", newBusinessPush+"", automatchPush+"", automaticBuyPush+"", businessOpportunityMatchMyVehicleSettings+"");
            }
        });
    }

    @Override
    public void initData() {
        llMycar.setOnClickListener(mClickListener);
        llBusiness.setOnClickListener(mClickListener);
        llChangePassword.setOnClickListener(mClickListener);
        swXitong.setOnCheckedChangeListener(this);
        swShangji.setOnCheckedChangeListener(this);
        swPipei.setOnCheckedChangeListener(this);
        swGoumai.setOnCheckedChangeListener(this);
        // With no saved token, the default "" is used.
        token = PreferencesUtils.get("token", "");
        // Loading is skipped if the stored value comes back null.
        if (token == null) return;
        mPresenter.getUsers(this, token.toString());
    }

    @Override
    public void getUsersSuccess(UserInfoResponse response) {
        // Fields are set before their switches, because setChecked calls onCheckedChanged, which
        // writes the same value back.
        myCarMatchesFraction = response.getUserInfo().getMyCarMatchesFraction();
        businessOpportunityMatchMyVehicleSettings = response.getUserInfo().getBusinessOpportunityMatchMyVehicleSettings();
        systemMessagePush = response.getUserInfo().getSystemMessagePush();
        // Only the value 1 checks a switch. Any other value leaves it unchecked, but the field
        // keeps that raw value until the switch is toggled.
        if (systemMessagePush == 1) {
            swXitong.setChecked(true);
        }
        newBusinessPush = response.getUserInfo().getNewBusinessPush();
        if (newBusinessPush == 1) {
            swShangji.setChecked(true);
        }
        automatchPush = response.getUserInfo().getAutomatchPush();
        if (automatchPush == 1) {
            swPipei.setChecked(true);
        }
        automaticBuyPush = response.getUserInfo().getAutomaticBuyPush();
        if (automaticBuyPush == 1) {
            swGoumai.setChecked(true);
        }
    }

    @Override
    public void getUsersFail(String message) {
        // Nothing was loaded, so leaving must not send the defaults over the saved settings.
        ToastUtil.showToast(message);
        finish();
    }

    @Override
    public void settingSuccess(BaseResponse response) {
        // Closing waits for this callback, so the saved values are on the server before the screen
        // goes.
        finish();
    }

    @Override
    public void settingFail(String message) {
        // The screen stays open, so pressing back again retries the save.
        ToastUtil.showToast(message);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key saves and does not close the screen directly.
        mPresenter.setting(SettingActivity.this, token.toString(), "A", myCarMatchesFraction+"", systemMessagePush+"", newBusinessPush+"", automatchPush+"", automaticBuyPush+"", businessOpportunityMatchMyVehicleSettings+"");
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each switch maps checked to 1 and unchecked to 0 in its own field.
        switch (buttonView.getId()) {
            case R.id.sw_xitong:
                if (isChecked) systemMessagePush = 1;
                else systemMessagePush = 0;
                break;
            case R.id.sw_shangji:
                if (isChecked) newBusinessPush = 1;
                else newBusinessPush = 0;
                break;
            case R.id.sw_pipei:
                if (isChecked) automatchPush = 1;
                else automatchPush = 0;
                break;
            case R.id.sw_goumai:
                if (isChecked) automaticBuyPush = 1;
                else automaticBuyPush = 0;
                break;
        }
    }
}
