/*
 * Callback that accepts a Boolean and ignores it, doing nothing.
 */
package com.renmero.mobile.android.feature.basket.ui.split

internal object BasketSplitBooleanNoOp7 : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}
