/*
 * Holds the same class name string as DeliveryOptionsBottomSheetClassName, in a public, non-final
 * static field.
 */
package com.renmero.mobile.android.feature.carriers.ui.bottomsheets;

public abstract class OpenModalBottomSheetClassName {
    public static String className = "com.renmero.mobile.android.feature.carriers.ui.bottomsheets.i0";
}
