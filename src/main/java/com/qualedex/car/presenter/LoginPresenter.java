/*
 * Sends the two login-screen requests, an SMS code request for a mobile number and a login with
 * that number and code, through HttpManager.normalRequest and mApiService. Each outcome goes back
 * to the LoginContract.LoginView held in mView, and each request's handle is passed to
 * addDisposable from BasePresenter.
 */
package com.qualedex.car.presenter;

import android.content.Context;

import com.qualedex.car.base.BasePresenter;
import com.qualedex.car.base.BaseResponse;
import com.qualedex.car.contract.LoginContract;
import com.qualedex.car.entity.response.LoginUserResponse;
import com.qualedex.car.manager.HttpManager;

public class LoginPresenter extends BasePresenter<LoginContract.LoginView> implements LoginContract.LoginBiz {

    @Override
    public void sendSms(Context context, String mobile) {
        addDisposable(HttpManager.normalRequest(context, mApiService.sendSms(mobile), new HttpManager.HttpListener() {
            @Override
            public void success(BaseResponse response) {
                mView.getCodeSuccess(response);
            }

            @Override
            public void fail(String info) {
                mView.getCodeFail(info);
            }
        }));
    }

    @Override
    public void login(Context context, String mobile, String code, String loginType) {
        addDisposable(HttpManager.normalRequest(context, mApiService.login(mobile, code, loginType), new HttpManager.HttpListener() {
            @Override
            public void success(BaseResponse response) {
                // Only code 200 counts as a login. Any other code in a response that reached
                // success goes to loginFail with the server's message, so the view sees one
                // failure path for both cases; the cast assumes the object is a LoginUserResponse
                // at runtime.
                if (response.getCode()==200){
                    mView.loginSuccess((LoginUserResponse)response);
                }else {
                    mView.loginFail(response.getMsg());
                }

            }

            @Override
            public void fail(String info) {
                mView.loginFail(info);
            }
        }));
    }
}
