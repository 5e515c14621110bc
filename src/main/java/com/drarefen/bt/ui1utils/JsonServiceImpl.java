/*
 * Gson-backed SerializationService registered with ARouter under /bt/service/json. It turns
 * objects into JSON for route extras and back.
 */
package com.drarefen.bt.ui1utils;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * ARouter 传递对象用的序列化服务：withObject 把对象转成 JSON 字符串放进 extra，
 * @Autowired 注入时再解析回来。
 */
@Route(path = "/bt/service/json")
public class JsonServiceImpl implements SerializationService {
    private Gson gson;

    @Override
    public void init(Context context) {
        // The Gson instance exists only after ARouter calls init; the conversion methods use it
        // without a check.
        gson = new Gson();
    }

    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        return gson.fromJson(input, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return gson.toJson(instance);
    }

    /**
     * Takes a full Type, so generic targets such as lists keep their element type.
     */
    @Override
    public <T> T parseObject(String input, Type clazz) {
        return gson.fromJson(input, clazz);
    }
}
