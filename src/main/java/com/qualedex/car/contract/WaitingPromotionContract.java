/*
 * Pages a promotion list filtered by spreadStatus; the view gets each PromotionResponse page with
 * its refresh flag, or a failure message, or a no-data or no-more signal.
 */
package com.qualedex.car.contract;

import android.content.Context;

import com.qualedex.car.base.BaseView;
import com.qualedex.car.entity.response.PromotionResponse;

public interface WaitingPromotionContract {
    interface WaitingPromotionView extends BaseView {
        void getPromotionSuccess(PromotionResponse response, boolean isRefresh);

        void getPromotionFail(String msg);

        void nicheNoMore();
        void nicheNoData();
    }

    interface WaitingPromotionBiz {
        /**
         * spreadStatus goes with every request, alongside the refresh flag.
         */
        void getPromotion(Context context, boolean isRefresh, String spreadStatus);
    }
}
