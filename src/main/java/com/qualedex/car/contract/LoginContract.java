/*
 * Covers login: sendSms requests a code for a phone number, answered by getCodeSuccess or
 * getCodeFail, and login sends the credentials, answered by loginSuccess with a LoginUserResponse
 * or by loginFail.
 */
package com.qualedex.car.contract;

import android.content.Context;

import com.qualedex.car.base.BaseResponse;
import com.qualedex.car.base.BaseView;
import com.qualedex.car.entity.response.LoginUserResponse;

public interface LoginContract {
    interface LoginView extends BaseView{
        void getCodeSuccess(BaseResponse response);
        void getCodeFail(String msg);
        void loginSuccess(LoginUserResponse response);
        void loginFail(String msg);
    }
    interface LoginBiz{
        void sendSms(Context context,String phone);
        /**
         * mobile, code (or password) and loginType are all passed as strings.
         */
        void login(Context context,String mobile,String code,String loginType);
    }
}
