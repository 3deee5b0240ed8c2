/*
 * Pages through the user's followed items ten at a time, reading the token from preferences before
 * each request. After a reply reaches the view, the row count and total decide what happens next:
 * pageNum advances, FollowNoMore fires, or on an empty refresh FollowNoData fires.
 */
package com.qualedex.car.presenter;

import android.content.Context;

import com.qualedex.car.base.BasePresenter;
import com.qualedex.car.base.BaseResponse;
import com.qualedex.car.contract.MyFollowContract;
import com.qualedex.car.entity.common.RowsEntity;
import com.qualedex.car.entity.response.NicheListResponse;
import com.qualedex.car.manager.HttpManager;
import com.qualedex.car.util.PreferencesUtils;

import java.util.List;

public class MyFollowPresenter extends BasePresenter<MyFollowContract.View> implements MyFollowContract.Biz {

    /**
     * Next page to request. It is reset to 1 only by a refresh and bumped only in the success
     * callback, after a non-empty page that still leaves rows.
     */
    private int pageNum;
    private String token;
    @Override
    public void getFollowList(Context context, boolean isRefresh) {

        if (isRefresh) {
            pageNum = 1;
        }
        if(PreferencesUtils.get("token","")!=null){
            token=  PreferencesUtils.get("token","").toString();
        }
        addDisposable(HttpManager.normalRequest(context, mApiService.getFollowList(pageNum,10,token), new HttpManager.HttpListener() {
            @Override
            public void success(BaseResponse response) {

                NicheListResponse data = (NicheListResponse)response;

                mView.getFollowListSuccess(data,isRefresh);

                List<RowsEntity> dress = data.getRows();
                if (dress != null && !dress.isEmpty()) {
                    if (data.getTotal() <= pageNum * 10) {
                        mView.FollowNoMore();
                    } else {
                        pageNum++;
                    }
                } else {
                    // An empty page means no data on a refresh. When loading more, it only marks
                    // the end of the list, since rows were already shown.
                    if (isRefresh) {

                        mView.FollowNoData();
                    } else {
                        mView.FollowNoMore();
                    }
                }



            }

            @Override
            public void fail(String info) {
                mView.getFollowListFail(info);
            }
        }));
    }


}
