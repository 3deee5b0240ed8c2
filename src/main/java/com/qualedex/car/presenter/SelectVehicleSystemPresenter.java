/*
 * Asks for the vehicle system list of a brand with a loading dialog and passes the result to the
 * view. The Disposable joins the presenter's set, so detachView cancels the call and its
 * callbacks.
 */
package com.qualedex.car.presenter;

import android.content.Context;

import com.qualedex.car.base.BasePresenter;
import com.qualedex.car.base.BaseResponseEntity;
import com.qualedex.car.contract.SelectVehicleSystemContract;
import com.qualedex.car.entity.response.VehicleSystemListResponse;
import com.qualedex.car.manager.HttpManager;
import com.google.gson.Gson;

/**
 * @功能  SelectVehicleSystemContract逻辑处理
 */
public class SelectVehicleSystemPresenter extends BasePresenter<SelectVehicleSystemContract.SelectVehicleSystemView> implements SelectVehicleSystemContract.SelectVehicleSystemBiz {

    @Override
    public void getVehicleSystemList(Context context, String token, String brandName) {
        addDisposable(HttpManager.normalRequestString(context, mApiService.getVehicleSystemList(token, brandName), new HttpManager.HttpListenerCallBack() {
            @Override
            public void success(BaseResponseEntity response) {
                // The raw data text is parsed with a new Gson each time; a null data string hands
                // null to the view, since Gson returns null for null input.
                mView.getVehicleSystemListSuccess(new Gson().fromJson(response.getData(), VehicleSystemListResponse.class));
            }

            @Override
            public void fail(String info) {
                mView.getVehicleSystemListFail(info);
            }
        }));
    }
}
