/*
 * Pages the followed list with only the refresh flag as input; the view gets a NicheListResponse
 * page, a failure message, FollowNoData or FollowNoMore.
 */
package com.qualedex.car.contract;

import android.content.Context;

import com.qualedex.car.base.BaseView;
import com.qualedex.car.entity.response.NicheListResponse;

public interface MyFollowContract {
    interface View extends BaseView {
        void getFollowListSuccess(NicheListResponse response, boolean isRefresh);

        void getFollowListFail(String msg);
        void FollowNoMore();
        void FollowNoData();
    }

    interface Biz {
        void getFollowList(Context context, boolean isRefresh);
    }
}
