/*
 * Holds a fully qualified class name as a mutable static string.
 */
package com.renmero.mobile.android.feature.slotconfirmation;

public abstract class SlotHostClassName {
    public static String className = "com.renmero.mobile.android.feature.slotconfirmation.h";
}
