package com.qualedex.car.contract;

import android.content.Context;

import com.qualedex.car.base.BaseView;
import com.qualedex.car.entity.response.CarStyleListResponse;

import java.util.List;

public interface SelectCarStyleContract {
    interface SelectCarStyleView extends BaseView{
        /**
         * Success returns a plain list of style responses.
         */
        void getCarStyleListSuccess(List<CarStyleListResponse> list);
        void getCarStyleListFail(String msg);
    }
    interface SelectCarStyleBiz{
        /**
         * The token and the series name select the styles, both passed as strings.
         */
        void getCarStyleList(Context context, String token, String cxName);
    }
}
