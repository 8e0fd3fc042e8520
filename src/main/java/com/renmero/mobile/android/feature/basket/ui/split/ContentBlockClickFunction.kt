/*
 * No-argument function value that calls BasketSplitViewModel.onContentBlockClicked each time it is
 * invoked.
 */
package com.renmero.mobile.android.feature.basket.ui.split

private class ContentBlockClickFunction(private val receiver: BasketSplitViewModel) :
    Function0<Unit> {

    override fun invoke() {
        return receiver.onContentBlockClicked()
    }
}
