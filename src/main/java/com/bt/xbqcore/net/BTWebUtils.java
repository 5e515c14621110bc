/*
 * Builds one shared Retrofit on first use and caches one proxy per service interface. getService
 * checks the cache, asks getRetrofit to create a proxy on a miss, and keeps whichever proxy was
 * stored first. getRetrofit reads the base URL from manifest metadata and wires in the timeouts,
 * the Gson converter and the synchronous call adapter factory.
 */
package com.bt.xbqcore.net;

import android.text.TextUtils;

import com.bt.xbqcore.utils.BTPublicUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求入口：Retrofit + Gson + BtCCallAdapterFactory。
 * 服务地址取自 AndroidManifest 的 meta-data "BT_API_BASE_URL"（须以 / 结尾）。
 * 接口方法是同步的，只能在子线程调用（见 BTAppExecutors.runHttpThread）。
 */
public class BTWebUtils {
    private static final String BASE_URL_KEY = "BT_API_BASE_URL";
    // 每个接口类只创建一次
    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();
    /**
     * volatile, so a thread that sees a non-null value also sees the fully built Retrofit.
     */
    private static volatile Retrofit retrofit;

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> serviceClass) {
        Object service = SERVICES.get(serviceClass);
        if (service == null) {
            service = getRetrofit().create(serviceClass);
            // Two threads can both miss and create proxies; putIfAbsent keeps the first one stored
            // and the other is dropped, so every caller gets the same instance.
            Object previous = SERVICES.putIfAbsent(serviceClass, service);
            if (previous != null) {
                service = previous;
            }
        }
        return (T) service;
    }

    private static Retrofit getRetrofit() {
        // Checked once without the lock for speed and again inside it, so only one thread builds
        // the client.
        if (retrofit == null) {
            synchronized (BTWebUtils.class) {
                if (retrofit == null) {
                    String baseUrl = BTPublicUtils.metadata(BASE_URL_KEY);
                    // Throwing leaves retrofit null, so a later call reads the metadata again;
                    // Retrofit itself rejects a base URL that does not end in /.
                    if (TextUtils.isEmpty(baseUrl)) {
                        throw new IllegalStateException("AndroidManifest 中未配置 meta-data " + BASE_URL_KEY);
                    }
                    // A slow server fails after these limits; for example, no connection within 10
                    // seconds raises an IOException that the adapters turn into a failure
                    // response.
                    OkHttpClient client = new OkHttpClient.Builder()
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .readTimeout(20, TimeUnit.SECONDS)
                            .writeTimeout(20, TimeUnit.SECONDS)
                            .build();
                    retrofit = new Retrofit.Builder()
                            .baseUrl(baseUrl)
                            .client(client)
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(new BtCCallAdapterFactory())
                            .build();
                }
            }
        }
        return retrofit;
    }
}
