/*
 * Pages a collected-car list filtered by a string-to-string parameter map; the view receives each
 * page with its refresh flag, a failure message, or a no-data or no-more signal.
 */
package com.qualedex.car.contract;

import android.content.Context;

import com.qualedex.car.base.BaseView;
import com.qualedex.car.entity.response.ShangjiResponse;

import java.util.HashMap;

public interface CollectCarContract {
    interface CollectCarView extends BaseView{
        void getCollectCarSuccess(ShangjiResponse response, boolean isRefresh);
        void getCollectCarFail(String msg);
        void nicheNoMore();
        void nicheNoData();
    }

    interface CollectCarBiz{
        void getCollectCarList(Context context, boolean isRefresh, HashMap<String,String> param);
    }

}
