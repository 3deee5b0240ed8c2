/*
 * Holds a single public string constant used as an app identifier.
 */
package com.qualedex.car.util;

/**
 * 微信开放平台的应用 AppID（分享与支付共用）
 */
public class MD5 {
    public static final String AppId = "wx0000000000000000";
}
