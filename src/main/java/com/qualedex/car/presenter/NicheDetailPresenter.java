/*
 * Backs the detail screen of one niche with ten separate server calls: loading the detail,
 * following, loading user info, deleting, purchasing, contacting, extension, posting a comment,
 * toggling a thumb-up and listing comments. Each method builds one mApiService call, sends it
 * through HttpManager and forwards the result or failure text to the matching
 * NicheDetailContract.View method. Three entry points use noProgressRequest instead of
 * normalRequest, and two use normalRequestString, whose payload is parsed here with Gson. Apart
 * from token, the methods keep no state of their own, so they can be called in any order.
 */
package com.qualedex.car.presenter;

import android.content.Context;

import com.qualedex.car.base.BasePresenter;
import com.qualedex.car.base.BaseResponse;
import com.qualedex.car.base.BaseResponseEntity;
import com.qualedex.car.contract.NicheDetailContract;
import com.qualedex.car.entity.response.AXBContactResponse;
import com.qualedex.car.entity.response.NicheDetailResponse;
import com.qualedex.car.entity.response.UserInfoResponse;
import com.qualedex.car.manager.HttpManager;
import com.qualedex.car.tool.util.MyLog;
import com.qualedex.car.util.PreferencesUtils;
import com.google.gson.Gson;

import java.util.List;

public class NicheDetailPresenter extends BasePresenter<NicheDetailContract.View> implements NicheDetailContract.Biz {


    /**
     * Only follow reads this, refreshing it from preferences first. The other calls are handed
     * the token.
     */
    private String token;
    @Override
    public void getNicheDetail(Context context, int nicheId) {
        // nicheId is an int here but a String in purchase and contact.
        addDisposable(HttpManager.normalRequest(context, mApiService.getNicheDetail(nicheId), new HttpManager.HttpListener() {
            @Override
            public void success(BaseResponse response) {

                    // The cast assumes a NicheDetailResponse at runtime; any other type throws
                    // ClassCastException inside the callback.
                    mView.getNicheDetailSuccess((NicheDetailResponse)response);

            }

            @Override
            public void fail(String info) {
                mView.getNicheDetailFail(info);
                // The failure text is logged through MyLog.e with a fixed suffix after the view
                // has been told.
                MyLog.e(info+"ddddd");
            }
        }));
    }


    @Override
    public void follow(Context context, String customerId) {


        // If the lookup returns null, follow sends whatever token an earlier call stored, or null
        // on the first call.
        if(PreferencesUtils.get("token","")!=null){
            token=  PreferencesUtils.get("token","").toString();
        }

        addDisposable(HttpManager.normalRequest(context, mApiService.follow(token,customerId), new HttpManager.HttpListener() {
            @Override
            public void success(BaseResponse response) {

                mView.followSuccess(response);

            }

            @Override
            public void fail(String info) {
                mView.followFail(info);
            }
        }));

    }


    @Override
    public void getUsers(Context context, String token) {
        addDisposable(HttpManager.normalRequestString(context, mApiService.getUserInfoDetail(token), new HttpManager.HttpListenerCallBack() {
            @Override
            public void success(BaseResponseEntity response) {
                // getData is parsed with Gson rather than cast, because normalRequestString hands
                // the listener a BaseResponseEntity instead of a typed response.
                UserInfoResponse userInfo = new Gson().fromJson(response.getData(), UserInfoResponse.class);
                mView.getUsersSuccess(userInfo);

            }

            @Override
            public void fail(String info) {
                mView.getUsersFail(info);
            }
        }));
    }

    @Override
    public void deleteNiche(Context context, String token,String customerId) {
        // Uses noProgressRequest rather than normalRequest. The raw response still goes to
        // deleteNicheSuccess, or the failure text to deleteNicheFail.
        addDisposable(HttpManager.noProgressRequest(context, mApiService.deleteNiche(token,customerId), new HttpManager.HttpListener() {
            @Override
            public void success(BaseResponse response) {
                mView.deleteNicheSuccess(response);
            }

            @Override
            public void fail(String info) {
                mView.deleteNicheFail(info);
            }
        }));
    }

    @Override
    public void purchase(Context context, String token, String nicheId, String buyPrice) {
        // The argument order is token, id, price, as contact below and their mApiService methods
        // take them.
        addDisposable(HttpManager.noProgressRequest(context, mApiService.purchase(token,nicheId,buyPrice), new HttpManager.HttpListener() {
            @Override
            public void success(BaseResponse response) {
                mView.purchaseSuccess(response);
            }

            @Override
            public void fail(String info) {
                mView.purchaseFail(info);
                MyLog.e(info+"ddddd");
            }
        }));
    }

    @Override
    public void contact(Context context, String token, String nicheId, String buyPrice) {
        // The contact reply is parsed into an AXBContactResponse with Gson before it reaches the
        // view. A failed call logs its text the same way purchase and extension do.
        addDisposable(HttpManager.normalRequestString(context, mApiService.contact(token,nicheId,buyPrice), new HttpManager.HttpListenerCallBack() {
            @Override
            public void success(BaseResponseEntity response) {
                AXBContactResponse contactResponse = new Gson().fromJson(response.getData(), AXBContactResponse.class);

                mView.contactSuccess(contactResponse);

            }

            @Override
            public void fail(String info) {
                mView.contactFail(info);
                MyLog.e(info+"ddddd");
            }
        }));
    }

    @Override
    public void extension(Context context, String token, String inventoryId, String customerId, String spreadPrice) {
        // After token, inventoryId and customerId are passed in that order, followed by
        // spreadPrice, to mApiService.extension.
        addDisposable(HttpManager.noProgressRequest(context, mApiService.extension(token,inventoryId,customerId,spreadPrice), new HttpManager.HttpListener() {
            @Override
            public void success(BaseResponse response) {
                mView.extensionSuccess(response);
            }

            @Override
            public void fail(String info) {
                mView.extensionFail(info);
                MyLog.e(info+"ddddd");
            }
        }));
    }

    @Override
    public void insertComment(Context context, String token, String followId, String content) {
        // Takes the same followId that getCommentList uses, so a caller can reload the comments
        // with it after insertCommentSuccess.
        addDisposable(HttpManager.normalRequest(context, mApiService.insertComment(token,followId,content), new HttpManager.HttpListener() {
            @Override
            public void success(BaseResponse response) {
                mView.insertCommentSuccess(response);
            }

            @Override
            public void fail(String info) {
                mView.insertCommentFail(info);
            }
        }));
    }

    @Override
    public void insertOrDeleteThumbUps(Context context, String token, String valueId, int type) {

        addDisposable(HttpManager.normalRequest(context, mApiService.insertOrDeleteThumbUps(token,valueId,type), new HttpManager.HttpListener() {
            @Override
            public void success(BaseResponse response) {
                // type is captured by the callback and handed back with the response, so the view
                // learns which type it asked for when the reply arrives.
                mView.thumbUpSuccess(response,type);
            }

            @Override
            public void fail(String info) {
                mView.thumbUpFail(info);
            }
        }));

    }

    @Override
    public void getCommentList(Context context, String token, String followId) {
        addDisposable(HttpManager.normalRequest(context, mApiService.getCommentList(token,followId), new HttpManager.HttpListener() {
            @Override
            public void success(BaseResponse response) {
                // getRows is cast to a raw List, so the element type is not checked here. The view
                // receives the rows exactly as they came in the response.
                mView.commentListSuccess( (List)response.getRows());
            }

            @Override
            public void fail(String info) {
                mView.commentListFail(info);
            }
        }));
    }
}
