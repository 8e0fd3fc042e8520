/*
 * No-argument function value over BookSlotView; every call forwards to the view's
 * onBasketChangeConfirmed.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.grid

import com.renmero.mobile.android.feature.carriers.ui.BookSlotView

@Suppress("FunctionName", "FunctionNaming")
private class BasketChangeConfirmedRef(private val view: BookSlotView) : () -> Unit {
    override operator fun invoke() {
        return view.onBasketChangeConfirmed()
    }
}
