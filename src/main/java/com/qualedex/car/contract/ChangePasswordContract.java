package com.qualedex.car.contract;

import android.content.Context;

import com.qualedex.car.base.BaseResponse;
import com.qualedex.car.base.BaseView;

/**
 * Password change contract; the result comes back as a plain BaseResponse.
 */
public interface ChangePasswordContract {
    interface ChangePasswordView extends BaseView{
        void changePasswordSuccess(BaseResponse response);
        void changePasswordFail(String msg);
    }
    interface ChangePasswordViz{
        /**
         * Only two passwords are passed: the old one and the new one.
         */
        void changePassword(Context context,String oldPassword,String newPassword);
    }
}
