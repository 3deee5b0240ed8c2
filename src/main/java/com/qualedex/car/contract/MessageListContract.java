/*
 * Pages a message list; the view receives each page with the refresh flag it was asked for, or a
 * failure message, or a signal that there is no data or no more.
 */
package com.qualedex.car.contract;

import android.content.Context;

import com.qualedex.car.base.BaseView;
import com.qualedex.car.entity.response.MessageListRespone;

public interface MessageListContract {
    interface MessageListView extends BaseView{
        void getMessageSuccess(MessageListRespone response, boolean isRefresh);

        void getMessageFail(String msg);

        void nicheNoMore();
        void nicheNoData();
    }
    interface MessageListBiz {
        /**
         * Both type and token go with every request, alongside the refresh flag.
         */
        void getMessage(Context context, boolean isRefresh, String type,String token);
    }
}
