/*
 * Lets the user change the login password by entering the old one, the new one and a repeat. The
 * confirm button is the only view wired to the click listener. Its handler checks the input
 * locally and only then hands both passwords to the presenter. The presenter reports back through
 * changePasswordSuccess, which closes the screen, or changePasswordFail, which shows the message.
 */
package com.qualedex.car.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.qualedex.car.R;
import com.qualedex.car.base.BaseResponse;
import com.qualedex.car.base.BaseTitleActivity;
import com.qualedex.car.contract.ChangePasswordContract;
import com.qualedex.car.presenter.ChangePasswordPresent;
import com.qualedex.car.tool.util.ToastUtil;
import com.qualedex.car.ui.widget.MyAppBar;

/**
 * 修改密码
 */
public class ChangePasswordActivity extends BaseTitleActivity<ChangePasswordPresent> implements ChangePasswordContract.ChangePasswordView {
    private EditText mEtOldPassword;
    private EditText mEtNewPassword;
    private EditText mEtRepeatPassword;

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ChangePasswordActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    public MyAppBar.TitleConfig getTitleViewConfig() {
        return buildDefaultConfig("修改密码");
    }

    @Override
    public void initData() {
        mEtOldPassword = findViewById(R.id.et_old_password);
        mEtNewPassword = findViewById(R.id.et_new_password);
        mEtRepeatPassword = findViewById(R.id.et_repeat_password);
        // Only the confirm button is registered, so onViewClick treats every click as a submit
        // without checking the id.
        findViewById(R.id.tv_confirm).setOnClickListener(mClickListener);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        // All three inputs are trimmed, so leading and trailing spaces are never part of a
        // password.
        String oldPassword = mEtOldPassword.getText().toString().trim();
        String newPassword = mEtNewPassword.getText().toString().trim();
        // Empty old or new password is checked first. For example, old "abc" with new "" stops
        // here, and the repeat field is not looked at.
        if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword)) {
            ToastUtil.showToast("请输入原密码和新密码");
        } else if (!newPassword.equals(mEtRepeatPassword.getText().toString().trim())) {
            ToastUtil.showToast("两次输入的新密码不一致");
        } else {
            // The presenter sends its second argument as newPassword and its first as oldPassword.
            mPresenter.changePassword(this, oldPassword, newPassword);
        }
    }

    @Override
    public void changePasswordSuccess(BaseResponse response) {
        ToastUtil.showToast("密码修改成功");
        // Closes the screen only on success. After a failure the fields keep their text so the
        // user can correct it.
        finish();
    }

    @Override
    public void changePasswordFail(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void refresh() {
    }

    @Override
    public void setPresenter() {
        mPresenter = new ChangePasswordPresent();
    }
}
