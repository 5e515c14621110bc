/*
 * Stand-in for the Alipay App payment SDK (com.alipay.sdk.app.PayTask), which is not served by any
 * registry reachable here. It is a billing stand-in: payV2 never pays. It answers "6001" (user
 * cancelled) like a user who backed out of the cashier, or "4000" for an empty order string, and
 * never "9000". Only a test's own call to setNextResultStatusForTest may change the answer, and
 * that applies to the next payV2 call only.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class PayTask {
    // 测试设定的下一次返回状态，用一次即清空
    private static final AtomicReference<String> NEXT_RESULT_STATUS = new AtomicReference<>();

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Test hook: the next payV2 call answers with this resultStatus (e.g. "9000", "4000"), then the
     * stand-in goes back to answering unpaid.
     */
    public static void setNextResultStatusForTest(String resultStatus) {
        NEXT_RESULT_STATUS.set(resultStatus);
    }

    /**
     * Same shape as the SDK's answer: keys resultStatus, result and memo.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status = NEXT_RESULT_STATUS.getAndSet(null);
        if (status == null) {
            status = TextUtils.isEmpty(orderInfo) ? "4000" : "6001";
        }
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", status);
        // result is always empty here, even when a test sets "9000", whereas the SDK returns the
        // signed alipay_trade_app_pay_response JSON there on success.
        answer.put("result", "");
        answer.put("memo", memoOf(status));
        return answer;
    }

    private static String memoOf(String status) {
        switch (status) {
            case "9000":
                return "支付成功";
            case "4000":
                return "订单支付失败";
            case "5000":
                return "重复请求";
            case "6001":
                return "用户中途取消";
            case "6002":
                return "网络连接出错";
            case "8000":
                return "正在处理中";
            default:
                return "其它支付错误";
        }
    }
}
