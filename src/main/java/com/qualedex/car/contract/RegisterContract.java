/*
 * Declares the registration contract. RegisterBiz sends the merchant registration fields, and
 * RegisterView receives either the reply on success or a failure message.
 */
package com.qualedex.car.contract;

import android.content.Context;

import com.qualedex.car.base.BaseResponse;
import com.qualedex.car.base.BaseView;

/**
 * 商户注册
 */
public interface RegisterContract {
    interface RegisterView extends BaseView {
        void registerSuccess(BaseResponse response);

        void registerFail(String msg);
    }

    interface RegisterBiz {
        void register(Context context, String province, String city, String num, String cheshi, String company, String creditCode,
                      String masterId, String legalPerson, String legalPersonIdcard, String mobile, String password);
    }
}
