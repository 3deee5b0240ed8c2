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
         * The sort column and its direction are passed as strings, as the API takes them.
         */
        void getGarageList(Context context, boolean isRefresh, String orderByColumn, String isAsc);
    }
}
