/*
 * Declares no members; it only gives the raw BaseResponse a distinct type.
 */
package com.qualedex.car.entity.response;

import com.qualedex.car.base.BaseResponse;

public class LoginResponse extends BaseResponse {
}
