package com.zaldavan.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the operator's servers (the 停车 API, the road API, the hub's /zcw paths, the gate
 * and lock paths): one HTTP server on this machine, answering from in-memory data seeded from
 * stubs/server/seed.json. Requests are routed by path alone; the host the app named is dropped
 * by the app's server-address setting. Run alone: java ... com.zaldavan.server.StubServer PORT
 */
public class StubServer {

    public interface Handler {
        /** Returns the reply: a String as is, anything else as JSON. */
        Object handle(Req req) throws Exception;
    }

    /** The folders the app loads pictures from, by the PATH an upload answered. */
    private static final String[] PICTURE_FOLDERS = {"/upload/", "/zcw/upload/", "/parking/upload/"};

    public Db db;
    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();

    private StubServer(int port) throws IOException {
        db = Db.seed();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        UserApi.register(this);
        ShellApi.register(this);
        TingcheApi.register(this);
        ShareApi.register(this);
        ServiceApi.register(this);
        MyApi.register(this);
        ComplaintApi.register(this);
        WalletApi.register(this);
        HubHomeApi.register(this);
        HubRentApi.register(this);
        HubOrderApi.register(this);
        HubRoadApi.register(this);
        HubPublishApi.register(this);
        HubMerchantApi.register(this);
        HubParkApi.register(this);
        http.start();
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(Integer.parseInt(args[0]));
        System.out.println("server stand-in at " + server.address());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String address() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    /** Drops every change: the data is the seed again. */
    public void reset() throws IOException {
        db = Db.seed();
    }

    /** Registers a path; each path has one handler. */
    public void route(String path, Handler handler) {
        if (routes.put(path, handler) != null) {
            throw new IllegalStateException("path registered twice: " + path);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Handler handler = routes.get(path);
        byte[] body;
        int status = 200;
        String type = "application/json;charset=utf-8";
        try {
            Object reply;
            synchronized (db) {
                reply = handler == null ? picture(path) : handler.handle(new Req(this, exchange));
            }
            if (handler == null && reply == null) {
                System.err.println("server stand-in: no endpoint " + path);
                status = 404;
                body = "not found".getBytes(StandardCharsets.UTF_8);
            } else {
                if (reply instanceof byte[]) {
                    body = (byte[]) reply;
                    String guessed = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(body));
                    type = guessed == null ? "application/octet-stream" : guessed;
                } else {
                    body = (reply instanceof String ? (String) reply : JSON.toJSONString(reply))
                            .getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        // Each reply closes its connection, so no client keeps one to reuse, also across a test's
        // stop and start of the stand-in on its port.
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * A picture in one of the picture folders: the bytes uploaded under its name, else the
     * placeholder of that name in stubs/server/upload (the pictures seed.json names); null if none.
     */
    private byte[] picture(String path) throws IOException {
        for (String folder : PICTURE_FOLDERS) {
            if (path.startsWith(folder)) {
                String name = path.substring(folder.length());
                Path placeholder = Paths.get("stubs/server/upload", name);
                if (db.files.containsKey(name)) {
                    return db.files.get(name);
                } else if (!name.contains("/") && Files.isRegularFile(placeholder)) {
                    return Files.readAllBytes(placeholder);
                }
            }
        }
        return null;
    }

    /** A phone number as the hub shows its users: the middle four digits hidden. */
    static String masked(String phone) {
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** 停车 API reply. */
    public static JSONObject ok(Object data) {
        JSONObject reply = new JSONObject(true);
        reply.put("httpCode", "200");
        reply.put("msg", "操作成功");
        reply.put("data", data);
        return reply;
    }

    /** 停车 API error reply. */
    public static JSONObject fail(String httpCode, String msg) {
        JSONObject reply = new JSONObject(true);
        reply.put("httpCode", httpCode);
        reply.put("msg", msg);
        return reply;
    }

    /** 停车 API reply for a request without a valid access_token. */
    public static JSONObject unauthorized() {
        return fail("401", "登录已失效，请重新登录");
    }

    /** Road API reply. */
    public static JSONObject road(Object data) {
        JSONObject reply = new JSONObject(true);
        reply.put("errcode", 0);
        reply.put("errmsg", "");
        reply.put("data", data);
        return reply;
    }

    /** Road API error reply. */
    public static JSONObject roadFail(String errmsg) {
        JSONObject reply = new JSONObject(true);
        reply.put("errcode", 1);
        reply.put("errmsg", errmsg);
        return reply;
    }

    /** Hub reply: {status, info}. */
    public static JSONObject hub(boolean status, Object info) {
        JSONObject reply = new JSONObject(true);
        reply.put("status", status);
        reply.put("info", info);
        return reply;
    }
}
