package com.pelsatec.submit;

/**
 * EventBus event of a picked option; type 3 is the park type of ParkTypePop (name and code).
 */
public class MenjinBean {
	public int type;
	public String name;
	public String code;

	public MenjinBean(int type, String name, String code) {
		this.type = type;
		this.name = name;
		this.code = code;
	}
}
