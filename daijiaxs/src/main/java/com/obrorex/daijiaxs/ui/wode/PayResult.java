package com.obrorex.daijiaxs.ui.wode;

import java.util.Map;

/**
 * The result map that Alipay's PayTask.payV2 returns, read by its keys. resultStatus "9000" means
 * paid; result is the signed result text.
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
