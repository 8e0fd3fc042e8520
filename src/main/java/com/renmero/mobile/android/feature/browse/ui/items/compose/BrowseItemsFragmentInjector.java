package com.renmero.mobile.android.feature.browse.ui.items.compose;

/**
 * Hilt_BrowseItemsFragment casts its component to this type to inject the fragment.
 */
public interface BrowseItemsFragmentInjector {
    void injectFragment(BrowseItemsFragment fragment);
}
