/*
 * Holds one mutable static string that names a class in this package.
 */
package com.renmero.mobile.android.feature.address.search.ui;

public abstract class AutocompleteSearchClassNames {
  public static String className =
          "com.renmero.mobile.android.feature.address.search.ui.i0";
}
