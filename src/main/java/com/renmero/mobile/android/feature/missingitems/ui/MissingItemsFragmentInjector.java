/*
 * Sets the fragment's missingItemsScreenNavigation field to the given navigator.
 */
package com.renmero.mobile.android.feature.missingitems.ui;

public abstract class MissingItemsFragmentInjector {
    public static final void injectFragmentField(MissingItemsFragment missingItemsFragment, MissingItemsNavigator navigator) {
        missingItemsFragment.missingItemsScreenNavigation = navigator;
    }
}
