/*
 * Holds in a mutable static field the same class name string as AddressSearchClassNames.
 */
package com.renmero.mobile.android.feature.address.search.ui;

public abstract class AddressSearchRouteNames {
  public static String className = "com.renmero.mobile.android.feature.address.search.ui.p0";
}
