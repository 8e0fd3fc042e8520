/*
 * Declares a suspending loyalty-details lookup that returns an untyped, nullable result.
 */
package com.renmero.mobile.android.lib.loyalty.domain.usecase

interface GetLoyaltyDetailsUseCase {
    suspend fun getLoyaltyDetails(): Any?
}
