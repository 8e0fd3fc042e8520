package com.renmero.mobile.android.lib.subscription.domain

/**
 * Whether the customer holds an active subscription (delivery pass); the analytics events report it.
 */
interface GetActiveSubscriptionUseCase {
    suspend operator fun invoke(): Boolean
}
