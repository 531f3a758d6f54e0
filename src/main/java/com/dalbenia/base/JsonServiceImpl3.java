/*
 * A third fastjson SerializationService, again without a @Route path; each call hands the string
 * or object straight to fastjson and returns its result, letting any parse exception propagate to
 * the caller.
 */
package com.dalbenia.base;

import android.content.Context;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.fastjson.JSON;

import java.lang.reflect.Type;

/**
 * json
 */
public class JsonServiceImpl3 implements SerializationService {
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

    @Override
    public <T> T parseObject(String input, Type clazz) {
        return JSON.parseObject(input, clazz);
    }
}
