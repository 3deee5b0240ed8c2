/*
 * Loads user info by token: getUsers answers the view with a UserInfoResponse through
 * getUsersSuccess, or with a message through getUsersFail.
 */
package com.qualedex.car.contract;

import android.content.Context;

import com.qualedex.car.base.BaseView;
import com.qualedex.car.entity.response.UserInfoResponse;

public interface MineContract {
    interface MineView extends BaseView{
        void getUsersSuccess(UserInfoResponse response);
        void getUsersFail(String msg);
    }
    interface MineBiz{
        /**
         * The user's token is passed as a string.
         */
        void getUsers(Context context,String token);
    }
}
