/*
 * Gathers the requests around one niche: loading the detail and the user, contacting, extension,
 * purchase, deletion, following, and listing, adding and liking comments. Each Biz method has a
 * matching success and fail pair on View, with failures as message strings. Most requests carry a
 * token, and ids travel as strings except the int nicheId of getNicheDetail.
 */
package com.qualedex.car.contract;

import android.content.Context;

import com.qualedex.car.base.BaseResponse;
import com.qualedex.car.base.BaseView;
import com.qualedex.car.entity.other.NicheDetailDataEntity;
import com.qualedex.car.entity.response.AXBContactResponse;
import com.qualedex.car.entity.response.NicheDetailResponse;
import com.qualedex.car.entity.response.UserInfoResponse;

import java.util.List;

public interface NicheDetailContract {
    interface View extends BaseView{
        void getNicheDetailSuccess(NicheDetailResponse response);
        void getNicheDetailFail(String msg);
        void contactSuccess(AXBContactResponse response);
        void contactFail(String msg);
        void extensionSuccess(BaseResponse response);
        void extensionFail(String msg);
        void purchaseSuccess(BaseResponse response);
        void purchaseFail(String msg);
        void deleteNicheSuccess(BaseResponse response);
        void deleteNicheFail(String msg);
        void getUsersSuccess(UserInfoResponse response);
        void getUsersFail(String msg);
        /**
         * Comment loading answers with the bare list of CommentListBean items from
         * NicheDetailDataEntity, not with a whole response object.
         */
        void commentListSuccess(List<NicheDetailDataEntity.CommentListBean> list);
        void commentListFail(String msg);
        void followSuccess(BaseResponse response);
        void followFail(String msg);
        void insertCommentSuccess(BaseResponse response);
        void insertCommentFail(String msg);
        /**
         * The same type appears in insertOrDeleteThumbUps, telling which like the reply answers.
         */
        void thumbUpSuccess(BaseResponse response,int type);
        void thumbUpFail(String msg);
    }
    interface Biz{
        /**
         * nicheId is an int here but a String in contact and purchase.
         */
        void getNicheDetail(Context context,int nicheId);
        void contact(Context context,String token, String nicheId,String buyPrice);
        /**
         * Extension names the record by both inventoryId and customerId and sends spreadPrice, all
         * as strings.
         */
        void extension(Context context,String token, String inventoryId,String customerId,String spreadPrice);
        /**
         * Purchase carries the price along with the token and the niche id.
         */
        void purchase(Context context,String token, String nicheId,String buyPrice);
        /**
         * Deletion identifies its target by customerId, not by nicheId.
         */
        void deleteNiche(Context context,String token, String customerId);
        void getUsers(Context context,String token);
        void getCommentList(Context context,String token,String followId);
        /**
         * Following takes only customerId, with no token beside it.
         */
        void follow(Context context,String customerId);
        void insertComment(Context context,String token,String followId,String content);
        /**
         * Here type is an int, not a string like the other arguments.
         */
        void insertOrDeleteThumbUps(Context context,String token,String valueId,int type);
    }
}
