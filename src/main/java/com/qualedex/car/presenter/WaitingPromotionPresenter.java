/*
 * Loads promotions ten rows per page, keeping the page to request next in pageNum. A refresh
 * restarts at page 1; each success first hands the page to the view, then reports no data or no
 * more rows, or advances pageNum.
 */
package com.qualedex.car.presenter;

import android.content.Context;

import com.qualedex.car.base.BasePresenter;
import com.qualedex.car.base.BaseResponse;
import com.qualedex.car.contract.WaitingPromotionContract;
import com.qualedex.car.entity.response.PromotionResponse;
import com.qualedex.car.manager.HttpManager;
import com.qualedex.car.util.PreferencesUtils;

import java.util.List;

/**
 * @功能  WaitingPromotionContract逻辑处理
 */
public class WaitingPromotionPresenter extends BasePresenter<WaitingPromotionContract.WaitingPromotionView> implements WaitingPromotionContract.WaitingPromotionBiz {

    /**
     * Page to request next; only a refresh sets it to 1.
     */
    private int pageNum;

    @Override
    public void getPromotion(Context context, final boolean isRefresh, String spreadStatus) {
        if (isRefresh) {
            pageNum = 1;
        }
        // Read from preferences on each call, with an empty string when no token is stored.
        String token = PreferencesUtils.get("token", "").toString();
        addDisposable(HttpManager.normalRequest(context, mApiService.getPromotion(pageNum, 10, spreadStatus, token), new HttpManager.HttpListener() {
            @Override
            public void success(BaseResponse response) {
                // The cast relies on getPromotion emitting PromotionResponse, whose rows and total
                // drive the paging below.
                PromotionResponse promotionResponse = (PromotionResponse) response;
                mView.getPromotionSuccess(promotionResponse, isRefresh);
                List<PromotionResponse.RowsBean> rows = promotionResponse.getRows();
                if (rows == null || rows.isEmpty()) {
                    if (isRefresh) {
                        mView.nicheNoData();
                    } else {
                        mView.nicheNoMore();
                    }
                } else if (promotionResponse.getTotal() <= pageNum * 10) {
                    mView.nicheNoMore();
                } else {
                    // Advancing only after a good page means a failed call repeats the same page
                    // next time.
                    pageNum++;
                }
            }

            @Override
            public void fail(String info) {
                mView.getPromotionFail(info);
            }
        }));
    }
}
