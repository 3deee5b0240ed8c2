/*
 * Adds the saved token as a "token" header to each request passing through this OkHttp
 * interceptor. When no token is stored, the request goes on unchanged.
 */
package com.qualedex.car.net.retrfit;

import android.text.TextUtils;

import com.qualedex.car.util.PreferencesUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @describe 设置token的拦截器
 */
public class TokenInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        //获取request
        Request request = chain.request();
        //给request添加请求头
        String token = PreferencesUtils.get("token","").toString();
        // An empty token means no header is added, so the server never sees an empty "token"
        // value.
        if (TextUtils.isEmpty(token)){
            return chain.proceed(request);
        }else {
            // header() replaces any "token" header already on the request instead of adding a
            // second one.
            return chain.proceed(request.newBuilder()
                    .header("token",token)
                    .build());
        }

    }
}
