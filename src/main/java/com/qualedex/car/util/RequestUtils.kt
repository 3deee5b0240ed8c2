/*
 * Builds OkHttp request bodies and multipart parts for form uploads. The image helpers always send
 * the file under the field "avatar" with the file name "~temp.jpg".
 */
package com.qualedex.car.util

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

object RequestUtils {

    /**
     * 说明: 获取文字类型的请求体
     */
    fun getStringRequestBody(value: String): RequestBody =
            RequestBody.create(MediaType.parse("text/plain; charset=UTF-8"), value)

    /**
     * 说明: 获取带文件请求体
     */
    fun getFileRequestBody(file: File): RequestBody =
            RequestBody.create(MediaType.parse("multipart/form-data"), file)

    fun parseMapKey(key: String, fileName: String): String {
        // For example, key "img" and fileName "a.jpg" give img"; filename="a.jpg. When this is
        // placed inside a quoted name value, it yields a filename attribute.
        return key + "\"; filename=\"" + fileName
    }

    fun getImageMultipart(file: File): MultipartBody.Part {
        return MultipartBody.Part.createFormData("avatar", "~temp.jpg", RequestBody
            .create(MediaType.parse("application/octet-stream"), file))
    }

    fun getMultiPartBody(file: File): MultipartBody {
        // FORM makes the body multipart/form-data.
        return MultipartBody.Builder().addFormDataPart("avatar", "~temp.jpg", getFileRequestBody(file))
            .setType(MultipartBody.FORM).build()
    }
}
