/*
 * Holds a calendar date and time as separate fields and converts between them and epoch
 * milliseconds using the default-zone Calendar. toTime builds milliseconds from the fields, and
 * setTime fills the fields from milliseconds; both store that value in lSystemTime.
 */
package com.px.bean;

import java.util.Calendar;

public class RTCDateTime {
	public int nYear = 2000;
	public int nMonth = 1;
	public int nDay = 1;
	public int nHour = 0;
	public int nMinutes = 0;
	public int nSeconds = 0;
	public int nWeek = 0;
	public long lSystemTime = 0;
	
	public String toString(){
		return nYear+"-"+nMonth+"-"+nDay+"  "+nHour+":"+nMinutes+":"+nSeconds;
	}
	
	/**
	 * The Calendar starts at the current instant and MILLISECOND is never set, so the result keeps
	 * the current sub-second milliseconds.
	 */
	public long toTime(){
		 lSystemTime = System.currentTimeMillis();
		 
		 Calendar curDate = Calendar.getInstance();
		
		 curDate.set(Calendar.YEAR, nYear);
		 // Calendar months count from 0, so nMonth 1 (January) becomes 0.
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
		// Adding 1 turns Calendar's 0-based month back into the 1-based nMonth, so 0 becomes 1.
		nMonth = curDate.get(Calendar.MONTH)+1;
		nDay = curDate.get(Calendar.DATE);
		nHour = curDate.get(Calendar.HOUR_OF_DAY);
		nMinutes = curDate.get(Calendar.MINUTE);
		nSeconds = curDate.get(Calendar.SECOND);
	}
}
