/*
 * Hilt entry point in the fragment component. Hilt_AutocompleteSearchFragmentOld.injectOnce calls
 * its injectFragment to fill an AutocompleteSearchFragmentOld's injected members.
 */
package com.renmero.mobile.android.feature.address.search.ui;

import org.jetbrains.annotations.NotNull;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface AutocompleteSearchFragmentOldInjector {
    void injectFragment(@NotNull AutocompleteSearchFragmentOld autocompleteSearchFragmentOld);
}
