/*
 * Holds the same class name string as FragmentNameLookup, also public, static and reassignable.
 */
package com.renmero.mobile.android.feature.appearancesettings.ui;

public abstract class FragmentNameRegistry {
    public static String fragmentName = "com.renmero.mobile.android.feature.appearancesettings.ui.i";
}
