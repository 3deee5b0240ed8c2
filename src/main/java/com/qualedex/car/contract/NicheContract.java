/*
 * Pages a niche list using a string-to-string parameter map, returned as a ShangjiResponse with
 * its refresh flag, or as a failure message, no data or no more.
 */
package com.qualedex.car.contract;

import android.content.Context;

import com.qualedex.car.base.BaseView;
import com.qualedex.car.entity.response.ShangjiResponse;

import java.util.HashMap;

public interface NicheContract {
    interface NicheView extends BaseView {
        void getNicheListSuccess(ShangjiResponse response, boolean isRefresh);

        void getNicheListFail(String msg);

        void nicheNoMore();

        void nicheNoData();
    }

    interface NicheBiz {
        void getNicheList(Context context, boolean isRefresh, HashMap<String, String> param);

    }
}
