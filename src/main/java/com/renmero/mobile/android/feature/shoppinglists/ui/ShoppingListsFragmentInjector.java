/*
 * A Hilt entry point on the fragment component, used by Hilt_ShoppingListsNavHostFragment to
 * inject a ShoppingListsNavHostFragment.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface ShoppingListsFragmentInjector {
    void inject(ShoppingListsNavHostFragment shoppingListsNavHostFragment);
}
