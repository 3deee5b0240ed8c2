package com.qualedex.car.entity.response;

import com.qualedex.car.base.BaseResponse;

/**
 * data 为 JSON 对象（短信验证码接口返回 smsCode）
 */
public class GetUserResponse extends BaseResponse {
}
