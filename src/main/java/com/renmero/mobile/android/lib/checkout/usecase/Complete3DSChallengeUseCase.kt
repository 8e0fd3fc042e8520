/*
 * Forwards the PSP name and challenge token unchanged to the checkout repository and returns its
 * CheckoutResult.
 */
package com.renmero.mobile.android.lib.checkout.usecase

import javax.inject.Inject

import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutResult
import com.renmero.mobile.android.lib.checkout.model.data.network.ICheckoutRepository

/**
 * Sends the token that the PSP's web 3DS challenge returned.
 */
class Complete3DSChallengeUseCase @Inject constructor(private val repository: ICheckoutRepository) {

    /**
     * The result argument is passed as the repository's token parameter, in second position.
     */
    suspend operator fun invoke(pspName: String, result: String): CheckoutResult =
        repository.complete3DSChallenge(pspName, result)
}
