/*
 * Adapts Retrofit calls whose declared return is BTDataResponse<X>. The constructor keeps the full
 * generic type, and responseType hands it to the converter so data parses as X. adapt then runs
 * the call synchronously and maps every failure to BTDataResponse.fail.
 */
package com.bt.xbqcore.net;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;

/**
 * 返回类型为 BTDataResponse<X> 的接口方法的适配器：同步执行请求并直接交回应答体；
 * 网络异常、非 2xx、空应答体或无法解析时交回失败应答（data 为 null），不抛异常。
 * 同步执行，所以调用方必须在子线程中调用接口方法。
 *
 * @param <R> Retrofit 转换出的应答体类型
 */
public class BTDataResultCallAdapter<R> implements CallAdapter<R, BTDataResponse<?>> {
    // 接口方法声明的完整返回类型，例如 BTDataResponse<List<BTProductVO>>，Gson 按它解析 data
    private final Type responseType;

    public BTDataResultCallAdapter(Type responseType) {
        // The caller supplies the method's parameterized return type; this adapter never narrows
        // it.
        this.responseType = responseType;
    }

    @Override
    public Type responseType() {
        // Returning the full parameterized type, not BTDataResponse.class, is what lets data
        // become, for example, a List<BTProductVO> rather than untyped maps.
        return responseType;
    }

    @Override
    public BTDataResponse<?> adapt(Call<R> call) {
        try {
            Response<R> response = call.execute();
            R body = response.body();
            if (!response.isSuccessful()) {
                return BTDataResponse.fail("服务器错误(" + response.code() + ")");
            }
            // A null body also fails this test and yields the empty-reply failure.
            if (!(body instanceof BTDataResponse)) {
                return BTDataResponse.fail("服务器应答为空");
            }
            // The parsed body was built from responseType, so its data already has the declared
            // type.
            return (BTDataResponse<?>) body;
        } catch (IOException e) {
            return BTDataResponse.fail("网络连接失败：" + e.getMessage());
        } catch (JsonParseException e) {
            return BTDataResponse.fail("数据解析失败：" + e.getMessage());
        }
    }
}
