// Stand-in for the parkingwang plate keyboard (com.parkingwang:keyboard), which no registry
// serves. Written from the calls in the project: it decides which keys the panel offers for
// each plate field (province names first, then letters, then letters and digits), puts the
// local province first, and can hide the OK key.
package com.parkingwang.keyboard.engine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class KeyboardEngine {

    private static final String[] PROVINCE_NAMES = {"北京市", "天津市", "河北省", "山西省", "内蒙古自治区",
            "辽宁省", "吉林省", "黑龙江省", "上海市", "江苏省", "浙江省", "安徽省", "福建省", "江西省", "山东省",
            "河南省", "湖北省", "湖南省", "广东省", "广西壮族自治区", "海南省", "重庆市", "四川省", "贵州省",
            "云南省", "西藏自治区", "陕西省", "甘肃省", "青海省", "宁夏回族自治区", "新疆维吾尔自治区"};
    private static final String PROVINCES = "京津冀晋蒙辽吉黑沪苏浙皖闽赣鲁豫鄂湘粤桂琼渝川贵云藏陕甘青宁新";
    // Plates use no I or O.
    private static final String LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ";
    private static final String DIGITS = "0123456789";

    private String localProvince = "";
    private boolean hideOKKey;

    public void setLocalProvinceName(String name) {
        int i = Arrays.asList(PROVINCE_NAMES).indexOf(name);
        localProvince = i < 0 ? "" : PROVINCES.substring(i, i + 1);
    }

    public void setHideOKKey(boolean hide) {
        hideOKKey = hide;
    }

    /** The keys the panel offers while the plate field at this index is selected. */
    public List<String> keysFor(int fieldIndex) {
        String chars;
        if (fieldIndex == 0) {
            chars = localProvince.isEmpty() ? PROVINCES : localProvince + PROVINCES.replace(localProvince, "");
        } else if (fieldIndex == 1) {
            chars = LETTERS;
        } else {
            chars = DIGITS + LETTERS;
        }
        List<String> keys = new ArrayList<>();
        for (int i = 0; i < chars.length(); i++) {
            keys.add(chars.substring(i, i + 1));
        }
        return keys;
    }

    public boolean showsOKKey() {
        return !hideOKKey;
    }
}
