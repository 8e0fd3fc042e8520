/*
 * Holds the same class name string as SlotHostClassName, in its own field.
 */
package com.renmero.mobile.android.feature.slotconfirmation;

public abstract class SlotHostClassNameAlias {
    public static String className = "com.renmero.mobile.android.feature.slotconfirmation.h";
}
