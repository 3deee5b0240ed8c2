/*
 * Pages an amount log by month; the view gets each page with its refresh flag, or a failure
 * message, or a no-data or no-more signal.
 */
package com.qualedex.car.contract;

import android.content.Context;

import com.qualedex.car.base.BaseView;
import com.qualedex.car.entity.response.AmountLogRespone;

public interface AmountLogContract {
    interface View extends BaseView{
        void getAmountLogListSuccess(AmountLogRespone response, boolean isRefresh);

        void getAmountLogListFail(String msg);

        void nicheNoMore();
        void nicheNoData();
    }

    interface Biz{
        void getAmountLogList(Context context,boolean isRefresh,String month);
    }
}
