/*
 * Holds the basket screen destination's class name as a string.
 */
package com.renmero.mobile.android.feature.basket;

public abstract class BasketScreenDestinationName {
  public static String className = "com.renmero.mobile.android.feature.basket.f";
}
