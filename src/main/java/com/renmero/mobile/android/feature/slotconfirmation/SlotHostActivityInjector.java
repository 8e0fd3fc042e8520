package com.renmero.mobile.android.feature.slotconfirmation;

/**
 * The generated component must implement this, because the cast in Hilt_SlotHostActivity.inject
 * depends on it.
 */
public interface SlotHostActivityInjector {
    void injectActivity(SlotHostActivity slotHostActivity);
}
