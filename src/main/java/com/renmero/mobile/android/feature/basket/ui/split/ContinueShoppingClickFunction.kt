package com.renmero.mobile.android.feature.basket.ui.split

/**
 * Lets the view model's handler be passed where a () -> Unit is expected.
 */
private class ContinueShoppingClickFunction(private val receiver: BasketSplitViewModel) :
    Function0<Unit> {

    // The returned Job is ignored; the reference is adapted to () -> Unit.
    override fun invoke() {
        receiver.onContinueShoppingClicked()
    }
}
