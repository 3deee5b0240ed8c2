/*
 * Loads the account's amount log for one month, ten rows per page, and passes each page to the
 * view. pageNum is kept between calls. A refresh restarts at page 1, and a successful page that
 * leaves rows unfetched moves it forward, so repeated non-refresh calls step through the month.
 * The total used for that check is the response's consume count.
 */
package com.qualedex.car.presenter;

import android.content.Context;

import com.qualedex.car.base.BasePresenter;
import com.qualedex.car.base.BaseResponse;
import com.qualedex.car.contract.AmountLogContract;
import com.qualedex.car.entity.response.AmountLogRespone;
import com.qualedex.car.manager.HttpManager;
import com.qualedex.car.util.PreferencesUtils;

import java.util.List;

/**
 * @功能  AmountLogContract逻辑处理
 */

public class AmountLogPresenter extends BasePresenter<AmountLogContract.View> implements AmountLogContract.Biz {

    private String token;
    /**
     * Starts at 0 and only becomes 1 on the first refresh, so refresh is the expected first call.
     */
    private int pageNum;



    @Override
    public void getAmountLogList(Context context, final boolean isRefresh, String month) {
        if (isRefresh){
            pageNum = 1 ;
        }
        // Read again on every call. A null lookup keeps the previous token.
        if (PreferencesUtils.get("token","")!=null){
            this.token = PreferencesUtils.get("token","").toString();
        }
        addDisposable(HttpManager.normalRequest(context, mApiService.getAmountLog(token,month,
                pageNum, 10), new HttpManager.HttpListener() {
            @Override
            public void success(BaseResponse response) {
                AmountLogRespone logRespone = (AmountLogRespone) response;
                mView.getAmountLogListSuccess(logRespone,isRefresh);

                // getDataX() and getList() are used without null checks, so a response missing
                // either throws inside the callback after the view has already got it.
                List<AmountLogRespone.DataBean.ListBean.RowsBean> rows = logRespone.getDataX().getList().getRows();
                if (rows == null || rows.isEmpty()){
                    if (isRefresh){
                        mView.nicheNoData();
                    }else {
                        mView.nicheNoMore();
                    }
                } else {
                    int total = logRespone.getDataX().getConsumeCount();
                    // For example, a consume count of 15 on page 1 gives 15 > 10, so pageNum
                    // becomes 2. On page 2, 15 <= 20 tells the view there is no more.
                    if(total<=pageNum*10){
                        mView.nicheNoMore();
                    }else{
                        pageNum++;
                    }
                }
            }

            @Override
            public void fail(String errorMessage) {
                mView.getAmountLogListFail(errorMessage);
            }
        }));
    }
}
