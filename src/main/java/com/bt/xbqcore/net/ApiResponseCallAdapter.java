/*
 * Turns a Retrofit call into a finished BTHttpApiResponse. It runs the call on the calling thread
 * and maps each outcome either to the parsed body or to a local fail() result with a reason.
 */
package com.bt.xbqcore.net;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;

/**
 * 返回类型为 BTHttpApiResponse 的接口方法的适配器：同步执行请求并直接交回应答体；
 * 网络异常、非 2xx、空应答体或无法解析时交回失败应答，不抛异常。
 * 同步执行，所以调用方必须在子线程中调用接口方法。
 *
 * @param <R> Retrofit 转换出的应答体类型
 */
public class ApiResponseCallAdapter<R> implements CallAdapter<R, BTHttpApiResponse> {

    @Override
    public Type responseType() {
        // Tells the converter to parse the body as BTHttpApiResponse, which is why the cast below
        // holds for a parsed body.
        return BTHttpApiResponse.class;
    }

    @Override
    public BTHttpApiResponse adapt(Call<R> call) {
        try {
            Response<R> response = call.execute();
            R body = response.body();
            // Retrofit gives a null body for non-2xx replies, so the status check comes first; for
            // example, code 500 is reported instead of an empty reply.
            if (!response.isSuccessful()) {
                return BTHttpApiResponse.fail("服务器错误(" + response.code() + ")");
            }
            // instanceof is false for null, so a 2xx reply with no body lands here too.
            if (!(body instanceof BTHttpApiResponse)) {
                return BTHttpApiResponse.fail("服务器应答为空");
            }
            return (BTHttpApiResponse) body;
        } catch (IOException e) {
            return BTHttpApiResponse.fail("网络连接失败：" + e.getMessage());
        } catch (JsonParseException e) {
            return BTHttpApiResponse.fail("数据解析失败：" + e.getMessage());
        }
    }
}
