/*
 * Fetches the car styles for the given cxName with the caller's token. The data payload is parsed
 * as a JSON array using fastjson, and the list or the failure text goes to
 * SelectCarStyleContract.SelectCarStyleView.
 */
package com.qualedex.car.presenter;

import android.content.Context;

import com.qualedex.car.base.BasePresenter;
import com.qualedex.car.base.BaseResponseEntity;
import com.qualedex.car.contract.SelectCarStyleContract;
import com.qualedex.car.entity.response.CarStyleListResponse;
import com.qualedex.car.manager.HttpManager;
import com.alibaba.fastjson.JSON;

import java.util.List;

public class SelectCarStylePresenter extends BasePresenter<SelectCarStyleContract.SelectCarStyleView> implements SelectCarStyleContract.SelectCarStyleBiz {


    @Override
    public void getCarStyleList(Context context, String token, String cxName) {
        addDisposable(HttpManager.normalRequestString(context, mApiService.getCarStyleList(token,cxName), new HttpManager.HttpListenerCallBack() {
            @Override
            public void success(BaseResponseEntity response) {

                // parseArray expects the data to be a JSON array, and each element becomes one
                // CarStyleListResponse in the resulting list.
                List<CarStyleListResponse> data =  JSON.parseArray(response.getData(), CarStyleListResponse.class);
                mView.getCarStyleListSuccess(data);
            }

            @Override
            public void fail(String info) {
                mView.getCarStyleListFail(info);
            }
        }));
    }


}
