package com.zaldavan.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The server stand-in's data: named collections of JSON records, seeded from stubs/server/seed.json
 * (read from the project root) and changed by the requests.
 */
public class Db {

    private final JSONObject collections;
    /** The bytes of the uploaded files, by the PATH the upload answered. */
    public final Map<String, byte[]> files = new HashMap<>();
    private long nextId = 1000;

    private Db(JSONObject collections) {
        this.collections = collections;
    }

    static Db seed() throws IOException {
        String text = new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8);
        return new Db(JSON.parseObject(text, Feature.OrderedField));
    }

    /** The records of a collection (created empty when missing); changes to the list are kept. */
    public JSONArray all(String name) {
        JSONArray list = collections.getJSONArray(name);
        if (list == null) {
            list = new JSONArray();
            collections.put(name, list);
        }
        return list;
    }

    public List<JSONObject> where(String name, Predicate<JSONObject> test) {
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; i < all(name).size(); i++) {
            JSONObject record = all(name).getJSONObject(i);
            if (test.test(record)) {
                found.add(record);
            }
        }
        return found;
    }

    /** The first record whose field equals the value (compared as text), or null. */
    public JSONObject find(String name, String field, Object value) {
        List<JSONObject> found = where(name, r -> value != null && String.valueOf(value).equals(r.getString(field)));
        return found.isEmpty() ? null : found.get(0);
    }

    /** Adds a record, giving it a new text id under the field when it has none. */
    public JSONObject insert(String name, String idField, JSONObject record) {
        if (record.get(idField) == null) {
            record.put(idField, newId());
        }
        all(name).add(record);
        return record;
    }

    public boolean remove(String name, JSONObject record) {
        return all(name).remove(record);
    }

    public String newId() {
        return String.valueOf(nextId++);
    }

    /** A page of records, 1-based, in the {records, total, current, size, pages} shape the 停车 API pages with. */
    public static JSONObject page(List<JSONObject> records, int pageNum, int pageSize) {
        JSONObject page = new JSONObject(true);
        int from = Math.min(records.size(), Math.max(0, (pageNum - 1) * pageSize));
        page.put("records", new JSONArray(new ArrayList<>(records.subList(from, Math.min(records.size(), from + pageSize)))));
        page.put("total", records.size());
        page.put("current", pageNum);
        page.put("size", pageSize);
        page.put("pages", (records.size() + pageSize - 1) / Math.max(1, pageSize));
        return page;
    }
}
