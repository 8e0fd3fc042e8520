/*
 * Holds a fixed entry-name string in a public, non-final static field.
 */
package com.renmero.mobile.android.feature.invalidslot.ui;

public abstract class InvalidSlotDialogEntryName {
    public static String entryName = "com.renmero.mobile.android.feature.invalidslot.ui.i";
}
