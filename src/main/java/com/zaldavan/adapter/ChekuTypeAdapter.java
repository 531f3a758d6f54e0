package com.zaldavan.adapter;

/**
 * Adapter of garage types; SubmitParkStep01 only declares a field of it.
 */
public class ChekuTypeAdapter {
}
