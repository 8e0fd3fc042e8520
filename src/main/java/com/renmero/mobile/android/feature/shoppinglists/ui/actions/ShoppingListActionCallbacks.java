package com.renmero.mobile.android.feature.shoppinglists.ui.actions;

/**
 * Every callback defaults to doing nothing, so implementers override only the actions they handle.
 */
public interface ShoppingListActionCallbacks {
   default void onDeleteList() {
   }

   default void onEditList() {
   }

   default void onShareList() {
   }
}
