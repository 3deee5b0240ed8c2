/*
 * Runs three token-authenticated calls for one inventory item: fetching its matching list, sending
 * a status through lower, and matchBusiness. Each method first refreshes the shared token field
 * from PreferencesUtils. It then builds the mApiService call with that token and routes the
 * success or failure text to the matching MatchingContract.View callback.
 */
package com.qualedex.car.presenter;

import android.content.Context;

import com.qualedex.car.base.BasePresenter;
import com.qualedex.car.base.BaseResponse;
import com.qualedex.car.contract.MatchingContract;
import com.qualedex.car.entity.response.MatchingResponse;
import com.qualedex.car.manager.HttpManager;
import com.qualedex.car.util.PreferencesUtils;

public class MatchingPresenter extends BasePresenter<MatchingContract.View> implements MatchingContract.Biz {


    /**
     * Shared by all three methods and rewritten at the start of each. It starts null and keeps its
     * last value whenever the preference lookup returns null.
     */
    private String token;
    @Override
    public void getNicheList(Context context, String inventoryId) {
        if(PreferencesUtils.get("token","")!=null){
            token=  PreferencesUtils.get("token","").toString();
        }

        addDisposable(HttpManager.normalRequest(context, mApiService.matching(token,inventoryId), new HttpManager.HttpListener() {
            @Override
            public void success(BaseResponse response) {
                    // The cast assumes the response object is a MatchingResponse; any other
                    // runtime type throws ClassCastException inside the callback.
                    mView.getMatchingListSuccess((MatchingResponse)response);

            }

            @Override
            public void fail(String info) {
                mView.getMatchingListFail(info);
            }
        }));
    }

    @Override
    public void lower(Context context, String inventoryId, String status) {
        if(PreferencesUtils.get("token","")!=null){
            token=  PreferencesUtils.get("token","").toString();
        }

        addDisposable(HttpManager.normalRequest(context, mApiService.lower(token,inventoryId,status), new HttpManager.HttpListener() {
            @Override
            public void success(BaseResponse response) {
                mView.lowerSuccess(response);

            }

            @Override
            public void fail(String info) {
                mView.lowerFail(info);
            }
        }));
    }

    @Override
    public void matchBusiness(Context context, String inventoryId) {
        if(PreferencesUtils.get("token","")!=null){
            token=  PreferencesUtils.get("token","").toString();
        }

        addDisposable(HttpManager.normalRequest(context, mApiService.matchBusiness(token,inventoryId), new HttpManager.HttpListener() {
            @Override
            public void success(BaseResponse response) {
                mView.matchBusinessSuccess(new BaseResponse());

            }

            @Override
            public void fail(String info) {
                mView.matchBusinessFail(info);
            }
        }));
    }
}
