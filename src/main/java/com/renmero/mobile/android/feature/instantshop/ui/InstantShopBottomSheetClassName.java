/*
 * Exposes a fully qualified class name in a public, non-final static field.
 */
package com.renmero.mobile.android.feature.instantshop.ui;

public abstract class InstantShopBottomSheetClassName {
    public static String bottomSheetClassName = "com.renmero.mobile.android.feature.instantshop.ui.b1";
}
