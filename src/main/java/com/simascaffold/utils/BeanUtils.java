package com.simascaffold.utils;

import java.lang.reflect.Method;

/**
 * Bean copying.
 */
public class BeanUtils {

    /**
     * Copies every property that dest can set (setX) from src's getX of a fitting type, null
     * values included.
     */
    public static void copyProperties(Object src, Object dest) throws Exception {
        for (Method setter : dest.getClass().getMethods()) {
            if (!setter.getName().startsWith("set") || setter.getParameterTypes().length != 1) {
                continue;
            }
            Method getter;
            try {
                getter = src.getClass().getMethod("get" + setter.getName().substring(3));
            } catch (NoSuchMethodException e) {
                continue;
            }
            if (setter.getParameterTypes()[0].isAssignableFrom(getter.getReturnType())) {
                setter.invoke(dest, getter.invoke(src));
            }
        }
    }
}
