/*
 * Declares a directions class with an empty companion object and no navigation actions.
 */
package com.renmero.mobile.android.feature.basket.ui

public class BasketFragmentDirections {
    public companion object
}
