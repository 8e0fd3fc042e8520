/*
 * Boolean callback with an empty body, so calling it changes nothing.
 */
package com.renmero.mobile.android.feature.basket.ui.split

internal object BasketSplitBooleanNoOp9 : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}
