/*
 * No-argument function value over BookSlotView; every call forwards to the view's
 * onPropositionSelectorClosed and returns Unit.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.grid

import com.renmero.mobile.android.feature.carriers.ui.BookSlotView

@Suppress("FunctionName", "FunctionNaming")
private class PropositionSelectorClosedRef(private val view: BookSlotView) : () -> Unit {
    override operator fun invoke() {
        return view.onPropositionSelectorClosed()
    }
}
