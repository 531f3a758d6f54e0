package com.zaldavan.bean;

/**
 * EventBus event: pay the roadside order from the balance.
 */
public class YueBean {
}
