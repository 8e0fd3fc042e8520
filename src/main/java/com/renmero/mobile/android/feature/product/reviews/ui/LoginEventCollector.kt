/*
 * Hands each review event it collects to the injected login callback; it serves as the last
 * collector in the chain.
 */
package com.renmero.mobile.android.feature.product.reviews.ui

import com.renmero.mobile.android.feature.product.reviews.viewmodel.ReviewsEvent
import kotlinx.coroutines.flow.FlowCollector

class LoginEventCollector(
    private val goToLogin: () -> Unit
) : FlowCollector<ReviewsEvent> {

    override suspend fun emit(value: ReviewsEvent) {
        // Only GoToLogin is matched, so other event values pass without effect.
        when (value) {
            is ReviewsEvent.GoToLogin -> goToLogin()
        }
    }
}
