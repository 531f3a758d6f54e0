/*
 * Same fastjson-backed SerializationService as JsonServiceImpl, but with no @Route path, so
 * ARouter's route lookup does not register it.
 */
package com.dalbenia.base;

import android.content.Context;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.fastjson.JSON;

import java.lang.reflect.Type;

/**
 * json
 */
public class JsonServiceImpl2 implements SerializationService {
    @Override
    public void init(Context context) {

    }


    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        return JSON.parseObject(input, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return JSON.toJSONString(instance);
    }

    /**
     * The Type overload serves generic targets, such as a parameterized list, that a plain Class
     * cannot express.
     */
    @Override
    public <T> T parseObject(String input, Type clazz) {
        return JSON.parseObject(input, clazz);
    }
}
