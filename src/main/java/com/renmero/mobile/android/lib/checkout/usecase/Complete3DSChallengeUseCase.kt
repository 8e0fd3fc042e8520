package com.renmero.mobile.android.lib.checkout.usecase

import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutResult
import com.renmero.mobile.android.lib.checkout.model.data.network.ICheckoutRepository

/**
 * Sends the token that the PSP's web 3DS challenge returned.
 */
class Complete3DSChallengeUseCase(private val repository: ICheckoutRepository) {

    suspend operator fun invoke(pspName: String, result: String): CheckoutResult =
        repository.complete3DSChallenge(pspName, result)
}
