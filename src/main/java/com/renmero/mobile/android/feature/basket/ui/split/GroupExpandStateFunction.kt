/*
 * Function value that passes each String to BasketSplitViewModel.onGroupExpandStateChanged on
 * every invoke.
 */
package com.renmero.mobile.android.feature.basket.ui.split

private class GroupExpandStateFunction(private val receiver: BasketSplitViewModel) :
    Function1<String, Unit> {

    override fun invoke(p1: String) {
        return receiver.onGroupExpandStateChanged(p1)
    }
}
