/*
 * Holds a fully qualified class-name string in a public, mutable static field.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.bottomsheet;

public abstract class SubstitutionSheetRefs {
    public static String targetClassName = "com.renmero.mobile.android.feature.orderdetails.composedui.bottomsheet.l";
}
