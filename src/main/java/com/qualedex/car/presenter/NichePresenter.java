/*
 * Loads the niche list ten rows per page using a filter map built by the caller. The page number
 * and size are written into that map before each request. After the reply reaches the view, the
 * list size and total count decide whether to advance pageNum, signal no more rows, or signal no
 * data on an empty refresh.
 */
package com.qualedex.car.presenter;

import android.content.Context;

import com.qualedex.car.base.BasePresenter;
import com.qualedex.car.base.BaseResponse;
import com.qualedex.car.contract.NicheContract;
import com.qualedex.car.entity.common.RowsEntity;
import com.qualedex.car.entity.response.ShangjiResponse;
import com.qualedex.car.manager.HttpManager;
import com.qualedex.car.tool.util.MyLog;

import java.util.HashMap;
import java.util.List;

public class NichePresenter  extends BasePresenter<NicheContract.NicheView> implements NicheContract.NicheBiz {

    private int pageNum;

    @Override public void getNicheList(Context context,boolean isRefresh, HashMap<String,String> queryMap) {

        if (isRefresh) {
            pageNum = 1;
        }

        // This writes into the caller's own map, overwriting any pageNum or pageSize already
        // there. A null map throws before any request is sent.
        queryMap.put("pageNum",pageNum+"");
        queryMap.put("pageSize","10");

        addDisposable(HttpManager.normalRequest(context, mApiService.getNicheList(queryMap), new HttpManager.HttpListener() {
            @Override
            public void success(BaseResponse response) {

                // This list casts getData to ShangjiResponse and reads getList and getTotalCount,
                // unlike the other paged lists, which cast the whole response.
                ShangjiResponse data = (ShangjiResponse) response.getData();

                mView.getNicheListSuccess(data,isRefresh);

                List<RowsEntity> dress = data.getList();
                if (dress != null && !dress.isEmpty()) {
                    if (data.getTotalCount() <= pageNum * 10) {
                        mView.nicheNoMore();
                    } else {
                        pageNum++;
                    }
                } else {
                    if (isRefresh) {

                        mView.nicheNoData();
                    } else {
                        mView.nicheNoMore();
                    }
                }



            }

            @Override
            public void fail(String info) {
                mView.getNicheListFail(info);
                MyLog.e(info+"ddddd");
            }
        }));
    }






}
