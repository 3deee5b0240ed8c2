/*
 * Declared as a class whose nested interfaces lack public, so only code in this package can use
 * them; getContent takes one key.
 */
package com.qualedex.car.contract;

import android.content.Context;

import com.qualedex.car.base.BaseView;
import com.qualedex.car.entity.response.AboutUsResponse;

public class UpdateVersionContract {
    interface AboutUsView extends BaseView {
        void getContentSuccess(AboutUsResponse response);

        void getContentFail(String msg);
    }

    interface AboutUsBiz {
        void getContent(Context context, String key);
    }
}
