/*
 * Loads the user's collected vehicles in pages of ten. It adds paging keys to the caller's filter
 * map and calls the niche list service. The presenter keeps the page number, resets it on refresh,
 * and moves it forward after a page that leaves more rows. It signals the view when the list is
 * empty or has ended.
 */
package com.qualedex.car.presenter;

import android.content.Context;

import com.qualedex.car.base.BasePresenter;
import com.qualedex.car.base.BaseResponse;
import com.qualedex.car.contract.CollectCarContract;
import com.qualedex.car.entity.common.RowsEntity;
import com.qualedex.car.entity.response.ShangjiResponse;
import com.qualedex.car.manager.HttpManager;
import com.qualedex.car.tool.util.MyLog;

import java.util.HashMap;
import java.util.List;

public class CollectCarPresenter extends BasePresenter<CollectCarContract.CollectCarView> implements CollectCarContract.CollectCarBiz {

    private int pageNum;

    @Override
    public void getCollectCarList(Context context, final boolean isRefresh, HashMap<String, String> map) {
        if (isRefresh) {
            pageNum = 1;
        }
        // The caller's map is changed in place. pageNum and pageSize stay in it after the call and
        // are overwritten on the next.
        map.put("pageNum", pageNum + "");
        map.put("pageSize", "10");
        addDisposable(HttpManager.normalRequest(context, mApiService.getNicheList(map), new HttpManager.HttpListener() {
            @Override
            public void success(BaseResponse response) {
                // Here the list payload is response.getData(), not the response itself as in the
                // other list presenters.
                ShangjiResponse shangjiResponse = (ShangjiResponse) response.getData();
                mView.getCollectCarSuccess(shangjiResponse, isRefresh);
                List<RowsEntity> nicheList = shangjiResponse.getList();
                if (nicheList == null || nicheList.isEmpty()) {//无数据
                    if (isRefresh) {//刷新
                        mView.nicheNoData();
                    } else {
                        mView.nicheNoMore();
                    }
                } else {
                    int total = shangjiResponse.getTotalCount();
                    // For example, total 10 on page 1 gives 10 <= 10, which ends the list. Total
                    // 11 would move pageNum to 2.
                    if (total <= pageNum * 10) {//到底
                        mView.nicheNoMore();
                    } else {//更多数据
                        pageNum++;
                    }
                }
            }

            @Override
            public void fail(String errorMessage) {
                mView.getCollectCarFail(errorMessage);
                MyLog.e(errorMessage + "ddddd");
            }
        }));
    }

}
