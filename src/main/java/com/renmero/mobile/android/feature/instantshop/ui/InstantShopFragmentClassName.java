/*
 * Holds the same class name string as InstantShopBottomSheetClassName, in its own non-final static
 * field.
 */
package com.renmero.mobile.android.feature.instantshop.ui;

public abstract class InstantShopFragmentClassName {
    public static String fragmentClassName = "com.renmero.mobile.android.feature.instantshop.ui.b1";
}
