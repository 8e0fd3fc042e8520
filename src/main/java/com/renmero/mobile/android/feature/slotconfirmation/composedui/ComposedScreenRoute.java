/*
 * Holds the same class name string as ComposedScreenName, in its own field.
 */
package com.renmero.mobile.android.feature.slotconfirmation.composedui;

public abstract class ComposedScreenRoute {
    public static String className = "com.renmero.mobile.android.feature.slotconfirmation.composedui.v";
}
