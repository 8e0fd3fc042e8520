/*
 * Holds in a mutable static field the same class name string as PostalCodeLookupClassNames.
 */
package com.renmero.mobile.android.feature.address.search.ui.postalcodelookup;

public abstract class PostalCodeLookupRouteNames {
  public static String className = "com.renmero.mobile.android.feature.address.search.ui.postalcodelookup.q";
}
