/*
 * Stand-in for com.amap.api.services.help.InputtipsQuery of the AMap search SDK (the real SDK
 * asks AMap's servers, which are outside this build): the typed text and the city; with the city
 * limit on, tips come only from that city, otherwise its places come first.
 */
package com.amap.api.services.help;

public class InputtipsQuery {
    final String keyword;
    final String city;
    boolean cityLimit;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword == null ? "" : keyword;
        this.city = city == null ? "" : city;
    }

    public void setCityLimit(boolean cityLimit) {
        this.cityLimit = cityLimit;
    }
}
