/*
 * Carries the step-two schedule of a share as six String properties: a date range, the sharing
 * weekdays, an all-day flag and a daily time range. Nothing here converts or validates them.
 * Formats, and whether a begin value comes before its end, are left to the code that fills and
 * sends the bean.
 */
package com.dalbenia.share.add02;

/**
 * The PostCard fields step 2 of the share wizard must fill; Add02 copies PostCard into it and
 * checks every field is non-empty.
 */
public class Add02Bean {

    private String beginDate;
    private String endDate;
    /**
     * A single String, so the caller must encode any set of weekdays into it.
     */
    private String parkingSharingWeek;
    /**
     * The all-day flag is text and is read alongside beginTime and endTime, which hold the daily
     * window.
     */
    private String allDay;
    private String beginTime;
    private String endTime;

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getParkingSharingWeek() {
        return parkingSharingWeek;
    }

    public void setParkingSharingWeek(String parkingSharingWeek) {
        this.parkingSharingWeek = parkingSharingWeek;
    }

    public String getAllDay() {
        return allDay;
    }

    public void setAllDay(String allDay) {
        this.allDay = allDay;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
