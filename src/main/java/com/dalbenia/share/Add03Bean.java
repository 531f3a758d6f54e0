/*
 * Holds the daily time window and hourly prices that Add03 serializes into postCard's
 * parkingSharingWeekTime JSON. The keys it produces (allDay, beginTime, endTime, timeMoney,
 * timeTop) are the ones Add03.initSwitch and ParkingInfo read back. Every value is a string,
 * including the prices.
 */
package com.dalbenia.share;

public class Add03Bean {

        private String allDay;//1全天：0:不是
        /**
         * Stored as "HH:mm" text. ParkingInfo strips the colon and compares the times as numbers.
         */
        private String beginTime;//08:00
        private String endTime;


        private String timeMoney;//时租价格
        private String timeTop;//时租封顶价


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

        public String getTimeMoney() {
                return timeMoney;
        }

        public void setTimeMoney(String timeMoney) {
                this.timeMoney = timeMoney;
        }

        public String getTimeTop() {
                return timeTop;
        }

        public void setTimeTop(String timeTop) {
                this.timeTop = timeTop;
        }

        @Override
        public String toString() {
                // allDay is printed without quotes, unlike the other fields.
                return "Add03Bean{" +
                        "allDay=" + allDay +
                        ", beginTime='" + beginTime + '\'' +
                        ", endTime='" + endTime + '\'' +
                        ", timeMoney='" + timeMoney + '\'' +
                        ", timeTop='" + timeTop + '\'' +
                        '}';
        }
}
