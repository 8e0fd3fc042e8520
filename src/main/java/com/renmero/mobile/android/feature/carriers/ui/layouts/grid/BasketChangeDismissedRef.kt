/*
 * No-argument function value over BookSlotView; every call forwards to onBasketChangeDismissed,
 * matching BasketChangeDismissedListener's behaviour.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.grid

import com.renmero.mobile.android.feature.carriers.ui.BookSlotView

@Suppress("FunctionName", "FunctionNaming")
private class BasketChangeDismissedRef(private val view: BookSlotView) : () -> Unit {
    override operator fun invoke() {
        return view.onBasketChangeDismissed()
    }
}
