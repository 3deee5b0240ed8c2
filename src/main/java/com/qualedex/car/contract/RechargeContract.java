/*
 * Sends a recharge with amount and payType as strings; the view gets a BaseResponse on success or
 * a message on failure.
 */
package com.qualedex.car.contract;

import android.content.Context;

import com.qualedex.car.base.BaseResponse;
import com.qualedex.car.base.BaseView;

public interface RechargeContract {
public interface View extends BaseView{
    void rechargeSuccess(BaseResponse response);
    void rechargeFail(String msg);
}
public interface Biz{
    void recharge(Context context,String amount,String payType);
}
}
