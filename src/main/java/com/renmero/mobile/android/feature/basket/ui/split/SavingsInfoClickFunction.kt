/*
 * Function value that forwards each String it receives to
 * BasketSplitViewModel.onSavingsInfoClicked.
 */
package com.renmero.mobile.android.feature.basket.ui.split

private class SavingsInfoClickFunction(private val receiver: BasketSplitViewModel) :
    Function1<String, Unit> {

    override fun invoke(p1: String) {
        return receiver.onSavingsInfoClicked(p1)
    }
}
