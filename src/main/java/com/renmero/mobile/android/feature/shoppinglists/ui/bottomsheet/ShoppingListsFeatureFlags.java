/*
 * Reports the shopping-lists feature as on; isEnabled returns true unconditionally.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.bottomsheet;

public abstract class ShoppingListsFeatureFlags {
   public static boolean isEnabled() {
      return true;
   }
}
