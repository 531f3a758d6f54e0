// Stand-in for ARouter's TypeWrapper (part of the stand-in ARouter: the real one needs its Gradle plug-in or dex
// scanning). An anonymous subclass `new TypeWrapper<X>(){}` captures X for the injectors' parseObject calls.
package com.alibaba.android.arouter.facade.model;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class TypeWrapper<T> {
    private final Type type;

    protected TypeWrapper() {
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public Type getType() {
        return type;
    }
}
