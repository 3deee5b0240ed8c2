/*
 * Links a car-entry view to five requests: the matching list by inventoryId, single and multiple
 * picture uploads, and adding or editing a car. Each request has its own success and fail callback
 * on View, and failures arrive as a message string.
 */
package com.qualedex.car.contract;

import android.content.Context;

import com.qualedex.car.base.BaseResponse;
import com.qualedex.car.base.BaseView;
import com.qualedex.car.entity.response.MatchingResponse;
import com.qualedex.car.entity.response.UploadPicResponse;
import com.qualedex.car.entity.response.UploadPicsResponse;

import java.util.HashMap;

import okhttp3.RequestBody;

public interface AddCarContract {
    interface View extends BaseView {
        void getMatchingListSuccess(MatchingResponse response);

        void getMatchingListFail(String msg);

        void uploadPicSuccess(UploadPicResponse response);

        void uploadPicFail(String msg);

        void uploadPicsSuccess(UploadPicsResponse response);

        void uploadPicsFail(String msg);

        void addCarSuccess(BaseResponse response);

        void addCarFail(String msg);

        void editCarSuccess(BaseResponse response);

        void editCarFail(String msg);
    }

    interface Biz {
        void getNicheList(Context context, String inventoryId);

        /**
         * Picture data goes as a map of okhttp RequestBody values, unlike the Object map that
         * addCar and editCar take.
         */
        void uploadPic(Context context, HashMap<String, RequestBody> param);

        void uploadPics(Context context, HashMap<String, RequestBody> param);

        void addCar(Context context, HashMap<String, Object> param);

        void editCar(Context context, HashMap<String, Object> param);
    }
}
