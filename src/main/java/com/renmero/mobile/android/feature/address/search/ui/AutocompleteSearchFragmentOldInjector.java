package com.renmero.mobile.android.feature.address.search.ui;

import org.jetbrains.annotations.NotNull;

/**
 * Implemented by the component to inject AutocompleteSearchFragmentOld. Its method is
 * injectFragment, not inject.
 */
public interface AutocompleteSearchFragmentOldInjector {
    void injectFragment(@NotNull AutocompleteSearchFragmentOld autocompleteSearchFragmentOld);
}
