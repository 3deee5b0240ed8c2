/*
 * Billing stand-in for the Alipay SDK's PayTask: no payment can be made here, so every order is
 * answered as not paid (resultStatus 6001, cancelled by the user). Only a test may call
 * answerPaidForTest to have the next order answered as paid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static boolean sNextPaid;

    public PayTask(Activity activity) {
    }

    public static void answerPaidForTest() {
        sNextPaid = true;
    }

    public String pay(String orderInfo, boolean showLoading) {
        boolean paid = sNextPaid;
        sNextPaid = false;
        return paid ? "resultStatus={9000};memo={};result={" + orderInfo + "}"
                : "resultStatus={6001};memo={用户取消};result={}";
    }
}
