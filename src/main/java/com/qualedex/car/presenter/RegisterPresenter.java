/*
 * Submits a registration form as one request through HttpManager.normalRequest. The caller's
 * fields are forwarded unchanged, and the raw response or the failure text goes back to
 * RegisterContract.RegisterView.
 */
package com.qualedex.car.presenter;

import android.content.Context;

import com.qualedex.car.base.BasePresenter;
import com.qualedex.car.base.BaseResponse;
import com.qualedex.car.contract.RegisterContract;
import com.qualedex.car.manager.HttpManager;

public class RegisterPresenter extends BasePresenter<RegisterContract.RegisterView> implements RegisterContract.RegisterBiz {

    /**
     * No field is checked or trimmed here, so empty or null values reach mApiService.register as
     * given, and any validation must happen before this call.
     */
    @Override
    public void register(Context context, String province, String city, String num, String cheshi, String company, String creditCode, String masterId, String legalPerson, String legalPersonIdcard, String mobile, String password) {

        // Eleven String arguments are forwarded by position. The order must match
        // mApiService.register exactly, because a swap still compiles.
        addDisposable(HttpManager.normalRequest(context, mApiService.register(province, city, num, cheshi, company, creditCode, masterId, legalPerson, legalPersonIdcard, mobile, password), new HttpManager.HttpListener() {
            @Override
            public void success(BaseResponse response) {
                mView.registerSuccess(response);
            }

            @Override
            public void fail(String info) {
                mView.registerFail(info);
            }
        }));
    }

}
