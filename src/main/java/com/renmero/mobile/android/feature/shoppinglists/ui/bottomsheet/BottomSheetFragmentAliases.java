/*
 * Holds a mutable static field set to a fully qualified class name in this package.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.bottomsheet;

public abstract class BottomSheetFragmentAliases {
   public static String fragmentClassName = "com.renmero.mobile.android.feature.shoppinglists.ui.bottomsheet.k0";
}
