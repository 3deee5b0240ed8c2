/*
 * Lists the user's garage in pages of ten, with optional server-side sorting, and reports each
 * page to the view. A refresh restarts at page 1. A page that leaves rows still unfetched moves
 * the stored page number forward, and an empty or final page triggers the garage no-data or
 * no-more signal instead. The token is read from preferences on each call and sent as a request
 * parameter.
 */
package com.qualedex.car.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.qualedex.car.base.BasePresenter;
import com.qualedex.car.base.BaseResponse;
import com.qualedex.car.contract.GarageContract;
import com.qualedex.car.entity.common.GarageRowsEntity;
import com.qualedex.car.entity.response.GarageListResponse;
import com.qualedex.car.manager.HttpManager;
import com.qualedex.car.tool.util.MyLog;
import com.qualedex.car.util.PreferencesUtils;

import java.util.List;

public class GaragePresenter extends BasePresenter<GarageContract.View> implements GarageContract.Biz {

    private int pageNum;//页码
    private String token;//token

    @Override
    public void getGarageList(Context context, boolean isRefresh, String orderByColumn, String isAsc) {
        if (isRefresh) {
            pageNum = 1;
        }
        // Without a sort column, the direction is dropped, so it is never sent on its own.
        if (TextUtils.isEmpty(orderByColumn)){
            isAsc = null;
        }
        // A null lookup keeps the previous token, which stays null until a lookup succeeds.
        if (PreferencesUtils.get("token", "") != null) {
            this.token = PreferencesUtils.get("token", "").toString();
        }
        // An empty orderByColumn is still passed as given; only isAsc is cleared above.
        addDisposable(HttpManager.normalRequest(context, mApiService.getGarageList(pageNum, 10, orderByColumn, isAsc, token), new HttpManager.HttpListener() {
            @Override
            public void success(BaseResponse response) {
                GarageListResponse listResponse = (GarageListResponse) response;
                mView.getGarageListSuccess(listResponse, isRefresh);
                List<GarageRowsEntity> garageList = listResponse.getRows();
                // An empty page on refresh means there are no vehicles at all. On a later page it
                // only means the end.
                if (garageList == null || garageList.isEmpty()) {//无数据
                    if (isRefresh) {//刷新
                        mView.garageNoData();
                    } else {
                        mView.garageNoMore();
                    }
                } else {
                    int total = listResponse.getTotal();
                    // For example, total 30 on page 3 gives 30 <= 30, which ends the list. Total
                    // 31 would move pageNum to 4.
                    if (total <= pageNum * 10) {//到底
                        mView.garageNoMore();
                    } else {//更多数据
                        pageNum++;
                    }
                }
            }

            @Override
            public void fail(String errorMessage) {
                mView.getGarageListFail(errorMessage);
                MyLog.e(errorMessage + "ddddd");
            }
        }));
    }
}
