/*
 * Screen shown after a completed top-up. It reads the saved token, asks MinePresenter for the
 * user's info, and shows the returned amount in tvMoney. Tapping tvTomain opens MainActivity and
 * closes this screen. initData depends on mPresenter, so setPresenter must have run before it. The
 * presenter reports back through getUsersSuccess or getUsersFail.
 */
package com.qualedex.car.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qualedex.car.R;
import com.qualedex.car.base.BaseTitleActivity;
import com.qualedex.car.contract.MineContract;
import com.qualedex.car.entity.response.UserInfoResponse;
import com.qualedex.car.presenter.MinePresenter;
import com.qualedex.car.ui.widget.MyAppBar;
import com.qualedex.car.util.PreferencesUtils;

public class PaySuccessActivity extends BaseTitleActivity<MinePresenter> implements MineContract.MineView{
    @BindView(R.id.tv_tomain)
    TextView tvTomain;
    @BindView(R.id.tvMoney)
    TextView tvMoney;

    /**
     * Plain launch with no extras, because the screen fetches everything it shows by itself.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, PaySuccessActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public MyAppBar.TitleConfig getTitleViewConfig() {
        return buildDefaultConfig("充值成功");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paysuccess;
    }

    @Override
    public void setPresenter() {
        mPresenter = new MinePresenter();
    }

    @Override
    public void refresh() {

    }

    @Override
    public void initData() {
        // The null check only guards against get returning null. Any non-null value, including an
        // empty string, is sent to the presenter as it is.
        Object token = PreferencesUtils.get("token", "");
        if (token != null) {
            mPresenter.getUsers(this, token.toString());
        }
        tvTomain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to MainActivity and finishes this screen, so Back does not land on the
                // success page again.
                Intent intent = new Intent(PaySuccessActivity.this,MainActivity.class);
                startActivity(intent);
                PaySuccessActivity.this.finish();
            }
        });
    }

    @Override
    public void getUsersSuccess(UserInfoResponse response) {
        // Shows the amount from the returned user info. A failed request leaves tvMoney unchanged
        // because getUsersFail does nothing.
        tvMoney.setText(response.getUserInfo().getAmount());
    }

    @Override
    public void getUsersFail(String msg) {

    }
}
