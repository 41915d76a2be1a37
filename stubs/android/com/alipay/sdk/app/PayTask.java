// Stand-in for Alipay's PayTask: no payment service here, so payments answer unpaid ("6001", cancelled) unless
// the test hook setNextResultStatus(String) set the next payment's status.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class PayTask {
    private static final AtomicReference<String> NEXT = new AtomicReference<>();

    public static void setNextResultStatus(String resultStatus) {
        NEXT.set(resultStatus);
    }

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status = NEXT.getAndSet(null);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status == null ? "6001" : status);
        result.put("memo", status == null ? "用户取消" : "");
        result.put("result", "");
        return result;
    }
}
