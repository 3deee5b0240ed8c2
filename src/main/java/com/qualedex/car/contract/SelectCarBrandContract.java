/*
 * Loads the car brand list by token; success hands the view a SelectCarBrandEntity rather than a
 * response type, and failure a message string.
 */
package com.qualedex.car.contract;

import android.content.Context;

import com.qualedex.car.base.BaseView;
import com.qualedex.car.entity.other.SelectCarBrandEntity;

public interface SelectCarBrandContract {
interface SelectCarBrandView extends BaseView{
    void getCarBrandListSuccess(SelectCarBrandEntity entity);
    void getCarBrandListFail(String msg);
}
interface SelectCarBrandBiz{
    /**
     * The user's token goes with the request.
     */
    void getCarBrandList(Context context, String token);
}
}
