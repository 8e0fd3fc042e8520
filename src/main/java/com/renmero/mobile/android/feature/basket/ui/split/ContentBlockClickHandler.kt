/*
 * Holds a BasketSplitViewModel and calls its onContentBlockClicked on every invoke.
 */
package com.renmero.mobile.android.feature.basket.ui.split

private class ContentBlockClickHandler(private val receiver: BasketSplitViewModel) :
    Function0<Unit> {

    override fun invoke() {
        return receiver.onContentBlockClicked()
    }
}
