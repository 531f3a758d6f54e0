package com.zaldavan.utils;

import com.alibaba.fastjson.JSON;
import com.simascaffold.utils.CommonUtil;
import com.zaldavan.core.PathConfig;

import org.junit.Test;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * CommonUtil.json2map on the replies the 停车 screens hand it, and the hub's clientkey URLs.
 */
public class RepliesAndUrlsTest {

    @Test
    public void json2mapGivesEveryValueAsText() {
        // share API: httpCode compared to "200", data (a dictionary) parsed again (Add01, ShareFragment)
        HashMap<String, String> reply = CommonUtil.json2map(
                "{\"httpCode\":\"200\",\"msg\":\"请求成功\",\"data\":{\"0\":\"地面车位\",\"1\":\"地下停车\"}}");
        assertEquals("200", reply.get("httpCode"));
        assertEquals("地下停车", JSON.parseObject(reply.get("data")).getString("1"));
        // road API: numeric errcode compared to "0" (RoadOrderInfo)
        assertEquals("0", CommonUtil.json2map("{\"errcode\":0,\"errmsg\":\"ok\",\"data\":[]}").get("errcode"));
        // wallet sum: a number as written, null data stays null (Wallet shows "无")
        assertEquals("12.50", CommonUtil.json2map("{\"httpCode\":\"200\",\"data\":12.50}").get("data"));
        assertNull(CommonUtil.json2map("{\"httpCode\":\"200\",\"data\":null}").get("data"));
        // order info: nested object as JSON text, decoded a second time (MonthRentOrderPage)
        String sharing = (String) CommonUtil.json2map(
                "{\"parkingSharing\":{\"communityName\":\"阳光小区\",\"allDay\":\"1\"}}").get("parkingSharing");
        assertEquals("1", CommonUtil.json2map(sharing).get("allDay"));
        // a bean without weekTime (new PostCard in Add02/Add03)
        assertTrue(CommonUtil.json2map(null).isEmpty());
        assertTrue(CommonUtil.json2map("").isEmpty());
    }

    @Test
    public void hubUrlsCarryTheClientKey() {
        PathConfig.clientkey = "tk-1";
        assertEquals("http://www.parking-app.example/base/bcomment/addcar?clientkey=tk-1",
                MyTextUtils.urlPlusFoot("http://www.parking-app.example/base/bcomment/addcar"));
        assertEquals("http://www.parkingservice.example/zcw/interface/parking/querySideOrder?orderNumber=R1&clientkey=tk-1",
                MyTextUtils.urlPlusAndFoot("http://www.parkingservice.example/zcw/interface/parking/querySideOrder?orderNumber=R1"));
        PathConfig.clientkey = "";
    }
}
