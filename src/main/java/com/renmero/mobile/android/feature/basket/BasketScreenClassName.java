/*
 * Holds the basket screen's class name as a string.
 */
package com.renmero.mobile.android.feature.basket;

public abstract class BasketScreenClassName {
  public static String className = "com.renmero.mobile.android.feature.basket.f";
}
