/*
 * Callbacks that deliver a location or a reverse-geocoded address as a PositionEntity.
 */
package com.pelsatec.ui;

public interface OnLocationGetListener {
	public void onRegecodeGet(PositionEntity location);
	public void onLocationGet(PositionEntity location) ;
}
