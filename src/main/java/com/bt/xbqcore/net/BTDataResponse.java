/*
 * Adds a typed data payload to the base response. Locally, only fail() builds one, and it leaves
 * data null.
 */
package com.bt.xbqcore.net;

/**
 * 带数据的接口应答：{"success":..,"message":..,"data":...}，data 的类型由接口方法的返回类型决定。
 *
 * @param <T> data 的类型
 */
public class BTDataResponse<T> extends BTHttpApiResponse {
    // 应答数据，失败时为 null
    private T data;

    public T getData() {
        return data;
    }

    /**
     * 本地生成的失败应答（data 为 null）。
     * 返回原始类型：Java 不允许子类用同名的泛型静态方法隐藏父类的 fail(String)，
     * 调用方可直接赋给任意 BTDataResponse<X>。
     *
     * @param message 失败原因
     */
    @SuppressWarnings("rawtypes")
    public static BTDataResponse fail(String message) {
        // The fields are protected in the parent, so they are set directly here, just as
        // BTHttpApiResponse.fail does.
        BTDataResponse response = new BTDataResponse();
        response.success = false;
        response.message = message;
        return response;
    }
}
