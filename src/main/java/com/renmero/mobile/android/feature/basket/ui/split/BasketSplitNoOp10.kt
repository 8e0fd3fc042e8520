/*
 * Shared do-nothing callback for places that need a () -> Unit.
 */
package com.renmero.mobile.android.feature.basket.ui.split

internal object BasketSplitNoOp10 : () -> Unit {
    override fun invoke() {}
}
