/*
 * Zero-argument callback that performs no action when it is called.
 */
package com.renmero.mobile.android.feature.basket.ui.split

internal object BasketSplitNoOp8 : () -> Unit {
    override fun invoke() {}
}
