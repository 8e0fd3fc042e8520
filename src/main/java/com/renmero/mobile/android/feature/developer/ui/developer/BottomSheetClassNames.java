/*
 * Holds one fragment class name string, the same text OptionsClassNames holds.
 */
package com.renmero.mobile.android.feature.developer.ui.developer;

public abstract class BottomSheetClassNames {
    public static String fragmentClassName = "com.renmero.mobile.android.feature.developer.ui.developer.i";
}
