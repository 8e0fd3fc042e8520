/*
 * Satisfies SubscriptionRestorer by returning SubscriptionView's loadState result unchanged as the
 * restore outcome.
 */
package com.renmero.mobile.android.feature.subscriptions.domain.usecase

import com.renmero.mobile.android.lib.subscription.domain.SubscriptionRestorer
import com.renmero.mobile.android.lib.subscription.ui.SubscriptionView

class EligibilityUseCase(private val subscriptionInteractor: SubscriptionView) : SubscriptionRestorer {

    override suspend fun restore() = subscriptionInteractor.loadState()
}
