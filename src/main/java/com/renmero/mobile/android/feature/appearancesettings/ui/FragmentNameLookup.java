/*
 * Holds a fully qualified class name in a mutable public static field.
 */
package com.renmero.mobile.android.feature.appearancesettings.ui;

public abstract class FragmentNameLookup {
    public static String fragmentName = "com.renmero.mobile.android.feature.appearancesettings.ui.i";
}
