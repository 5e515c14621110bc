/*
 * Retrofit call-adapter factory that logs each method's annotations and raw return type, then
 * chooses an adapter from the return type.
 */
package com.bt.xbqcore.net;

import android.util.Log;

import com.bt.xbqcore.utils.BTListUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public class BtCCallAdapterFactory extends CallAdapter.Factory {
    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        BTListUtils.of(annotations).forEach(annotation -> {
            Log.d("lhp", "annotation: "+annotation.annotationType().getName());
        });

        Class<?> rawType = getRawType(returnType);
        Log.d("lhp", "rawType:"+rawType.getName());
        // Matches the whole type here, but only the raw type below, where the full type is passed
        // on.
        if(returnType == BTHttpApiResponse.class) {
            return new ApiResponseCallAdapter<>();
        }else if(rawType == BTDataResponse.class) {
            return new BTDataResultCallAdapter<>(returnType);
        }
        // Null lets Retrofit try its other factories.
        return null;
    }
}
