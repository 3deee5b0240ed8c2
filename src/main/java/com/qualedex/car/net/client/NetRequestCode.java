package com.qualedex.car.net.client;

/**
 * 类描述：服务器请求码类
 */
public interface NetRequestCode {
}
