/*
 * Copies the resultStatus, result and memo entries of a payment result map into fields at
 * construction. The fields cannot change afterwards.
 */
package com.bt.xbqcore.utils;

import java.util.Map;

/**
 * 支付宝 payV2 的同步返回：resultStatus（如 9000 成功、6001 用户取消）、result 和 memo。
 * 支付是否成功以服务端订单状态为准，这里只用来给出提示。
 */
public class BTPayResultBean {
    private String resultStatus;
    private String result;
    private String memo;

    public BTPayResultBean(Map<String, String> rawResult) {
        // A null map leaves all three fields null instead of throwing. Missing keys also come back
        // as null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
