package com.qualedex.car.base;

/**
 * data 保持为原始 JSON 文本，由调用方自行解析
 */
public class BaseResponseEntity extends BaseResponse<String> {
}
