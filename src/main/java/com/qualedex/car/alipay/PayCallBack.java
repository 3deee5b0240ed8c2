/*
 * Callback receiving a result string, a signature string and a trade number.
 */
package com.qualedex.car.alipay;

public interface PayCallBack {
    void getString(String toString, String aliSign, String tradeNo);
}
