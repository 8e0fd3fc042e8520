/*
 * Holds a mutable static field set to the same class name string as BottomSheetFragmentAliases.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.bottomsheet;

public abstract class BottomSheetFragmentNames {
   public static String fragmentClassName = "com.renmero.mobile.android.feature.shoppinglists.ui.bottomsheet.k0";
}
