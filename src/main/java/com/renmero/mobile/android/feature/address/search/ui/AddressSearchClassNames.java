/*
 * Holds one mutable static string that names a class in this package.
 */
package com.renmero.mobile.android.feature.address.search.ui;

public abstract class AddressSearchClassNames {
  public static String className =
          "com.renmero.mobile.android.feature.address.search.ui.p0";
}
