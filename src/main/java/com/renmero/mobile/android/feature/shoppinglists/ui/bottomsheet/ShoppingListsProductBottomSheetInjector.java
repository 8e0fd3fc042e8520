package com.renmero.mobile.android.feature.shoppinglists.ui.bottomsheet;

/**
 * injectIfNeeded casts generatedComponent() to this type, so the Hilt component must implement it.
 */
public interface ShoppingListsProductBottomSheetInjector {
   void inject(ShoppingListsProductBottomSheetFragment fragment);
}
