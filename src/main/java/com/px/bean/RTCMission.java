/*
 * Holds one scheduled mission: an id, a date and time, week and enable flags, a switch id and a
 * command type. The time fields convert to and from epoch milliseconds in the default zone, the
 * same way as in RTCDateTime. toTime reads the fields and setTime writes them, and both keep the
 * value in lSystemTime.
 */
package com.px.bean;

import java.util.Calendar;

public class RTCMission {
	public int nId = 0;
	/**
	 * The date fields start at 0, unlike RTCDateTime, so calling toTime before they are set passes
	 * month -1 and day 0 to a lenient Calendar, which rolls them back into the previous year.
	 */
	public int nYear = 0;
	public int nMonth = 0;
	public int nDay = 0;
	public int nHour = 0;
	public int nMinutes = 0;
	public int nSeconds = 0;
	public int nWeek = 0;
	public int nWeekEnable = 0;
	public int nEnable = 0;
	public int nSwitchId = 0;
	public int nCmdType = 0;
	public long lSystemTime = 0;
	
	public String timeToString(){
		return nYear+"-"+nMonth+"-"+nDay+"  "+nHour+":"+nMinutes+":"+nSeconds;
	}
	
	/**
	 * MILLISECOND is never set, so the current sub-second milliseconds carry into the result.
	 */
	public long toTime(){
		 lSystemTime = System.currentTimeMillis();
		 
		 Calendar curDate = Calendar.getInstance();
		
		 curDate.set(Calendar.YEAR, nYear);
		 curDate.set(Calendar.MONTH, nMonth-1);
		 curDate.set(Calendar.DATE, nDay);
		 curDate.set(Calendar.HOUR_OF_DAY, nHour);
		 curDate.set(Calendar.MINUTE, nMinutes);
		 curDate.set(Calendar.SECOND, nSeconds);
		 lSystemTime = curDate.getTimeInMillis();
		 return lSystemTime;
	}
	
	public void setTime(long lTime){
		lSystemTime = lTime;
		Calendar curDate = Calendar.getInstance();
		curDate.setTimeInMillis(lTime);
		nYear = curDate.get(Calendar.YEAR);
		// The 0-based Calendar month is shifted back to 1-based.
		nMonth = curDate.get(Calendar.MONTH)+1;
		nDay = curDate.get(Calendar.DATE);
		nHour = curDate.get(Calendar.HOUR_OF_DAY);
		nMinutes = curDate.get(Calendar.MINUTE);
		nSeconds = curDate.get(Calendar.SECOND);
	}
}
