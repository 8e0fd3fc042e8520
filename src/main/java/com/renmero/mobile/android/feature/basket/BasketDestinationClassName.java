/*
 * Holds the basket destination's class name as a string.
 */
package com.renmero.mobile.android.feature.basket;

public abstract class BasketDestinationClassName {
  public static String className = "com.renmero.mobile.android.feature.basket.b";
}
