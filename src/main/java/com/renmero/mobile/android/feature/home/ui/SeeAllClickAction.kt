/*
 * Wraps HomeViewModel.onSeeAllClick as a no-argument function value for click handlers.
 */
package com.renmero.mobile.android.feature.home.ui

private class SeeAllClickAction(private val receiver: HomeViewModel) : () -> Unit {
    override fun invoke() {
        receiver.onSeeAllClick()
    }
}
