package com.zaldavan.bean;

/**
 * EventBus event: WeChat pay result, "0" paid, "-1" error, "-2" cancelled.
 */
public class ResultBean {
	private String status;

	public ResultBean(String status) {
		this.status = status;
	}

	public String getStatus() {
		return status;
	}
}
