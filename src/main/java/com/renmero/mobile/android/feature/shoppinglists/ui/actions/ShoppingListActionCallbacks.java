package com.renmero.mobile.android.feature.shoppinglists.ui.actions;

/**
 * Every callback defaults to doing nothing, so implementers override only the actions they handle.
 */
public interface ShoppingListActionCallbacks {
   default void onEditClicked() {
   }

   default void onCloseClicked() {
   }

   default void onDeleteClicked() {
   }
}
