package com.qualedex.car.contract;

import android.content.Context;

import com.qualedex.car.base.BaseView;
import com.qualedex.car.entity.response.VehicleSystemListResponse;

public interface SelectVehicleSystemContract {
    interface SelectVehicleSystemView extends BaseView{
        /**
         * Loads the vehicle systems for a chosen brand.
         */
        void getVehicleSystemListSuccess(VehicleSystemListResponse response);
        void getVehicleSystemListFail(String msg);
    }
    interface SelectVehicleSystemBiz{
        /**
         * Needs both the token and the brand name as strings.
         */
        void getVehicleSystemList(Context context,String token, String brandName);
    }
}
