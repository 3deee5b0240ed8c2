/*
 * Pages through customers ten at a time, using the caller's filter map plus paging keys, and hands
 * each page to the view. pageNum is kept across calls. A refresh resets it, and it goes up only
 * when a non-empty page leaves rows still unfetched. An empty or final page triggers the view's
 * no-data or no-more signal.
 */
package com.qualedex.car.presenter;

import android.content.Context;

import com.qualedex.car.base.BasePresenter;
import com.qualedex.car.base.BaseResponse;
import com.qualedex.car.contract.CustomerContract;
import com.qualedex.car.entity.common.RowsEntity;
import com.qualedex.car.entity.response.CustomerResponse;
import com.qualedex.car.manager.HttpManager;
import com.qualedex.car.tool.util.MyLog;

import java.util.HashMap;
import java.util.List;

public class CustomerPresenter extends BasePresenter<CustomerContract.CustomerView> implements CustomerContract.CustomerBiz {

    private int pageNum;//页码

    @Override
    public void getCustomerList(Context context, final boolean isRefresh, HashMap<String, String> map) {
        if (isRefresh) {
            pageNum = 1;
        }
        // These keys are written into the caller's map, so that map holds the latest paging values
        // after the call.
        map.put("pageNum", pageNum + "");
        map.put("pageSize", "10");
        addDisposable(HttpManager.normalRequest(context, mApiService.getCustomerList(map), new HttpManager.HttpListener() {
            @Override
            public void success(BaseResponse response) {
                CustomerResponse customerResponse = (CustomerResponse) response;
                mView.getCustomerListSuccess(customerResponse, isRefresh);

                // getDataX() is used without a null check, so a response without it throws inside
                // the callback.
                List<RowsEntity> nicheList = customerResponse.getDataX().getList();
                if (nicheList == null || nicheList.isEmpty()) {//无数据
                    if (isRefresh) {//刷新
                        mView.nicheNoData();
                    } else {
                        mView.nicheNoMore();
                    }
                } else {
                    // If the count is text, Integer.valueOf parses it, and a non-numeric value
                    // throws NumberFormatException inside the callback.
                    int total = Integer.valueOf(customerResponse.getDataX().getTotalCount());
                    // For example, total 25 on page 2 gives 25 > 20, so page 3 is requested next.
                    // On page 3, 25 <= 30 signals no more.
                    if (total <= pageNum * 10) {//到底
                        mView.nicheNoMore();
                    } else {//更多数据
                        pageNum++;
                    }
                }
            }

            @Override
            public void fail(String errorMessage) {
                mView.getCustomerListFail(errorMessage);
                MyLog.e(errorMessage + "ddddd");
            }
        }));
    }
}
