/*
 * Fetches one piece of content for an about screen and passes it to the view as an
 * AboutUsResponse. The type string picks which of three server calls is made. All three report
 * through the same success and failure view callbacks, so the view cannot tell from the callback
 * which request ran.
 */
package com.qualedex.car.presenter;

import android.content.Context;

import com.qualedex.car.base.BasePresenter;
import com.qualedex.car.base.BaseResponse;
import com.qualedex.car.contract.AboutUsContract;
import com.qualedex.car.entity.response.AboutUsResponse;
import com.qualedex.car.manager.HttpManager;

public class AboutUsPresenter extends BasePresenter<AboutUsContract.AboutUsView>
        implements AboutUsContract.AboutUsBiz {

    /**
     * type为"0"时调用getUpdate，为"1"时调用getMessage(1)，其他调用getMessage(2)
     */
    @Override
    public void getContent(Context context, String token, String type) {
        // equals is called on the argument, so a null type throws NullPointerException before any
        // request is made.
        if (type.equals("0")){
            addDisposable(HttpManager.normalRequest(context, mApiService.getUpdate(token),
                    new HttpManager.HttpListener() {
                        @Override
                        public void success(BaseResponse response) {
                            // The cast expects the getUpdate call to yield an AboutUsResponse. Any
                            // other response class would throw ClassCastException inside the
                            // callback.
                            AboutUsResponse usResponse = (AboutUsResponse) response;
                            mView.getContentSuccess(usResponse);
                        }

                        @Override
                        public void fail(String errorMessage) {
                            mView.getContentFail(errorMessage);
                        }
                    }));
            // Returning here stops the fall-through request at the end from also being sent.
            return;
        }
        if (type.equals("1")){
            addDisposable(HttpManager.normalRequest(context, mApiService.getMessage(1,token),
                    new HttpManager.HttpListener() {
                        @Override
                        public void success(BaseResponse response) {
                            AboutUsResponse usResponse = (AboutUsResponse) response;
                            mView.getContentSuccess(usResponse);
                        }

                        @Override
                        public void fail(String errorMessage) {
                            mView.getContentFail(errorMessage);
                        }
                    }));
            // Without this return, type "1" would send two requests, one with 1 and one with 2.
            return;
        }
        // Any type other than "0" or "1", including an empty string, reaches this request.
        addDisposable(HttpManager.normalRequest(context, mApiService.getMessage(2,token),
                new HttpManager.HttpListener() {
                    @Override
                    public void success(BaseResponse response) {
                        AboutUsResponse usResponse = (AboutUsResponse) response;
                        mView.getContentSuccess(usResponse);
                    }

                    @Override
                    public void fail(String errorMessage) {
                        mView.getContentFail(errorMessage);
                    }
                }));
    }
}
