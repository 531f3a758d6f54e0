/*
 * Stand-in for com.amap.api.maps.model.LatLng of the AMap 3D map SDK (the SDK's jar needs native
 * libraries for its map): a position in degrees. Checked positions keep the latitude within
 * [-90, 90] and wrap the longitude into [-180, 180). Parcelable, as the screens pass it in intents.
 */
package com.amap.api.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class LatLng implements Parcelable {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this(latitude, longitude, true);
    }

    public LatLng(double latitude, double longitude, boolean isCheck) {
        if (isCheck) {
            latitude = Math.max(-90, Math.min(90, latitude));
            if (longitude < -180 || longitude >= 180) {
                longitude = ((longitude - 180) % 360 + 360) % 360 - 180;
            }
        }
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LatLng && ((LatLng) o).latitude == latitude && ((LatLng) o).longitude == longitude;
    }

    @Override
    public int hashCode() {
        return Double.valueOf(latitude).hashCode() * 31 + Double.valueOf(longitude).hashCode();
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    public static final Creator<LatLng> CREATOR = new Creator<LatLng>() {
        @Override
        public LatLng createFromParcel(Parcel in) {
            return new LatLng(in.readDouble(), in.readDouble(), false);
        }

        @Override
        public LatLng[] newArray(int size) {
            return new LatLng[size];
        }
    };
}
