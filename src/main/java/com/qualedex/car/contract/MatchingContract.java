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
        void getNicheList(Context context, String userId);

        void matchBusiness(Context context, String userId);

        /**
         * lower needs both a niche id and a user id; the other two requests take only the user id.
         */
        void lower(Context context, String niche_id, String userid);
    }
}
