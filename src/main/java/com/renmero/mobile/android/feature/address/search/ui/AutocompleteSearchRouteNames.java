/*
 * Holds in a mutable static field the same class name string as AutocompleteSearchClassNames.
 */
package com.renmero.mobile.android.feature.address.search.ui;

public abstract class AutocompleteSearchRouteNames {
  public static String className = "com.renmero.mobile.android.feature.address.search.ui.i0";
}
