/*
 * Holds the basket navigation class name as a string.
 */
package com.renmero.mobile.android.feature.basket;

public abstract class BasketNavigationClassName {
  public static String className = "com.renmero.mobile.android.feature.basket.b";
}
