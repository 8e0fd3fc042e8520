package com.renmero.mobile.android.feature.slotconfirmation.composedui;

public interface SlotConfirmationFragmentInjector {
    /**
     * The generated component must implement this. It is called from
     * Hilt_SlotConfirmationFragment.inject, which runs at most once per fragment.
     */
    void injectFragment(SlotConfirmationFragment slotConfirmationFragment);
}
