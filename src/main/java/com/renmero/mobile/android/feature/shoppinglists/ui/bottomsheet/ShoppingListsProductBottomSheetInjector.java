/*
 * Hilt entry point installed in the fragment component. The base fragment casts its component to
 * this type and calls inject once.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.bottomsheet;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface ShoppingListsProductBottomSheetInjector {
   void inject(ShoppingListsProductBottomSheetFragment fragment);
}
