/*
 * Sealed hierarchy of basket exceptions, with one default case for now.
 */
package com.renmero.mobile.android.feature.basket.data

sealed class BasketException : Exception() {
    class DefaultBasketException : BasketException()
}
