/*
 * Registers three routes: login matches the phone and stored password and returns the user's
 * token, while user info and the plate list need r.user() and read s.db.
 */
package com.zaldavan.server;

import com.alibaba.fastjson.JSONObject;

/**
 * Endpoints of the server stand-in for sign-in and the signed-in user. Sign-in is a
 * plain stand-in: the seeded user's phone and password give the user's token.
 */
class UserApi {

    static void register(StubServer s) {
        s.route("/zcw/base/buser/login", r -> {
            JSONObject user = s.db.find("users", "telephone", r.get("loginName"));
            if (user == null || !user.getString("password").equals(r.get("password"))) {
                return StubServer.hub(false, "手机号或密码错误");
            }
            return StubServer.hub(true, user.getString("token"));
        });
        s.route("/public/v1/user/info", r -> {
            JSONObject user = r.user();
            if (user == null) {
                return StubServer.unauthorized();
            }
            JSONObject data = new JSONObject(true);
            for (String key : new String[]{"id", "telephone", "nickname", "realname", "avatar"}) {
                data.put(key, user.get(key));
            }
            return StubServer.ok(data);
        });
        s.route("/public/v1/userVehicle/currentUser/list", r -> {
            JSONObject user = r.user();
            if (user == null) {
                return StubServer.unauthorized();
            }
            JSONObject data = new JSONObject();
            data.put("records", s.db.where("plates", p -> user.getString("id").equals(p.getString("userId"))));
            return StubServer.ok(data);
        });
    }
}
