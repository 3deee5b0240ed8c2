/*
 * Fetches the car brand list with the caller's token through HttpManager.normalRequestString. The
 * returned data is parsed with Gson into one SelectCarBrandEntity, which is passed to
 * SelectCarBrandContract.SelectCarBrandView, or the failure text is passed instead.
 */
package com.qualedex.car.presenter;

import android.content.Context;

import com.qualedex.car.base.BasePresenter;
import com.qualedex.car.base.BaseResponseEntity;
import com.qualedex.car.contract.SelectCarBrandContract;
import com.qualedex.car.entity.other.SelectCarBrandEntity;
import com.qualedex.car.manager.HttpManager;
import com.google.gson.Gson;

public class SelectCarBrandPresenter extends BasePresenter<SelectCarBrandContract.SelectCarBrandView> implements SelectCarBrandContract.SelectCarBrandBiz {
    @Override
    public void getCarBrandList(Context context,String token) {
        addDisposable(HttpManager.normalRequestString(context, mApiService.getCarBrandList(token), new HttpManager.HttpListenerCallBack() {
            @Override
            public void success(BaseResponseEntity response) {

                // The payload is parsed as a single object, not an array, and a fresh Gson
                // instance is created for each reply.
                SelectCarBrandEntity data =  new Gson().fromJson(response.getData(), SelectCarBrandEntity.class);
                mView.getCarBrandListSuccess(data);
            }

            @Override
            public void fail(String info) {
                mView.getCarBrandListFail(info);
            }
        }));
    }
}
