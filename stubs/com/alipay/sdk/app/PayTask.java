// Stand-in for the closed Alipay SDK's public entry com.alipay.sdk.app.PayTask. There is no Alipay app or server
// here: payV2 answers as the SDK does when the user leaves the pay page, resultStatus 6001 (cancelled). Only a
// test's own call of answerPaidForTest(true) makes it answer paid (9000).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public final class PayTask {
    private static volatile boolean paidForTest;

    /** The SDK opens its pay page from this activity; there is none to open here. */
    public PayTask(Activity activity) {
    }

    /** For tests only: the following pay calls answer paid (true) or cancelled (false, the default). */
    public static void answerPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    /**
     * Blocks like the SDK (call it off the main thread) and returns the result split into its keys
     * resultStatus, memo and result.
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String raw = paidForTest
                ? s.b_2.format("9000", "处理成功", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\"}}")
                : s.b_2.b();
        Map<String, String> result = new HashMap<>();
        for (String part : raw.split(";")) {
            int open = part.indexOf("={");
            if (open > 0 && part.endsWith("}"))
                result.put(part.substring(0, open), part.substring(open + 2, part.length() - 1));
        }
        return result;
    }
}
