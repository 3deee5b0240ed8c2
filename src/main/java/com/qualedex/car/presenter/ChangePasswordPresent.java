package com.qualedex.car.presenter;

import android.content.Context;

import com.qualedex.car.base.BasePresenter;
import com.qualedex.car.base.BaseResponse;
import com.qualedex.car.contract.ChangePasswordContract;
import com.qualedex.car.manager.HttpManager;

public class ChangePasswordPresent extends BasePresenter<ChangePasswordContract.ChangePasswordView>
        implements ChangePasswordContract.ChangePasswordViz{



    @Override
    public void changePassword(Context context,String oldPassword, String newPassword) {
        // The API takes the new password first, the reverse of this method's parameters.
        addDisposable(HttpManager.normalRequest(context, mApiService.changePassword(newPassword,oldPassword), new HttpManager.HttpListener() {
            @Override
            public void success(BaseResponse response) {
                // Only code 200 counts as changed, as everywhere else in the app; otherwise the
                // server's message is shown.
                if(response.getCode()==200){//修改密码
                    mView.changePasswordSuccess(response);
                }else{
                    mView.changePasswordFail(response.getMsg());
                }

            }

            @Override
            public void fail(String errorMessage) {
                mView.changePasswordFail(errorMessage);
            }
        }));
    }
}
