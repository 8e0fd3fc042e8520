/*
 * Empty zero-argument callback; invoking it has no effect at all.
 */
package com.renmero.mobile.android.feature.basket.ui.split

internal object BasketSplitNoOp2 : () -> Unit {
    override fun invoke() {}
}
