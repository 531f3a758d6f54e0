/*
 * Stand-in for com.amap.api.location.AMapLocation of the AMap location SDK (the real one comes
 * from the device's sensors and AMap's servers, which the Robolectric host lacks). A fix from the
 * host's LocationManager, or an error (error code not 0). The address fields come only from what
 * the fix carries in its extras, under the keys "province", "city", "cityCode", "address" and
 * "description" (a test or the start command sets them); otherwise they are empty.
 */
package com.amap.api.location;

import android.location.Location;
import android.os.Bundle;

public class AMapLocation extends Location {
    int errorCode;

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location fix) {
        super(fix);
    }

    /** 0 for a fix. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getProvince() {
        return extra("province");
    }

    public String getCity() {
        return extra("city");
    }

    public String getCityCode() {
        return extra("cityCode");
    }

    public String getAddress() {
        return extra("address");
    }

    /** The place's description, e.g. "在XX附近". */
    public String getDescription() {
        return extra("description");
    }

    private String extra(String key) {
        Bundle extras = getExtras();
        String value = extras == null ? null : extras.getString(key);
        return value == null ? "" : value;
    }
}
