/*
 * Wraps the result map of an Alipay payment call, keeping only the resultStatus and result
 * entries; a missing key leaves its field null.
 */
package com.dralero.jnmdi.zthirdparty.zfb;

import java.util.Map;

/**
 * 描    述：支付宝支付结果，resultStatus 为 9000 表示支付成功
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
