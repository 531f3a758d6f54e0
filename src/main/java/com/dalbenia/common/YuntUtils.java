/*
 * Turns JSON strings into Chinese display text: a list of weekdays becomes a run of weekday
 * characters, and an hours object becomes either an all-day label or a begin~end range. Parse
 * errors are logged and the text built up to that point is returned.
 */
package com.dalbenia.common;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.simascaffold.utils.CommonUtil;

import java.util.HashMap;
import java.util.List;

public class YuntUtils {

    /**
     * Expects a JSON array of objects, each with a "week" value from "1" to "7", mapped to 一
     * through 六 and 日 and appended in array order; for example [{"week":"1"},{"week":"3"}] gives
     * "一三". Other values add nothing, and a missing week key throws, is logged, and leaves the
     * earlier characters.
     */
    public static String getParkinShareWeeks(String weeks){
    StringBuilder weekstr=new StringBuilder();
    try
    {
        List<Object> jlist = JSON.parseArray(weeks);
        HashMap<String, String> hashMap = null;

        for (Object week:jlist) {
            hashMap=CommonUtil.json2map(week.toString());
            if(hashMap.get("week").equals("1")){
                weekstr.append("一");
            }
            if(hashMap.get("week").equals("2")){
                weekstr.append("二");
            }
            if(hashMap.get("week").equals("3")){
                weekstr.append("三");
            }
            if(hashMap.get("week").equals("4")){
                weekstr.append("四");
            }
            if(hashMap.get("week").equals("5")){
                weekstr.append("五");
            }
            if(hashMap.get("week").equals("6")){
                weekstr.append("六");
            }
            if(hashMap.get("week").equals("7")){
                weekstr.append("日");
            }
        }
    }catch (Exception e){
       Logger.e(e.toString());
    }

    return weekstr.toString();
}
    public static String getParkingShareCK(){
        return "";
    }
    /**
     * If allDay is "1" the result is 全天可租, otherwise beginTime~endTime, e.g.
     * {"beginTime":"08:00","endTime":"18:00"} gives "08:00~18:00"; an absent time prints as null,
     * and a parse error logs and returns an empty string.
     */
    public static String getParkingShareTime(String time){
        String str="";
     try{
         HashMap<String, String> hashMap = CommonUtil.json2map(time);
         if(hashMap.get("allDay")!=null && hashMap.get("allDay").equals("1")){
             str="全天可租";
         }else {
             str=hashMap.get("beginTime")+"~"+hashMap.get("endTime");
         }
     }catch (Exception e){
         Logger.e(e.toString());
     }

        return str;
    }
}
