/*
 * Stand-in for com.amap.api.services.core.PoiItem of the AMap search SDK (the real SDK asks
 * AMap's servers, which are outside this build): one place of the stand-in places file
 * (places.json beside this class): id, name, address, AMap type code, city and position.
 */
package com.amap.api.services.core;

public class PoiItem {
    private final String poiId;
    private final String title;
    private final String snippet;
    private final String typeCode;
    private final String cityName;
    private final LatLonPoint latLonPoint;

    PoiItem(String poiId, String title, String snippet, String typeCode, String cityName, LatLonPoint latLonPoint) {
        this.poiId = poiId;
        this.title = title;
        this.snippet = snippet;
        this.typeCode = typeCode;
        this.cityName = cityName;
        this.latLonPoint = latLonPoint;
    }

    public String getPoiId() {
        return poiId;
    }

    /** The place's name. */
    public String getTitle() {
        return title;
    }

    /** The place's address. */
    public String getSnippet() {
        return snippet;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getCityName() {
        return cityName;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }
}
