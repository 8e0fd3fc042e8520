/*
 * Exposes a fully qualified class name in a public, non-final static field.
 */
package com.renmero.mobile.android.feature.instantshop.ui;

public abstract class InstantShopSheetClassName {
    public static String sheetClassName = "com.renmero.mobile.android.feature.instantshop.ui.e0";
}
