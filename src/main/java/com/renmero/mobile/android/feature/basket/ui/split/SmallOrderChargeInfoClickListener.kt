/*
 * Holds a BasketSplitViewModel and passes each String given to invoke unchanged to
 * onSmallOrderChargeInfoClicked.
 */
package com.renmero.mobile.android.feature.basket.ui.split

private class SmallOrderChargeInfoClickListener(private val receiver: BasketSplitViewModel) :
    Function1<String, Unit> {

    override fun invoke(p1: String) {
        return receiver.onSmallOrderChargeInfoClicked(p1)
    }
}
