package com.simascaffold.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * JSON helpers.
 */
public class CommonUtil {

    /**
     * The top-level fields of a JSON object, each value as text: numbers and booleans as written,
     * nested objects and arrays as their JSON, null stays null. Null or empty input gives an
     * empty map.
     */
    @SuppressWarnings("unchecked")
    public static <V> HashMap<String, V> json2map(String json) {
        HashMap<String, V> map = new HashMap<>();
        if (json == null || json.isEmpty()) {
            return map;
        }
        JSONObject object = JSON.parseObject(json);
        for (Map.Entry<String, Object> entry : object.entrySet()) {
            Object value = entry.getValue();
            map.put(entry.getKey(), (V) (value == null ? null : value.toString()));
        }
        return map;
    }
}
