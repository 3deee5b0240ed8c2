package com.qualedex.car.contract;

import android.content.Context;

import com.qualedex.car.base.BaseResponse;
import com.qualedex.car.base.BaseView;
import com.qualedex.car.entity.other.NicheDetailDataEntity;
import com.qualedex.car.entity.response.AXBContactResponse;
import com.qualedex.car.entity.response.NicheDetailResponse;
import com.qualedex.car.entity.response.UserInfoResponse;

import java.util.List;

/**
 * Detail screen contract: every action has a success and a fail callback on the view.
 */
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
         * Comments arrive as a bare list rather than wrapped in a response object.
         */
        void commentListSuccess(List<NicheDetailDataEntity.CommentListBean> list);
        void commentListFail(String msg);
        void followSuccess(BaseResponse response);
        void followFail(String msg);
        void insertCommentSuccess(BaseResponse response);
        void insertCommentFail(String msg);
        /**
         * The same fatherPosition appears in insertOrDeleteThumbUps, tying the reply to the
         * comment row that sent it.
         */
        void thumbUpSuccess(BaseResponse response,int fatherPosition);
        void thumbUpFail(String msg);
    }
    interface Biz{
        /**
         * nicheId is an int here but a String in every other request.
         */
        void getNicheDetail(Context context,int nicheId);
        void contact(Context context,String userId, String nicheId,String nicheType);
        void extension(Context context,String userId, String nicheId,String type,String day);
        /**
         * Purchase carries a password along with the user and niche ids.
         */
        void purchase(Context context,String userId, String nicheId,String password);
        void deleteNiche(Context context,String nicheId, String userId);
        void getUsers(Context context,String userId);
        void getCommentList(Context context,String nicheId,String userId);
        void follow(Context context,String userId);
        void insertComment(Context context,String userId,String nicheId,String remark);
        /**
         * One method name covers both adding and removing a like; only thumbUpSuccess and
         * thumbUpFail answer it.
         */
        void insertOrDeleteThumbUps(Context context,String userId,String commentId,int fatherPosition);
    }
}
