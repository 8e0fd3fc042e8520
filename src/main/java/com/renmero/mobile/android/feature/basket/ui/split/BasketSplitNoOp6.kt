/*
 * Stateless singleton callback with an empty body and no effect.
 */
package com.renmero.mobile.android.feature.basket.ui.split

internal object BasketSplitNoOp6 : () -> Unit {
    override fun invoke() {}
}
