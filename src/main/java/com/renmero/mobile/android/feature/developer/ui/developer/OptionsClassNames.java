/*
 * Holds one fragment class name string, the same text BottomSheetClassNames holds.
 */
package com.renmero.mobile.android.feature.developer.ui.developer;

public abstract class OptionsClassNames {
    public static String fragmentClassName = "com.renmero.mobile.android.feature.developer.ui.developer.i";
}
