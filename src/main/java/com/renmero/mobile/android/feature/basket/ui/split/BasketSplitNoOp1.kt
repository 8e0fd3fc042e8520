/*
 * Zero-argument callback whose body is empty, so invoking it does nothing.
 */
package com.renmero.mobile.android.feature.basket.ui.split

internal object BasketSplitNoOp1 : () -> Unit {
    override fun invoke() {}
}
