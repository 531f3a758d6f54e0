/*
 * Holds one selected weekday number, stored in JSON as week.
 */
package com.dalbenia.share.add02;

public class WeekBean {

    int week;

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }
}
