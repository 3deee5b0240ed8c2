/*
 * Requests the market list for a province and city with the caller's token through
 * noProgressRequest. The typed data or the failure text is then handed to
 * SelectMarketContract.SelectMarketView.
 */
package com.qualedex.car.presenter;

import android.content.Context;

import com.qualedex.car.base.BasePresenter;
import com.qualedex.car.base.BaseResponse;
import com.qualedex.car.contract.SelectMarketContract;
import com.qualedex.car.entity.response.MarketListResponse;
import com.qualedex.car.manager.HttpManager;

public class SelectMarketPresenter extends BasePresenter<SelectMarketContract.SelectMarketView> implements SelectMarketContract.SelectMarketBiz {


    @Override
    public void getMarketList(Context context,String token,String province,String city) {
        addDisposable(HttpManager.noProgressRequest(context, mApiService.getMarketList(token,province,city), new HttpManager.HttpListener() {
            @Override
            public void success(BaseResponse response) {
                // getData is cast, not parsed, so it must already be a MarketListResponse at
                // runtime, or ClassCastException is thrown here.
                MarketListResponse data =  (MarketListResponse) response.getData();
                mView.getMarketListSuccess(data);
            }

            @Override
            public void fail(String info) {
                mView.getMarketListFail(info);
            }
        }));
    }



}
