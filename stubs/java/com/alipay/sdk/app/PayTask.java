// Stand-in for the Alipay SDK (not served by any registry): billing. No payment can be made here, so
// every payment ends unpaid: resultStatus "6001" (cancelled), or "4000" (failed) for an empty order;
// never "9000" (paid).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** Keys resultStatus, memo and result; blocks no longer than the answer takes. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        boolean noOrder = orderInfo == null || orderInfo.isEmpty();
        result.put("resultStatus", noOrder ? "4000" : "6001");
        result.put("memo", noOrder ? "订单支付失败" : "用户取消支付");
        result.put("result", "");
        return result;
    }
}
