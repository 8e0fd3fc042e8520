/*
 * Declares a single no-argument callback, onSlotsChanged, for implementers.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.simple;

public interface SlotScreenActions {

    void onSlotsChanged();
}
