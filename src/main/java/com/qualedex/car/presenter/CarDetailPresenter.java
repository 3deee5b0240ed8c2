/*
 * Serves the vehicle detail screen with three separate requests: a vehicle's details by id, the
 * user's profile for a token, and an extension call for an inventory item. Details and extension
 * use typed HttpManager listeners. The profile uses the string-based variant and parses the data
 * itself with Gson. Only extension goes through noProgressRequest instead of normalRequest. The
 * methods share no state.
 */
package com.qualedex.car.presenter;

import android.content.Context;

import com.qualedex.car.base.BasePresenter;
import com.qualedex.car.base.BaseResponse;
import com.qualedex.car.base.BaseResponseEntity;
import com.qualedex.car.contract.CarDetailContract;
import com.qualedex.car.entity.response.CarDetailResponse;
import com.qualedex.car.entity.response.UserInfoResponse;
import com.qualedex.car.manager.HttpManager;
import com.qualedex.car.tool.util.MyLog;
import com.google.gson.Gson;

public class CarDetailPresenter extends BasePresenter<CarDetailContract.View>
        implements CarDetailContract.Biz {

    @Override
    public void getCarDetail(Context context, int id) {
        addDisposable(HttpManager.normalRequest(context, mApiService.getCarDetail(id), new HttpManager.HttpListener() {
            @Override
            public void success(BaseResponse response) {
                // The cast expects the getCarDetail call to yield a CarDetailResponse.
                mView.getCarDetailSuccess((CarDetailResponse) response);
            }

            @Override
            public void fail(String errorMessage) {
                mView.getCarDetailFail(errorMessage);
                MyLog.e(errorMessage+"ddddd");
            }
        }));
    }

    /**
     * 获取userDetail
     */
    @Override
    public void getUsers(Context context, String token) {
        // The string variant hands over a BaseResponseEntity whose data is still raw and must be
        // parsed here.
        addDisposable(HttpManager.normalRequestString(context, mApiService.getUserInfoDetail(token), new HttpManager.HttpListenerCallBack() {
            @Override
            public void success(BaseResponseEntity response) {
                Gson gson = new Gson();
                // The data is parsed as UserInfoResponse JSON. Malformed JSON makes Gson throw
                // inside the callback, and a null data value gives the view null.
                UserInfoResponse infoResponse = gson.fromJson(response.getData(), UserInfoResponse.class);
                mView.getUsersSuccess(infoResponse);
            }

            @Override
            public void fail(String errorMessage) {
                mView.getUsersFail(errorMessage);
            }
        }));
    }

    @Override
    public void extension(Context context, String token, String inventoryId) {
        // The two trailing arguments are always sent as empty strings, whatever the caller wants.
        addDisposable(HttpManager.noProgressRequest(context, mApiService.extension(token,inventoryId,"",""),
                new HttpManager.HttpListener() {
                    @Override
                    public void success(BaseResponse response) {
                        // Success forwards the plain response without checking its code.
                        mView.extensionSuccess(response);
                    }

                    @Override
                    public void fail(String errorMessage) {
                        mView.extensionFail(errorMessage);
                        MyLog.e(errorMessage + "ddddd");
                    }
                }));
    }
}
