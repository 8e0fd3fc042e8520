/*
 * No-argument function value that forwards each call to the onEmptyCartClicked method of a
 * SplitBasketCallbacks receiver.
 */
package com.renmero.mobile.android.feature.basket.ui.split

import com.renmero.mobile.android.feature.basket.ui.split.callbacks.SplitBasketCallbacks

private class EmptyCartClickFunction(private val receiver: SplitBasketCallbacks) : Function0<Unit> {

    override fun invoke() {
        return receiver.onEmptyCartClicked()
    }
}
