package com.zaldavan.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

/**
 * Endpoints of the server stand-in for the complaints, plates and settings: the road
 * API's complaints, the upload service of complaint pictures, the user's plates and nickname.
 */
class ComplaintApi {

    static void register(StubServer s) {
        s.route("/road/v1/complaint/types", r -> s.db.where("complaintTypes", t -> t.getString("NAME").equals(r.get("name"))));
        s.route("/road/v1/complaint/check", r ->
                StubServer.road(withPictures(s, s.db.where("complaints", c -> c.getString("ORDER_NUMBER").equals(r.get("orderNumber"))))));
        s.route("/road/v1/complaint/detail", r ->
                StubServer.road(withPictures(s, s.db.where("complaints", c -> c.getString("CODE").equals(r.get("code"))))));
        s.route("/road/v1/complaint/list", r ->
                StubServer.road(ShellApi.roadPage(withPictures(s, s.db.where("complaints", c -> ShellApi.matches(c, r.get("args", "")))), r)));
        s.route("/road/v1/complaint/submit", r -> {
            JSONObject order = s.db.find("roadOrders", "ORDER_NUMBER", r.get("ORDER_NUMBER"));
            JSONObject type = s.db.find("complaintTypes", "CODE", r.get("CODE_WORKORDER_TYPE"));
            if (order == null || type == null || r.get("CONTENT", null) == null) {
                return StubServer.roadFail("参数错误");
            }
            JSONObject complaint = new JSONObject(true);
            int code = 1;
            for (JSONObject c : s.db.where("complaints", c -> true)) {
                code = Math.max(code, c.getIntValue("CODE") + 1);
            }
            complaint.put("CODE", code);
            for (String key : new String[]{"ORDER_NUMBER", "PLATE", "TEL", "CONTENT"}) {
                complaint.put(key, r.get(key));
            }
            complaint.put("SIDE_NAME", order.getString("SIDE_NAME"));
            complaint.put("CODE_WORKORDER_TYPE", type.getIntValue("CODE"));
            complaint.put("CODE_WORKORDER_TYPE_NAME", type.getString("NAME_C"));
            complaint.put("CODE_WORKORDER_FROM", r.getInt("CODE_WORKORDER_FROM", 0));
            complaint.put("PICTURE", r.getInt("PICTURE", 0));
            complaint.put("IS_SOLVE", 0);
            complaint.put("REPLY", "");
            complaint.put("CREATED_DATE", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            s.db.all("complaints").add(complaint);
            JSONObject reply = StubServer.road(null);
            reply.put("errmsg", "操作成功");
            return reply;
        });

        // Upload service: an inCode first (plain text), then the file is uploaded under it.
        s.route("/parking/sys/sysupload/getInCode", r -> s.db.insert("uploads", "inCode", new JSONObject(true)).getString("inCode"));
        s.route("/parking/sys/sysupload/upload", r -> {
            JSONObject upload = s.db.find("uploads", "inCode", r.get("inCode"));
            byte[] file = r.files.get("files");
            if (upload == null || file == null) {
                return StubServer.roadFail("上传失败");
            }
            upload.put("PATH", upload.getString("inCode") + ".jpg");
            upload.put("SIZE", file.length);
            s.db.files.put(upload.getString("PATH"), file);
            JSONObject uploaded = new JSONObject(true);
            uploaded.put("INCODE", upload.getIntValue("inCode"));
            uploaded.put("PATH", upload.getString("PATH"));
            JSONArray data = new JSONArray();
            data.add(uploaded);
            return StubServer.road(data);
        });

        s.route("/public/v1/userVehicle/currentUser/readPage", r -> {
            JSONObject user = r.user();
            if (user == null) {
                return StubServer.unauthorized();
            }
            return StubServer.ok(Db.page(plates(s, user), r.getInt("pageNum", 1), r.getInt("pageSize", 10)));
        });
        s.route("/public/v1/userVehicle/currentUser/add", r -> {
            JSONObject user = r.user();
            if (user == null) {
                return StubServer.unauthorized();
            }
            String plateNumber = r.get("plateNumber", "");
            if (s.db.find("plates", "plateNumber", plateNumber) != null) {
                return StubServer.fail("500", "该车牌已被绑定");
            }
            if (plates(s, user).size() >= 3) {
                return StubServer.fail("500", "最多只能添加三辆车");
            }
            JSONObject plate = new JSONObject(true);
            plate.put("userId", user.getString("id"));
            plate.put("plateNumber", plateNumber);
            return StubServer.ok(s.db.insert("plates", "id", plate));
        });
        s.route("/public/v1/userVehicle/currentUser/delete", r -> {
            JSONObject user = r.user();
            if (user == null) {
                return StubServer.unauthorized();
            }
            for (JSONObject plate : plates(s, user)) {
                if (plate.getString("id").equals(r.get("id"))) {
                    s.db.remove("plates", plate);
                    return StubServer.ok(null);
                }
            }
            return StubServer.fail("500", "车牌不存在");
        });
        s.route("/public/v1/user/update", r -> {
            JSONObject user = r.user();
            if (user == null) {
                return StubServer.unauthorized();
            }
            user.put("nickname", r.get("nickname"));
            return StubServer.ok(null);
        });
    }

    private static List<JSONObject> plates(StubServer s, JSONObject user) {
        return s.db.where("plates", p -> user.getString("id").equals(p.getString("userId")));
    }

    /** Copies of the complaints with PICTURE_LIST: the uploaded picture, or the server's "no-pic" placeholder. */
    private static List<JSONObject> withPictures(StubServer s, List<JSONObject> complaints) {
        for (int i = 0; i < complaints.size(); i++) {
            JSONObject complaint = (JSONObject) complaints.get(i).clone();
            JSONObject upload = s.db.find("uploads", "inCode", complaint.get("PICTURE"));
            JSONObject picture = new JSONObject(true);
            picture.put("CODE", complaint.getString("PICTURE"));
            picture.put("PATH", upload == null || upload.get("PATH") == null ? "no-pic.png" : upload.getString("PATH"));
            JSONArray list = new JSONArray();
            list.add(picture);
            complaint.put("PICTURE_LIST", list);
            complaints.set(i, complaint);
        }
        return complaints;
    }
}
