/*
 * Enum singleton that carries the selected lot's detail map and type flag between screens.
 * ParkDetailMain reads the flag and CommentListFragment reads the map's CODE, so both must be set
 * first.
 */
package com.pelsatec.buy;

import java.util.HashMap;

/**
 * 停车场数据，便于详情页面显示使用。
 * ParkDetail.instance.getParkDetail();
 */
public enum ParkDetail {
    instance;
    HashMap<String, String> map = new HashMap<String, String>(); // 停车场详情数据
    int parkFlag; // 停车场类型

    /**
     * 获取车位标志
     */
    public int getParkFlag() {
        return parkFlag;
    }

    /**
     * 设定车位标志
     */
    public int setParkFlag(int parkFlag) {
        // Returns the value just stored.
        this.parkFlag = parkFlag;
        return parkFlag;
    }

    public static void clearParkDetail() {
    }

    /**
     * 获取车位详情数据
     */
    public HashMap<String, String> getParkDetail() {
        return map;
    }

    /**
     * 设置车位详情数据
     */
    public HashMap<String, String> setParkDetail(HashMap<String, String> map) {
        // The map is kept by reference, so later changes by the caller show through getParkDetail.
        this.map = map;
        return this.map;
    }
}
