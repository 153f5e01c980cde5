/*
 * Copies two entries out of the pay call's result map.
 */
package com.solrinor.masterhlrecord.bean;

import java.util.Map;

/**
 * The result map of an Alipay payV2 call; resultStatus "9000" = paid.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> raw) {
        // A null map, or a missing key, leaves the field null instead of throwing.
        if (raw == null) {
            return;
        }
        resultStatus = raw.get("resultStatus");
        result = raw.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
