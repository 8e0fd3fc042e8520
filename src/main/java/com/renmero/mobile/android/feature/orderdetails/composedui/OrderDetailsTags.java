/*
 * Holds the same class name string as OrderDetailsKeys, also in a mutable static field.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui;

public abstract class OrderDetailsTags {
    public static String className = "com.renmero.mobile.android.feature.orderdetails.composedui.w1";
}
