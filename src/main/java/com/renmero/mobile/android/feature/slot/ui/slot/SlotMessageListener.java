/*
 * Single callback through which a message string is handed over for display.
 */
package com.renmero.mobile.android.feature.slot.ui.slot;

public interface SlotMessageListener {
    void showMessage(String message);
}
