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
         * Province, city and region ids narrow the market list, all passed as strings.
         */
        void getMarketList(Context context, String provinceId, String cityId, String regionId);
    }
}
