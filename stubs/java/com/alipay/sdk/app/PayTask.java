// Stand-in for the Alipay SDK (com.alipay.sdk:alipaysdk-android) PayTask: there is no Alipay app or
// cashier service here, so every payment ends as the user leaving the cashier unpaid
// (resultStatus "6001"). Only a test's own call to answerNextPaymentForTest may make one answer paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String nextStatus;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Answers at once, as Alipay's cashier does when the user cancels: resultStatus 6001. */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status;
        synchronized (PayTask.class) {
            status = nextStatus != null ? nextStatus : "6001";
            nextStatus = null;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "9000".equals(status) ? "" : "用户中途取消");
        return result;
    }

    /** For tests only: the next payV2 call answers this status (e.g. "9000" paid) once. */
    public static synchronized void answerNextPaymentForTest(String resultStatus) {
        nextStatus = resultStatus;
    }
}
