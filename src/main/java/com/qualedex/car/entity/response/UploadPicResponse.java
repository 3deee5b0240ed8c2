/*
 * Extends the shared code, msg and data reply with one public url field.
 */
package com.qualedex.car.entity.response;

import com.qualedex.car.base.BaseResponse;

public class UploadPicResponse extends BaseResponse {
    public String url;

}
