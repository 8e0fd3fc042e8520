/*
 * Holds one fixed integer resource id for the basket feature.
 */
package com.renmero.mobile.android.feature.basket;

public abstract class BasketSingleResourceId {
  public static int basketIdSingle = 2131558778;
}
