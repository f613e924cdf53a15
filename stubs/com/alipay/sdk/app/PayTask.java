// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask), plain billing: no payment can be made
// here, so every payment answers unpaid at once, as the SDK reports a user who cancelled
// (resultStatus "6001"). Nothing ever answers "9000" (paid).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        return result;
    }
}
