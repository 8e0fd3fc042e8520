package com.renmero.mobile.android.feature.shoppinglists.ui;

/**
 * inject() casts generatedComponent() to this type, so the component must implement it.
 */
public interface ShoppingListsFragmentInjector {
    void inject(ShoppingListsNavHostFragment shoppingListsNavHostFragment);
}
