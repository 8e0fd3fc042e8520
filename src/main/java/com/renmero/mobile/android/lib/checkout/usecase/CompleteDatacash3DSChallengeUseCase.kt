package com.renmero.mobile.android.lib.checkout.usecase

import javax.inject.Inject

import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutResult
import com.renmero.mobile.android.lib.checkout.model.data.network.ICheckoutRepository

/**
 * Sends the redirect URL that the Datacash 3DS challenge ended on.
 */
class CompleteDatacash3DSChallengeUseCase @Inject constructor(private val repository: ICheckoutRepository) {

    suspend operator fun invoke(redirectUri: String): CheckoutResult =
        repository.completeDatacash3DSChallenge(redirectUri)
}
