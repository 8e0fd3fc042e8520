/*
 * Contract that records a screen event for a TriggerUserAction.
 */
package com.renmero.mobile.android.lib.address.domain.analytics;

public interface AddressScreenTracker {
    void trackScreen(TriggerUserAction triggerUserAction);
}
