/*
 * Zero-argument callback that returns immediately without doing any work.
 */
package com.renmero.mobile.android.feature.basket.ui.split

internal object BasketSplitNoOp5 : () -> Unit {
    override fun invoke() {}
}
