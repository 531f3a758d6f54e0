package com.zaldavan.pay;

/**
 * Order types of the pay page (its type parameter).
 */
public class PayID {
	/** Roadside parking order. */
	public static final String ORDER_ROADING = "2";
}
