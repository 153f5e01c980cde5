/*
 * Holds one app-wide mutable string, paynum, which starts as "0".
 */
package com.solrinor.masterhlrecord.util;

public class PayNUm {
    public static String paynum = "0";
}
