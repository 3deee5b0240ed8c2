/*
 * Sends one recharge request with an amount and pay type, using the token read from preferences.
 * The raw response or the failure text is reported to RechargeContract.View.
 */
package com.qualedex.car.presenter;

import android.content.Context;

import com.qualedex.car.base.BasePresenter;
import com.qualedex.car.base.BaseResponse;
import com.qualedex.car.contract.RechargeContract;
import com.qualedex.car.manager.HttpManager;
import com.qualedex.car.util.PreferencesUtils;

public class RechargePresenter extends BasePresenter<RechargeContract.View> implements RechargeContract.Biz {


    private String token;

    @Override
    public void recharge(Context context, String amount,String payType) {

        // When the lookup returns null, the field keeps its earlier value, which is null before
        // any successful read.
        if(PreferencesUtils.get("token","")!=null){
            token=  PreferencesUtils.get("token","").toString();
        }

        addDisposable(HttpManager.normalRequest(context, mApiService.recharge(token,amount,payType), new HttpManager.HttpListener() {
            @Override
            public void success(BaseResponse response) {

                mView.rechargeSuccess(response);

            }

            @Override
            public void fail(String info) {
                mView.rechargeFail(info);

            }
        }));
    }
}
