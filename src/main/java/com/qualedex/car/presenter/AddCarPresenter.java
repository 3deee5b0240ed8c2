/*
 * Handles the vehicle add and edit screen's network work: uploading one photo or several, sending
 * a new or changed vehicle, and fetching matches for an inventory id. Each method wraps one
 * service call in HttpManager.normalRequest and registers the result with addDisposable. It then
 * forwards success or failure to the matching view callback. The only shared state is the token
 * field, which only the match lookup reads and refreshes. The upload and vehicle methods send just
 * the map they are given.
 */
package com.qualedex.car.presenter;

import android.content.Context;

import com.qualedex.car.base.BasePresenter;
import com.qualedex.car.base.BaseResponse;
import com.qualedex.car.contract.AddCarContract;
import com.qualedex.car.entity.response.MatchingResponse;
import com.qualedex.car.entity.response.UploadPicResponse;
import com.qualedex.car.entity.response.UploadPicsResponse;
import com.qualedex.car.manager.HttpManager;
import com.qualedex.car.tool.util.MyLog;
import com.qualedex.car.util.PreferencesUtils;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * @功能  AddCarContract逻辑处理
 */

public class AddCarPresenter extends BasePresenter<AddCarContract.View> implements AddCarContract.Biz {

    /**
     * Starts as null and is set only by getNicheList. The other methods never send it.
     */
    private String token;

    /**
     * The map must already hold every multipart part the upload needs; nothing is added to it
     * here.
     */
    @Override
    public void uploadPic(Context context, HashMap<String, RequestBody> map) {
        addDisposable(HttpManager.normalRequest(context, mApiService.uploadPhoto(map), new HttpManager.HttpListener() {
            @Override
            public void success(BaseResponse response) {
                // The cast expects the uploadPhoto call to yield an UploadPicResponse. Any other
                // class would throw inside the callback.
                mView.uploadPicSuccess((UploadPicResponse) response);
            }

            @Override
            public void fail(String errorMessage) {
                mView.uploadPicFail(errorMessage);
                // The failure is both shown to the view and written to the log with a fixed
                // suffix.
                MyLog.e(errorMessage+"ddddd");
            }
        }));
    }

    @Override
    public void uploadPics(Context context, HashMap<String, RequestBody> map) {
        addDisposable(HttpManager.normalRequest(context, mApiService.uploadPhotos(map), new HttpManager.HttpListener() {
            @Override
            public void success(BaseResponse response) {
                // Several photos come back as an UploadPicsResponse, a different class from the
                // single upload's.
                mView.uploadPicsSuccess((UploadPicsResponse) response);
            }

            @Override
            public void fail(String errorMessage) {
                // Multi-photo failures reuse uploadPicFail, so both upload kinds share one error
                // path in the view.
                mView.uploadPicFail(errorMessage);
                MyLog.e(errorMessage+"ddddd");
            }
        }));
    }

    /**
     * The map is sent as it is, so every field the server needs must be in it, including any
     * token.
     */
    @Override
    public void addCar(Context context, HashMap<String, Object> map) {
        addDisposable(HttpManager.normalRequest(context, mApiService.addCar(map), new HttpManager.HttpListener() {
            @Override
            public void success(BaseResponse response) {
                // Success passes the plain BaseResponse without checking its code.
                mView.addCarSuccess(response);
            }

            @Override
            public void fail(String errorMessage) {
                mView.addCarFail(errorMessage);
                MyLog.e(errorMessage+"ddddd");
            }
        }));
    }

    /**
     * 获取匹配列表
     */
    @Override
    public void getNicheList(Context context, String inventoryId) {
        // The token is read fresh on each call. A null lookup keeps the last value, which is null
        // until a lookup succeeds.
        if (PreferencesUtils.get("token","")!=null){
            this.token = PreferencesUtils.get("token","").toString();
        }
        addDisposable(HttpManager.normalRequest(context, mApiService.matching(token,inventoryId),
                new HttpManager.HttpListener() {
                    @Override
                    public void success(BaseResponse response) {
                        mView.getMatchingListSuccess((MatchingResponse) response);
                    }

                    @Override
                    public void fail(String errorMessage) {
                        mView.getMatchingListFail(errorMessage);
                    }
                }));
    }

    /**
     * Same flow as addCar, but calls the edit service and uses its own success and failure
     * callbacks.
     */
    @Override
    public void editCar(Context context, HashMap<String, Object> map) {
        addDisposable(HttpManager.normalRequest(context, mApiService.editCar(map), new HttpManager.HttpListener() {
            @Override
            public void success(BaseResponse response) {
                mView.editCarSuccess(response);
            }

            @Override
            public void fail(String errorMessage) {
                mView.editCarFail(errorMessage);
                MyLog.e(errorMessage+"ddddd");
            }
        }));
    }
}
