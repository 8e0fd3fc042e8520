/*
 * Same class-name string as SubstitutionSheetRefs, kept in its own mutable static field.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.bottomsheet;

public abstract class SubstitutionSheetRefsCopy {
    public static String targetClassName = "com.renmero.mobile.android.feature.orderdetails.composedui.bottomsheet.l";
}
