/*
 * Callbacks the host implements to respond to actions in the product bottom sheet.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.bottomsheet;

public interface ShoppingListsProductBottomSheetListener {
   void onAddToList();

   void onDismissRequested();

   void onProductSelected(String productId);

   void onRetry();

   void onShowAddToList();
}
