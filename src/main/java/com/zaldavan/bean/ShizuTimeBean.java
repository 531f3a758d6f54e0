package com.zaldavan.bean;

/**
 * EventBus event: the start time picked for an hourly rent.
 */
public class ShizuTimeBean {
	private String time;

	public ShizuTimeBean(String time) {
		this.time = time;
	}

	public String getTime() {
		return time;
	}
}
