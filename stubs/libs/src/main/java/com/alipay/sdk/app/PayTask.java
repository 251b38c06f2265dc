/*
 * Stand-in for the Alipay payment SDK (com.alipay.sdk): billing is not rebuilt here, so every
 * payment comes back unpaid, as if the user had cancelled it.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Returns the result map: resultStatus "6001" (cancelled by the user), an empty result and a
     * memo. Never "9000" (paid).
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "支付未完成");
        return result;
    }
}
