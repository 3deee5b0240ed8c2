package com.qualedex.car.net.client;

/**
 * Paths carry no leading slash, so Retrofit appends them to the base URL's path; a leading slash
 * would replace that path. Fields of an interface are implicitly public static final constants,
 * which the ApiService annotations need.
 */
public interface NetUrls {

    //!-------------------[公共接口]------------------------!//
     String SELECT_BRAND = "carConfig/selectBrand";//获取品牌列表
     String SELECT_VEHICLE_SYSTEM = "carConfig/selectCx";//查询车系配置 车系
     String GET_CAR_STYLE = "carConfig/selectCk";//查询车款信息
     String GET_ANDROID_VERSION = "notice/androidVersion";//app最新版本信息
     String SEND_SMS = "sysUser/sendSms";//获取6位验证码
    //!-------------------[用户模块]------------------------!//
     String LOGIN = "sysUser/login";//登录
     String CONTACT = "sysUser/contact";//联系车商
     String EXTENSION = "sysUser/spread";//车商点击拓展
     String PURCHASE = "sysUser/purchase";//车商购买
     String MATCH_BUSINESS = "sysUser/matchBusiness";//车商匹配
     String UPLOAD_PIC = "inventory/uploadPhoto";//上传单张照片
     String UPLOADHEAD = "sysUser/uploadAvatar";//上传头像
     String UPLOAD_PICS = "inventory/multiUploadPhoto";//上传多张照片
     String REGISTER = "sysUser/register";//用户注册/完善用户信息
     String GET_USER_INFO = "sysUser/userInfo";//获取用户详情
     String RECHARGE = "sysUser/recharge";//用户充值
     String CHANGE_PASSWORD = "sysUser/changePassword";//修改密码
     String GET_AMOUNTLOG = "sysUser/amountLog";//查询金额变动记录
     String SETTING = "sysUser/settings";//设置
     String GET_PROMOTION = "sysUser/mySpread";//我的推广
     String GET_CONTACT_HISTORY = "sysUser/callHistory";//联系记录
     String GET_MESSAGE_LIST = "notice/list";//消息列表
     String ABOUT_US = "notice/aboutUs";//关于我们
    //!-------------------[车库模块]------------------------!//
     String GET_GARAGE_LIST = "inventory/list";//车库列表
     String ADD_CAR = "inventory/add";//新增汽车
     String GET_CAR_DETAIL = "inventory/details";//车库详情
     String MATCHING = "customer/matchingCustomer";//车商列表
     /**
      * One endpoint serves both deleting and delisting; ApiService.lower sends a status field
      * alongside it.
      */
     String LOWER = "inventory/dropStatus";//删除车源，下架操作
     String EDIT_CAR = "inventory/edit";//编辑汽车
    //!-------------------[猎取模块]------------------------!//
     String GET_NICHE_LIST = "customer/list";//猎取 商机表
     String GET_NICHE_DETAIL= "customer/getDetails";//猎取 商机详情
     String DELETE = "sysUser/customerDelete";//删除猎取
     String FOLLOW = "customer/insertOrDeleteCollect";//关注/取关猎取客户
     String GET_FOLLOW = "collect/list";//我关注的用户
     String GET_CUSTOMER_LIST = "customer/myCustomer";//我的客户列表
     String INSERT_OR_DELETE_THUMB_UPS= "customer/insertOrDeleteThumbUps";//客户点赞
    //!-------------------[集市模块]------------------------!//
     String GET_MARKETLIST = "sysUser/autoMarketList";//查询拍卖集市列表
     String GET_USERS = "getUsers";//获取用户列表

    //!-------------------[回复模块]------------------------!//
     String GET_COMMENT_LIST_BY_FOLLOW_ID = "comment/list";//获取回复列表
    /**
     *  添加回复
     */
     String INSERT_COMMENT = "comment/insertComment";//添加回复
}
