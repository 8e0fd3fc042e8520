/*
 * Adapts HomeView.onPropositionSelectorClosed into a no-argument callback that forwards each call.
 */
package com.renmero.mobile.android.feature.home.ui

private class PropositionSelectorClosedAction(private val receiver: HomeView) : () -> Unit {
    override fun invoke() {
        receiver.onPropositionSelectorClosed()
    }
}
