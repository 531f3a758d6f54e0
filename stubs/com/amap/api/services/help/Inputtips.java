/*
 * Stand-in for com.amap.api.services.help.Inputtips of the AMap search SDK. The real tips come
 * from AMap's servers, which are outside this build; these are the places of the stand-in places
 * file (com/amap/api/services/core/places.json) whose name or address contains the typed text,
 * the query's city first (or only, with the city limit), delivered to the listener on the main
 * thread with AMap's success code 1000.
 */
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final List<Tip> tips = new ArrayList<>();
        List<Tip> otherCities = new ArrayList<>();
        for (PoiItem place : Places.all()) {
            if (!place.getTitle().contains(query.keyword) && !place.getSnippet().contains(query.keyword)) {
                continue;
            }
            Tip tip = new Tip();
            tip.name = place.getTitle();
            tip.address = place.getSnippet();
            tip.setPostion(place.getLatLonPoint());
            if (query.city.isEmpty() || place.getCityName().startsWith(query.city)) {
                tips.add(tip);
            } else if (!query.cityLimit) {
                otherCities.add(tip);
            }
        }
        tips.addAll(otherCities);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetInputtips(tips, 1000);
                }
            }
        });
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }
}
