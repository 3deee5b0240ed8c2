package com.qualedex.car.contract;

import android.content.Context;

import com.qualedex.car.base.BaseResponse;
import com.qualedex.car.base.BaseView;
import com.qualedex.car.entity.response.MatchingResponse;

/**
 * Listing, matching and lowering each report a response on success or a message on failure.
 */
public interface MatchingContract {
    interface View extends BaseView{
        void getMatchingListSuccess(MatchingResponse response);

        void getMatchingListFail(String msg);

        void matchBusinessSuccess(BaseResponse response);
        void matchBusinessFail(String msg);

        void lowerSuccess(BaseResponse response);
        void lowerFail(String msg);
    }
    interface Biz{
        void getNicheList(Context context, String inventoryId);

        void matchBusiness(Context context, String inventoryId);

        /**
         * lower needs both the inventory id and the new status; the other two requests take only the
         * inventory id.
         */
        void lower(Context context, String inventoryId, String status);
    }
}
