package com.qualedex.car.contract;

import android.content.Context;

import com.qualedex.car.base.BaseView;
import com.qualedex.car.entity.response.AboutUsResponse;

/**
 * Content is fetched by token and type. Failures reach the view as a message string, not an
 * exception.
 */
public interface AboutUsContract {
    interface AboutUsView extends BaseView {
        void getContentSuccess(AboutUsResponse response);

        void getContentFail(String msg);
    }

    interface AboutUsBiz {
        void getContent(Context context, String token, String type);
    }
}
