/*
 * Holds the same class name string as InstantShopSheetClassName, in its own non-final static
 * field.
 */
package com.renmero.mobile.android.feature.instantshop.ui;

public abstract class InstantShopSheetClassNameAlt {
    public static String sheetClassNameAlt = "com.renmero.mobile.android.feature.instantshop.ui.e0";
}
