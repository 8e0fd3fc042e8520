/*
 * No-argument function value over BookSlotView; every call forwards to onBasketChangeDismissed,
 * the same target as BasketChangeDismissedRef.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.grid

import com.renmero.mobile.android.feature.carriers.ui.BookSlotView

@Suppress("FunctionName", "FunctionNaming")
private class BasketChangeDismissedListener(private val view: BookSlotView) : () -> Unit {
    override operator fun invoke() {
        return view.onBasketChangeDismissed()
    }
}
