/*
 * Uploads a map of request body parts through uploadHead with a loading dialog and reports the
 * outcome to the view; the Disposable joins the presenter's set, so detachView cancels an upload
 * in flight.
 */
package com.qualedex.car.presenter;

import android.content.Context;

import com.qualedex.car.base.BasePresenter;
import com.qualedex.car.base.BaseResponse;
import com.qualedex.car.contract.UploadHeadImgContract;
import com.qualedex.car.manager.HttpManager;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * @功能  UploadHeadImgContract逻辑处理
 */
public class UploadHeadImgPresenter extends BasePresenter<UploadHeadImgContract.View> implements UploadHeadImgContract.Biz {

    @Override
    public void updatehead(Context context, HashMap<String, RequestBody> param) {
        // The map goes to ApiService unchanged; the caller builds its keys and bodies.
        addDisposable(HttpManager.normalRequest(context, mApiService.uploadHead(param), new HttpManager.HttpListener() {
            @Override
            public void success(BaseResponse response) {
                mView.updateheadSuccess(response);
            }

            @Override
            public void fail(String info) {
                mView.updateheadFail(info);
            }
        }));
    }
}
