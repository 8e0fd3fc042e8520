package com.renmero.mobile.android.feature.missingitems.ui;

/**
 * Injection entry point that Hilt_MissingItemsFragment calls once from onAttach.
 */
public interface MissingItemsFragmentComponent {
    void inject(MissingItemsFragment fragment);
}
