/*
 * Base response holding success and message. The static ok and fail factories build local results
 * that stand in for a server reply.
 */
package com.bt.xbqcore.net;

/**
 * 接口通用应答：对应线上格式 {"success":true,"message":"..","data":...} 中的前两个字段。
 * Gson 按字段名填充，所以字段名必须与线上格式一致。
 */
public class BTHttpApiResponse {
    // 请求是否成功
    protected boolean success;
    // 服务端或本地给出的说明文字，失败时为失败原因
    protected String message;

    /**
     * Named success() rather than isSuccess; it is false for any locally built failure.
     */
    public boolean success() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    /**
     * 本地生成的成功应答
     */
    public static BTHttpApiResponse ok() {
        // Built locally with a fixed message, so it never depends on a server reply.
        BTHttpApiResponse response = new BTHttpApiResponse();
        response.success = true;
        response.message = "成功";
        return response;
    }

    /**
     * 本地生成的失败应答
     *
     * @param message 失败原因
     */
    public static BTHttpApiResponse fail(String message) {
        // message is stored as given, including null if the caller passes null.
        BTHttpApiResponse response = new BTHttpApiResponse();
        response.success = false;
        response.message = message;
        return response;
    }
}
