/*
 * No-argument function value that calls BasketSplitViewModel.onDismissProductCardPopup whenever it
 * is invoked.
 */
package com.renmero.mobile.android.feature.basket.ui.split

private class DismissProductCardPopupFunction(private val receiver: BasketSplitViewModel) :
    Function0<Unit> {

    override fun invoke() {
        return receiver.onDismissProductCardPopup()
    }
}
