package com.qualedex.car.presenter;

import android.content.Context;

import com.qualedex.car.base.BasePresenter;
import com.qualedex.car.base.BaseResponse;
import com.qualedex.car.contract.RegisterContract;
import com.qualedex.car.manager.HttpManager;

public class RegisterPresenter extends BasePresenter<RegisterContract.RegisterView> implements RegisterContract.RegisterBiz {

    @Override
    public void register(Context context, String nickName, String idNO, String password, String userAfterType, String userType, String avatar, String realName, String userAddress, String ownerRealName, String mobile, String code) {

        // Twelve String arguments are forwarded by position. The order must match
        // mApiService.register exactly, because a swap still compiles.
        addDisposable(HttpManager.normalRequest(context, mApiService.register(nickName, idNO, password, userAfterType, userType, avatar, realName, userAddress, ownerRealName, mobile, code), new HttpManager.HttpListener() {
            @Override
            public void success(BaseResponse response) {
                mView.registerSuccess(response);
            }

            @Override
            public void fail(String info) {
                mView.registerFail(info);
            }
        }));
    }

}
