/*
 * Declares the backend's REST calls as a Retrofit interface. Each method pairs an HTTP verb and a
 * relative path from NetUrls with parameter annotations, and returns an RxJava Observable that
 * emits the parsed response object. Most calls are form-encoded POSTs whose fields carry a session
 * token alongside the request data. The message list uses GET with query parameters, getUpdate and
 * the about-us overload send the token as a header instead, and the three upload calls send
 * multipart parts that the caller builds. Several calls send no token at all, among them
 * changePassword, getCarDetail and register.
 */
package com.qualedex.car.net.client;

import com.qualedex.car.base.BaseResponse;
import com.qualedex.car.base.BaseResponseEntity;
import com.qualedex.car.entity.other.CommentListEntity;
import com.qualedex.car.entity.response.AboutUsResponse;
import com.qualedex.car.entity.response.AmountLogRespone;
import com.qualedex.car.entity.response.CarDetailResponse;
import com.qualedex.car.entity.response.CarStyleListResponse;
import com.qualedex.car.entity.response.ContactHistoryResponse;
import com.qualedex.car.entity.response.CustomerResponse;
import com.qualedex.car.entity.response.GarageListResponse;
import com.qualedex.car.entity.response.GetUserResponse;
import com.qualedex.car.entity.response.LoginResponse;
import com.qualedex.car.entity.response.LoginUserResponse;
import com.qualedex.car.entity.response.MarketListResponse;
import com.qualedex.car.entity.response.MatchingResponse;
import com.qualedex.car.entity.response.MessageListRespone;
import com.qualedex.car.entity.response.NicheDetailResponse;
import com.qualedex.car.entity.response.NicheListResponse;
import com.qualedex.car.entity.response.PromotionResponse;
import com.qualedex.car.entity.response.ShangjiResponse;
import com.qualedex.car.entity.response.UploadPicResponse;
import com.qualedex.car.entity.response.UploadPicsResponse;
import com.qualedex.car.entity.response.UserInfoResponse;
import com.qualedex.car.entity.response.WXBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

@SuppressWarnings("ALL")
public interface ApiService {

    /**
     * This call sends no token, fields or query parameters.
     */
    @GET(NetUrls.GET_USERS)
    Observable<GetUserResponse> getUsers();
    //--------------------[公共接口]-------------//
    /**
     * 获取6位验证码
     */
    @POST(NetUrls.SEND_SMS)
    @FormUrlEncoded
    Observable<GetUserResponse> sendSms(@Field("mobile") String mobile);

    /**
     * 获取品牌列表
     */
    @POST(NetUrls.SELECT_BRAND)
    @FormUrlEncoded
    Observable<BaseResponseEntity> getCarBrandList(@Field("token") String token);
    /**
     * 查询车系配置
     */
    @POST(NetUrls.SELECT_VEHICLE_SYSTEM)
    @FormUrlEncoded
    Observable<BaseResponseEntity> getVehicleSystemList(@Field("token") String token, @Field("brandName") String brandName);
    /**
     * 查询车款信息
     */
    @POST(NetUrls.GET_CAR_STYLE)
    @FormUrlEncoded
    Observable<BaseResponseEntity> getCarStyleList(@Field("token") String token, @Field("cx_name") String cxName);
    /**
     * 查询车款信息
     */
    @POST(NetUrls.GET_CAR_STYLE)
    @FormUrlEncoded
    Observable<BaseResponse<List<CarStyleListResponse>>> getCarStyle(@Field("token") String token, @Field("cx_name") String cxName);
    /**
     * app最新版本信息
     */
    @GET(NetUrls.GET_ANDROID_VERSION)
    Observable<AboutUsResponse> getUpdate(@Header("token") String token);
    //--------------------[用户模块]-------------//
    /**
     * 登录
     */
    @POST(NetUrls.LOGIN)
    @FormUrlEncoded
    Observable<LoginUserResponse> login(@Field("mobile") String mobile, @Field("code") String code, @Field("loginType") String loginType);

    /**
     * Posts to the same login path as login, but sends account and password fields instead of
     * mobile, code and loginType. It parses the reply as LoginResponse rather than
     * LoginUserResponse, so the two methods differ only in the form they submit and the type they
     * decode into.
     */
    @POST(NetUrls.LOGIN)
    @FormUrlEncoded
    Observable<LoginResponse> getLogin( @Field("account")String userName, @Field("password")String password);

    /**
     * 车商匹配
     */
    @POST(NetUrls.MATCH_BUSINESS)
    @FormUrlEncoded
    Observable<BaseResponse> matchBusiness(@Field("token")String token, @Field("inventoryId")String inventoryId);

    /**
     * 联系车商
     */
    @POST(NetUrls.CONTACT)
    @FormUrlEncoded
    Observable<BaseResponseEntity> contact(@Field("token")String token, @Field("id")String id, @Field("buyPrice")String buyPrice);

    /**
     * 车商点击拓展
     */
    @POST(NetUrls.EXTENSION)
    @FormUrlEncoded
    Observable<BaseResponse> extension(@Field("token")String token, @Field("inventoryId")String inventoryId, @Field("customerId")String customerId, @Field("spreadPrice")String spreadPrice);
    /**
     * 车商购买
     */
    @POST(NetUrls.PURCHASE)
    @FormUrlEncoded
    Observable<BaseResponse> purchase(@Field("token")String token, @Field("id")String id, @Field("buyPrice")String buyPrice);
    /**
     * 上传单张照片
     */
    @POST(NetUrls.UPLOAD_PIC)
    @Multipart
    Observable<UploadPicResponse> uploadPhoto(@PartMap HashMap<String, RequestBody> map);
    /**
     * 上传头像
     */
    @POST(NetUrls.UPLOADHEAD)
    @Multipart
    Observable<UploadPicResponse> uploadHead(@PartMap HashMap<String, RequestBody> map);
    /**
     * 上传多张照片
     */
    @POST(NetUrls.UPLOAD_PICS)
    @Multipart
    Observable<UploadPicsResponse> uploadPhotos(@PartMap HashMap<String, RequestBody> map);
    /**
     * 用户注册/完善用户信息
     */
    @POST(NetUrls.REGISTER)
    @FormUrlEncoded
    Observable<BaseResponse> register(@Field("province")String province, @Field("city")String city, @Field("num")String num, @Field("cheshi")String cheshi,
                                      @Field("company")String company, @Field("creditCode")String creditCode,
                                      @Field("masterId")String masterId,  @Field("legalPerson")String legalPerson, @Field("legalPersonIdcard")String legalPersonIdcard,
                                            @Field("mobile")String mobile, @Field("password")String password);

    /**
     * 获取用户详情
     */
    @POST(NetUrls.GET_USER_INFO)
    @FormUrlEncoded
    Observable<BaseResponse<UserInfoResponse>> getUserInfo(@Field("token")String token);
    /**
     * 获取用户详情
     */
    @POST(NetUrls.GET_USER_INFO)
    @FormUrlEncoded
    Observable<BaseResponseEntity> getUserInfoDetail(@Field("token") String token);
    /**
     * 用户充值
     */
    @POST(NetUrls.RECHARGE)
    @FormUrlEncoded
    Observable<BaseResponse<WXBean>> recharge(@Field("token")String token, @Field("amount")String amount, @Field("type")String type);
    /**
     * 修改密码
     */
    @POST(NetUrls.CHANGE_PASSWORD)
    @FormUrlEncoded
    Observable<BaseResponse> changePassword(@Field("newPassword")String newPassword, @Field("oldPassword")String oldPassword);
    /**
     * 查询金额变动记录
     */
    @POST(NetUrls.GET_AMOUNTLOG)
    @FormUrlEncoded
    Observable<AmountLogRespone> getAmountLog(@Field("token")String token,@Field("month")String month,@Field("pageNum")int pageNum, @Field("pageSize")int pageSize);
    /**
     * 设置
     */
    @POST(NetUrls.SETTING)
    @FormUrlEncoded
    Observable<NicheListResponse> setting(@Field("token")String token, @Field("myCarMatchesGrade")String myCarMatchesGrade, @Field("myCarMatchesFraction")String myCarMatchesFraction, @Field("systemMessagePush")String systemMessagePush,
                                          @Field("newBusinessPush")String newBusinessPush, @Field("automatchPush")String automatchPush,
                                          @Field("automaticBuyPush")String automaticBuyPush, @Field("businessOpportunityMatchMyVehicleSettings")String businessOpportunityMatchMyVehicleSettings);
    /**
     * 我的推广
     */
    @POST(NetUrls.GET_PROMOTION)
    @FormUrlEncoded
    Observable<PromotionResponse> getPromotion(@Field("pageNum")int pageNum, @Field("pageSize")int pageSize, @Field("spreadStatus")String spreadStatus,
                                               @Field("token")String token);
    /**
     * 联系记录
     */
    @POST(NetUrls.GET_CONTACT_HISTORY)
    @FormUrlEncoded
    Observable<ContactHistoryResponse> getContactHistory(@Field("pageNum")int pageNum, @Field("pageSize")int pageSize, @Field("type")String type,
                                           @Field("token")String token);
    /**
     * 消息列表
     */
    @GET(NetUrls.GET_MESSAGE_LIST)
    Observable<MessageListRespone> getMessage(@Query("pageNum")int pageNum, @Query("pageSize")int pageSize, @Query("type")String type,
                                                        @Query("token")String token);
    /**
     * 关于我们
     */
    @GET(NetUrls.ABOUT_US)
    Observable<AboutUsResponse> getMessage(@Query("type")int type, @Header("token")String token);

    //--------------------[车库模块]-------------//
    /**
     * 车库列表
     */
    @POST(NetUrls.GET_GARAGE_LIST)
    @FormUrlEncoded
    Observable<GarageListResponse> getGarageList(@Field("pageNum")int pageNum, @Field("pageSize")int pageSize, @Field("orderByColumn")String orderByColumn,
                                                 @Field("isAsc")String isAsc, @Field("token")String token);
    /**
     * 新增汽车
     */
    @POST(NetUrls.ADD_CAR)
    @FormUrlEncoded
    Observable<BaseResponse> addCar(@FieldMap Map<String, Object> params);

    /**
     * 汽车详情
     */
    @POST(NetUrls.GET_CAR_DETAIL)
    @FormUrlEncoded
    Observable<CarDetailResponse> getCarDetail(@Field("id")int id);

    /**
     * 车商列表
     */
    @POST(NetUrls.MATCHING)
    @FormUrlEncoded
    Observable<MatchingResponse> matching(@Field("token")String token,@Field("inventoryId")String inventoryId);

    /**
     * 删除车库车辆
     */
    @POST(NetUrls.LOWER)
    @FormUrlEncoded
    Observable<BaseResponse<MatchingResponse>> lower(@Field("token")String token, @Field("inventoryId")String inventoryId, @Field("status")String status);
    /**
     * 编辑汽车
     */
    @POST(NetUrls.EDIT_CAR)
    @FormUrlEncoded
    Observable<BaseResponse> editCar(@FieldMap Map<String, Object> params);
    //--------------------[猎取模块]-------------//
    /**
     * 猎取 商机表
     */
    @POST(NetUrls.GET_NICHE_LIST)
    @FormUrlEncoded
    Observable<BaseResponse<ShangjiResponse>> getNicheList(@FieldMap()Map<String, String> map);

    /**
     * 猎取 商机详情
     */
    @POST(NetUrls.GET_NICHE_DETAIL)
    @FormUrlEncoded
    Observable<NicheDetailResponse> getNicheDetail(@Field("id")int id);
    /**
     * 删除猎取
     */
    @POST(NetUrls.DELETE)
    @FormUrlEncoded
    Observable<MatchingResponse> deleteNiche(@Field("token")String token,@Field("customerId")String customerId);
    /**
     * 关注/取关猎取客户
     */
    @POST(NetUrls.FOLLOW)
    @FormUrlEncoded
    Observable<BaseResponse> follow(@Field("token")String token,@Field("customerId")String customerId);
    /**
     * 我关注的用户
     */
    @POST(NetUrls.GET_FOLLOW)
    @FormUrlEncoded
    Observable<NicheListResponse> getFollowList(@Field("pageNum")int pageNum, @Field("pageSize")int pageSize,
                                                @Field("token")String token);
    /**
     * 我的客户列表
     */
    @POST(NetUrls.GET_CUSTOMER_LIST)
    @FormUrlEncoded
    Observable<CustomerResponse> getCustomerList(@FieldMap Map<String, String> map);
    /**
     * 客户点赞
     */
    @POST(NetUrls.INSERT_OR_DELETE_THUMB_UPS)
    @FormUrlEncoded
    Observable<BaseResponse> insertOrDeleteThumbUps(@Field("token")String token, @Field("valueId")String valueId, @Field("type")int type);
    //--------------------[集市模块]-------------//
    /**
     * 查询拍卖集市列表
     */
    @POST(NetUrls.GET_MARKETLIST)
    @FormUrlEncoded
    Observable<BaseResponse<MarketListResponse>> getMarketList(@Field("token")String token, @Field("province")String province, @Field("city")String city);
    //--------------------[回复模块]-------------//
    /**
     * 获取回复列表
     */
    @POST(NetUrls.GET_COMMENT_LIST_BY_FOLLOW_ID)
    @FormUrlEncoded
    Observable<CommentListEntity> getCommentList(@Field("token")String token, @Field("followId")String followId);
    /**
     *  添加回复
     */
    @POST(NetUrls.INSERT_COMMENT)
    @FormUrlEncoded
    Observable<BaseResponse> insertComment(@Field("token")String token, @Field("followId")String followId, @Field("content")String content);
}
