/*
 * Declares the Hilt entry point, installed in the fragment component, through which a
 * BrowseItemsFragment gets its members injected.
 */
package com.renmero.mobile.android.feature.browse.ui.items.compose;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface BrowseItemsFragmentInjector {
    void injectFragment(BrowseItemsFragment fragment);
}
