package com.qualedex.car.contract;

import android.content.Context;

import com.qualedex.car.base.BaseView;
import com.qualedex.car.entity.response.MarketListResponse;

public interface SelectMarketContract {
    interface SelectMarketView extends BaseView {
        void getMarketListSuccess(MarketListResponse response);

        void getMarketListFail(String msg);
    }

    interface SelectMarketBiz {
        /**
         * Province and city narrow the market list; all three, the token first, are passed as strings.
         */
        void getMarketList(Context context, String token, String province, String city);
    }
}
