package com.qualedex.car.contract;

import android.content.Context;

import com.qualedex.car.base.BaseResponse;
import com.qualedex.car.base.BaseView;
import com.qualedex.car.entity.response.CarDetailResponse;
import com.qualedex.car.entity.response.UserInfoResponse;

public interface CarDetailContract {
    interface View extends BaseView{
        void getCarDetailSuccess(CarDetailResponse response);
        void getCarDetailFail(String msg);
        void extensionSuccess(BaseResponse response);
        void extensionFail(String msg);
        /**
         * User info is a separate request from the car detail, with its own callbacks.
         */
        void getUsersSuccess(UserInfoResponse response);
        void getUsersFail(String msg);
    }
    interface Biz{
        /**
         * carId is an int here but the inventory id is a String in extension, so callers convert
         * between the two.
         */
        void getCarDetail(Context context,int carId);
        void extension(Context context,String token,String inventoryId);
        void getUsers(Context context,String token);
    }

}
