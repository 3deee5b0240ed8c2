/*
 * Extends the shared code, msg and data reply with public fileNames and urls lists.
 */
package com.qualedex.car.entity.response;

import com.qualedex.car.base.BaseResponse;
import java.util.List;

public class UploadPicsResponse extends BaseResponse {
    public List<String> fileNames;
    public List<String> urls;

}
