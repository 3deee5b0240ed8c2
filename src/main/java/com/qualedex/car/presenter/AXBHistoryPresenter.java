/*
 * Loads one page of contact call history for a call type, ten rows per page, and hands it to the
 * view. The page counter is kept in the presenter between calls. A refresh sets it back to 1, and
 * each successful page that leaves rows unfetched moves it forward, so the next non-refresh call
 * gets the following page. After the data, the view is also told when the list is empty or has
 * ended.
 */
package com.qualedex.car.presenter;

import android.content.Context;

import com.qualedex.car.base.BasePresenter;
import com.qualedex.car.base.BaseResponse;
import com.qualedex.car.contract.AXBHistoryContract;
import com.qualedex.car.entity.response.ContactHistoryResponse;
import com.qualedex.car.manager.HttpManager;
import com.qualedex.car.util.PreferencesUtils;

import java.util.List;

public class AXBHistoryPresenter extends BasePresenter<AXBHistoryContract.AXBHistoryView>
        implements AXBHistoryContract.AXBHistoryBiz {
    private String token;//token
    private int pageNum;//页码
    @Override
    public void getAXBHistory(Context context,final boolean isRefresh, String callType) {
        if (isRefresh){
            pageNum = 1 ;
        }
        // The token is read again on every call, so a token saved later is picked up. If the
        // lookup returns null, the last value is kept.
        if (PreferencesUtils.get("token","")!=null){
            this.token = PreferencesUtils.get("token","").toString();
        }

        addDisposable(HttpManager.normalRequest(context, mApiService.getContactHistory(
                pageNum,10,callType,token), new HttpManager.HttpListener() {
            @Override
            public void success(BaseResponse response) {
                ContactHistoryResponse historyResponse = (ContactHistoryResponse) response;
                // The view gets the page before any no-data or no-more signal below.
                mView.getAXBHistorySuccess(historyResponse,isRefresh);
                List<ContactHistoryResponse.RowsBean> rows = historyResponse.getRows();
                // An empty page means no data at all on a refresh, but only the end of the list on
                // a load-more.
                if (rows == null || rows.isEmpty()){
                    if (isRefresh){
                        mView.nicheNoData();
                    }else {
                        mView.nicheNoMore();
                    }
                } else {
                    int total = historyResponse.getTotal();
                    // More pages remain only if the total is larger than the rows fetched so far.
                    // For example, total 25 on page 2 gives 25 > 20, so pageNum becomes 3. On page
                    // 3, 25 <= 30 ends the list.
                    if(total<=pageNum*10){
                        mView.nicheNoMore();
                    }else{
                        pageNum++;
                    }
                }
            }

            @Override
            public void fail(String errorMessage) {
                mView.getAXBHistoryFail(errorMessage);
            }
        }));
    }
}
