/*
 * Holds one package-visible boolean flag, isChange, and has no methods.
 */
package com.pelsatec.yuntService;

public class DaijinquanFalgBean {
    boolean isChange;
}
