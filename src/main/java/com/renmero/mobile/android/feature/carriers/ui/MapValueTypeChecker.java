/*
 * Always throws IllegalArgumentException naming the key and its value, with the key appearing
 * twice.
 */
package com.renmero.mobile.android.feature.carriers.ui;

public final class MapValueTypeChecker {
   public static void throwValueTypeMismatch(Object key, Object value) {
      throw new IllegalArgumentException("Key \"" + key + "\" was found with a value of a different type: \"" + key + "\" = " + value);
   }
}
