package com.qualedex.car.contract;

import android.content.Context;

import com.qualedex.car.base.BaseView;
import com.qualedex.car.entity.response.GarageListResponse;

/**
 * Paged garage list; here the end callbacks are named garageNoData and garageNoMore.
 */
public interface GarageContract {
    interface View extends BaseView {
        void getGarageListSuccess(GarageListResponse response, boolean isRefresh);

        void getGarageListFail(String msg);

        void garageNoData();

        void garageNoMore();
    }

    interface Biz {
        /**
         * Coordinates are passed as strings, so formatting and precision are left to the caller.
         */
        void getGarageList(Context context, boolean isRefresh, String latitude, String longitude);
    }
}
