/*
 * Pages a customer list using a string-to-string parameter map and reports back through the view:
 * a page with its refresh flag, a failure message, or no data or no more.
 */
package com.qualedex.car.contract;

import android.content.Context;

import com.qualedex.car.base.BaseView;
import com.qualedex.car.entity.response.CustomerResponse;

import java.util.HashMap;

public interface CustomerContract {
    interface CustomerView extends BaseView{
        void getCustomerListSuccess(CustomerResponse response, boolean isRefresh);

        void getCustomerListFail(String msg);

        void nicheNoMore();
        void nicheNoData();
    }
    interface CustomerBiz{
        void getCustomerList(Context context, boolean isRefresh, HashMap<String, String> param);
    }
}
