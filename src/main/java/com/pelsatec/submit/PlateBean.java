package com.pelsatec.submit;

/**
 * EventBus event: the plate picked in ChoosePlate.
 */
public class PlateBean {
	private String plate;

	public PlateBean(String plate) {
		this.plate = plate;
	}

	public String getPlate() {
		return plate;
	}
}
