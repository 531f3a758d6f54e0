package com.zaldavan.server;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request to the server stand-in: its query and form (or multipart) parameters, its files and
 * the signed-in user its token names.
 */
public class Req {

    public final String path;
    public final Map<String, String> params = new LinkedHashMap<>();
    /** Files by part name; a name sent again is kept as name#n. */
    public final Map<String, byte[]> files = new HashMap<>();
    private final StubServer server;

    Req(StubServer server, HttpExchange exchange) throws IOException {
        this.server = server;
        path = exchange.getRequestURI().getPath();
        parseForm(exchange.getRequestURI().getRawQuery());
        boolean hasBody = exchange.getRequestHeaders().containsKey("Content-Length")
                || exchange.getRequestHeaders().containsKey("Transfer-Encoding");
        byte[] body = hasBody ? readAll(exchange.getRequestBody()) : new byte[0];
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
    }

    /** The parameter, or null. */
    public String get(String name) {
        return params.get(name);
    }

    /** The parameter, or the default when it is missing or empty. */
    public String get(String name, String otherwise) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? otherwise : value;
    }

    public int getInt(String name, int otherwise) {
        String value = get(name, null);
        return value == null ? otherwise : Integer.parseInt(value.trim());
    }

    /** The user whose token (access_token of 停车, clientkey of the hub) the request carries, or null. */
    public JSONObject user() {
        String token = get("access_token", get("clientkey", null));
        return token == null ? null : server.db.find("users", "token", token);
    }

    private void parseForm(String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (Exception e) {
                params.put(key, value);
            }
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, Math.max(headerEnd + 4, part.length() - 2));
            String name = between(headers, "name=\"");
            if (name == null) {
                continue;
            }
            if (headers.contains("filename=\"")) {
                files.put(files.containsKey(name) ? name + "#" + files.size() : name, content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String between(String text, String start) {
        int from = text.indexOf(start);
        return from < 0 ? null : text.substring(from + start.length(), text.indexOf('"', from + start.length()));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
