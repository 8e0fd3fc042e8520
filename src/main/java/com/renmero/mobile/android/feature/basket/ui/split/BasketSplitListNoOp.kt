/*
 * Ignores any list passed to it, whatever its element type.
 */
package com.renmero.mobile.android.feature.basket.ui.split

internal object BasketSplitListNoOp : (List<*>) -> Unit {
    override fun invoke(list: List<*>) {}
}
