/*
 * Fetches the signed-in user's details with the caller's token through
 * HttpManager.normalRequestString. The reply's data payload is parsed into a UserInfoResponse with
 * Gson and passed to MineContract.MineView, or the failure text is passed instead.
 */
package com.qualedex.car.presenter;

import android.content.Context;

import com.qualedex.car.base.BasePresenter;
import com.qualedex.car.base.BaseResponseEntity;
import com.qualedex.car.contract.MineContract;
import com.qualedex.car.entity.response.UserInfoResponse;
import com.qualedex.car.manager.HttpManager;
import com.google.gson.Gson;

public class MinePresenter extends BasePresenter<MineContract.MineView> implements MineContract.MineBiz {

    @Override
    public void getUsers(Context context,String token) {
        addDisposable(HttpManager.normalRequestString(context, mApiService.getUserInfoDetail(token), new HttpManager.HttpListenerCallBack() {
            @Override
            public void success(BaseResponseEntity response) {
                // Here the listener gets a BaseResponseEntity whose data is parsed locally rather
                // than cast, unlike the BaseResponse calls.
                UserInfoResponse userInfo = new Gson().fromJson(response.getData(), UserInfoResponse.class);
                mView.getUsersSuccess(userInfo);

            }

            @Override
            public void fail(String info) {
                mView.getUsersFail(info);
            }
        }));
    }
}
