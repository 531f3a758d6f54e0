// Stand-in for ARouter's SerializationService (part of the stand-in ARouter: the real one needs its Gradle plug-in or dex
// scanning): the JSON service withObject and the $$ARouter$$Autowired injectors use (JsonServiceImpl implements it).
package com.alibaba.android.arouter.facade.service;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.lang.reflect.Type;

public interface SerializationService extends IProvider {
    <T> T json2Object(String input, Class<T> clazz);

    String object2Json(Object instance);

    <T> T parseObject(String input, Type clazz);
}
