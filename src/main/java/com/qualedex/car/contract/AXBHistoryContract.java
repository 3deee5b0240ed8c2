/*
 * Pairs a paged history request, getAXBHistory filtered by callType, with view callbacks for a
 * loaded page plus its refresh flag, a failure message, or no data or no more.
 */
package com.qualedex.car.contract;

import android.content.Context;

import com.qualedex.car.base.BaseView;
import com.qualedex.car.entity.response.ContactHistoryResponse;

public interface AXBHistoryContract {
    interface AXBHistoryView extends BaseView {
        void getAXBHistorySuccess(ContactHistoryResponse response, boolean isRefresh);

        void getAXBHistoryFail(String msg);

        void nicheNoMore();
        void nicheNoData();
    }

    interface AXBHistoryBiz {
        void getAXBHistory(Context context, boolean isRefresh, String callType);
    }
}
