/*
 * Uploads a head image as a map of okhttp RequestBody values; the view gets a BaseResponse on
 * success or a message on failure.
 */
package com.qualedex.car.contract;

import android.content.Context;

import com.qualedex.car.base.BaseResponse;
import com.qualedex.car.base.BaseView;

import java.util.HashMap;

import okhttp3.RequestBody;

public interface UploadHeadImgContract {
    interface View extends BaseView{
        void updateheadSuccess(BaseResponse response);

        void updateheadFail(String msg);
    }

    interface Biz{
        void updatehead(Context context, HashMap<String, RequestBody> param);
    }
}
