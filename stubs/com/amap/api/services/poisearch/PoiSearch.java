/*
 * Stand-in for com.amap.api.services.poisearch.PoiSearch of the AMap search SDK. The real search
 * asks AMap's servers, which are outside this build; this one filters the stand-in places file
 * (com/amap/api/services/core/places.json) by the query: keyword within name or address, AMap
 * type codes ("|"-separated; a code ending in 0000 or 00 also takes its sub-types), city, and a
 * bound (centre and radius in metres, nearest first when distance-sorted), then returns the page
 * asked for (pages count from 1; 0 is taken as the first). The result goes to the listener on the
 * main thread with AMap's success code 1000. onPoiItemSearched, the answer to a search by id
 * that the app never starts, is a default method, as one of the app's listeners leaves it out.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        final PoiResult result = new PoiResult(search());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(result, 1000);
                }
            }
        });
    }

    private ArrayList<PoiItem> search() {
        List<PoiItem> found = new ArrayList<>();
        for (PoiItem place : Places.all()) {
            if (query.matches(place) && (bound == null
                    || Places.distance(bound.center, place.getLatLonPoint()) <= bound.radius)) {
                found.add(place);
            }
        }
        if (bound != null && bound.distanceSort) {
            Collections.sort(found, new Comparator<PoiItem>() {
                @Override
                public int compare(PoiItem a, PoiItem b) {
                    return Float.compare(Places.distance(bound.center, a.getLatLonPoint()),
                            Places.distance(bound.center, b.getLatLonPoint()));
                }
            });
        }
        int from = Math.min(found.size(), (Math.max(query.pageNum, 1) - 1) * query.pageSize);
        int to = Math.min(found.size(), from + query.pageSize);
        return new ArrayList<>(found.subList(from, to));
    }

    public static class Query {
        private final String keyword;
        private final String types;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String keyword, String types, String city) {
            this.keyword = keyword == null ? "" : keyword;
            this.types = types == null ? "" : types;
            this.city = city == null ? "" : city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        boolean matches(PoiItem place) {
            if (!keyword.isEmpty() && !place.getTitle().contains(keyword) && !place.getSnippet().contains(keyword)) {
                return false;
            }
            if (!city.isEmpty() && !place.getCityName().startsWith(city)) {
                return false;
            }
            if (types.isEmpty()) {
                return true;
            }
            for (String type : types.split("\\|")) {
                String code = type.trim();
                String prefix = code.endsWith("0000") ? code.substring(0, 2)
                        : code.endsWith("00") ? code.substring(0, 4) : code;
                if (!code.isEmpty() && place.getTypeCode().startsWith(prefix)) {
                    return true;
                }
            }
            return false;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this(center, radiusInMeters, true);
        }

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radius = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        default void onPoiItemSearched(PoiItem item, int rCode) {
        }
    }
}
