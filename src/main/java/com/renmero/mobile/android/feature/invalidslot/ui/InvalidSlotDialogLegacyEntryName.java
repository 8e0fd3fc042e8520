/*
 * Holds the same entry-name string as InvalidSlotDialogEntryName, in a mutable static.
 */
package com.renmero.mobile.android.feature.invalidslot.ui;

public abstract class InvalidSlotDialogLegacyEntryName {
    public static String entryName = "com.renmero.mobile.android.feature.invalidslot.ui.i";
}
