package com.qualedex.car.contract;

import android.content.Context;

import com.qualedex.car.base.BaseResponse;
import com.qualedex.car.base.BaseView;
import com.qualedex.car.entity.response.UserInfoResponse;

public interface SettingContract {
    interface View extends BaseView {
        void getUsersSuccess(UserInfoResponse response);

        void getUsersFail(String msg);

        /**
         * settingSuccess receives only a BaseResponse, so the view must reload users to see the
         * new values.
         */
        void settingSuccess(BaseResponse response);

        void settingFail(String msg);
    }

    interface Biz {
        void getUsers(Context context, String token);

        /**
         * The token and the seven settings are strings in a fixed order. Swapping two arguments still
         * compiles and sends the values to the wrong fields.
         */
        void setting(Context context, String token, String myCarMatchesGrade,
                     String myCarMatchesFraction, String systemMessagePush, String newBusinessPush,
                     String automatchPush, String automaticBuyPush, String businessOpportunityMatchMyVehicleSettings);
    }
}
