/*
 * Splits a raw payment reply on semicolons and keeps the text inside the braces of the
 * resultStatus and result entries, dropping any other entry. Both fields stay null for a null or
 * empty reply.
 */
package com.qualedex.car.alipay;

import android.text.TextUtils;

/**
 * 解析支付宝返回的 resultStatus={..};memo={..};result={..}
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String resultParam : rawResult.split(";")) {
            if (resultParam.startsWith("resultStatus")) {
                resultStatus = getValue(resultParam, "resultStatus");
            } else if (resultParam.startsWith("result")) {
                result = getValue(resultParam, "result");
            }
        }
    }

    private String getValue(String content, String key) {
        String prefix = key + "={";
        // Takes the text between the key prefix and the last "}"; e.g. "result={ok}" gives start 8
        // and end 10, so "ok".
        return content.substring(content.indexOf(prefix) + prefix.length(), content.lastIndexOf("}"));
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
