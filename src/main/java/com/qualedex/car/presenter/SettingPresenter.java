/*
 * Runs two calls for the settings screen: getUsers parses the raw data text into UserInfoResponse
 * with Gson, and setting sends eight settings and passes the whole reply on. Both show a loading
 * dialog and add their Disposable so detachView cancels them.
 */
package com.qualedex.car.presenter;

import android.content.Context;

import com.qualedex.car.base.BasePresenter;
import com.qualedex.car.base.BaseResponse;
import com.qualedex.car.base.BaseResponseEntity;
import com.qualedex.car.contract.SettingContract;
import com.qualedex.car.entity.response.UserInfoResponse;
import com.qualedex.car.manager.HttpManager;
import com.google.gson.Gson;

/**
 * @功能  SettingContract逻辑处理
 */
public class SettingPresenter extends BasePresenter<SettingContract.View> implements SettingContract.Biz {

    @Override
    public void getUsers(Context context, String token) {
        addDisposable(HttpManager.normalRequestString(context, mApiService.getUserInfoDetail(token), new HttpManager.HttpListenerCallBack() {
            @Override
            public void success(BaseResponseEntity response) {
                mView.getUsersSuccess(new Gson().fromJson(response.getData(), UserInfoResponse.class));
            }

            @Override
            public void fail(String info) {
                mView.getUsersFail(info);
            }
        }));
    }

    @Override
    public void setting(Context context, String token, String myCarMatchesGrade, String myCarMatchesFraction, String systemMessagePush,
                        String newBusinessPush, String automatchPush, String automaticBuyPush, String businessOpportunityMatchMyVehicleSettings) {
        // Every value is sent as a String, including the switches UserInfo holds as ints, so the
        // caller converts them, for example 1 to "1".
        addDisposable(HttpManager.normalRequest(context, mApiService.setting(token, myCarMatchesGrade, myCarMatchesFraction, systemMessagePush,
                newBusinessPush, automatchPush, automaticBuyPush, businessOpportunityMatchMyVehicleSettings), new HttpManager.HttpListener() {
            @Override
            public void success(BaseResponse response) {
                // Reached only for code 200; any other code arrives at settingFail as the reply's
                // msg.
                mView.settingSuccess(response);
            }

            @Override
            public void fail(String info) {
                mView.settingFail(info);
            }
        }));
    }
}
