/*
 * Loads the message list ten rows per page and tracks paging for the MessageListContract view. A
 * refresh resets to page 1. Each reply is handed to the view first, then checked to decide whether
 * to advance the page, report no more rows, or report no data.
 */
package com.qualedex.car.presenter;

import android.content.Context;

import com.qualedex.car.base.BasePresenter;
import com.qualedex.car.base.BaseResponse;
import com.qualedex.car.contract.MessageListContract;
import com.qualedex.car.entity.response.MessageListRespone;
import com.qualedex.car.entity.response.RowsBean;
import com.qualedex.car.manager.HttpManager;

import java.util.List;

public class MessageListPresenter extends BasePresenter<MessageListContract.MessageListView> implements MessageListContract.MessageListBiz {


    /**
     * Next page to request. It is set to 1 on refresh and advanced only inside the success
     * callback, so a load begun before the previous reply arrives asks for the same page.
     */
    private int pageNum;


    @Override
    public void getMessage(Context context, boolean isRefresh, String type, String token) {
        if (isRefresh) {
            pageNum = 1;
        }
        addDisposable(HttpManager.normalRequest(context, mApiService.getMessage(pageNum, 10, type, token), new HttpManager.HttpListener() {
            @Override
            public void success(BaseResponse response) {

                MessageListRespone data = (MessageListRespone)response;

                    mView.getMessageSuccess(data,isRefresh);

                    List<RowsBean> dress = data.getRows();
                    if (dress != null && !dress.isEmpty()) {
                        // With 25 total rows, page 1 gives 25 <= 10 false, so pageNum becomes 2.
                        // Page 3 gives 25 <= 30, and nicheNoMore fires.
                        if (data.getTotal() <= pageNum * 10) {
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
                mView.getMessageFail(info);
            }
        }));
    }
}
