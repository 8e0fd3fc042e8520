/*
 * Holds one mutable static string that names a class in the postalcodelookup package.
 */
package com.renmero.mobile.android.feature.address.search.ui.postalcodelookup;

public abstract class PostalCodeLookupClassNames {
  public static String className =
          "com.renmero.mobile.android.feature.address.search.ui.postalcodelookup.q";
}
