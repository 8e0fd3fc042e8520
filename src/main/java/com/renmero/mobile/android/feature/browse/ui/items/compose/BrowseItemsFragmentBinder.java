/*
 * Assigns a BrowseNavigator directly to the fragment's browseItemsNavigation field through a
 * static call made from outside the fragment class.
 */
package com.renmero.mobile.android.feature.browse.ui.items.compose;

import com.renmero.mobile.android.feature.browse.navigation.BrowseNavigator;

public abstract class BrowseItemsFragmentBinder {
    public static void setNavigator(BrowseItemsFragment browseItemsFragment, BrowseNavigator browseNavigation) {
        browseItemsFragment.browseItemsNavigation = browseNavigation;
    }
}
