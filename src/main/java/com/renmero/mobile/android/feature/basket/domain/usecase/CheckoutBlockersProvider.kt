/*
 * Works out what blocks checkout because of failed saved payment cards. When the feature flag is
 * off, empty blockers are returned and the payment use case is not called. Otherwise the use
 * case's list of ids decides the result: none gives empty blockers, one gives the single message,
 * and more give the plural message. Each message is filled with a shared argument string. A
 * failure from the payment use case is passed on.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase

import javax.inject.Inject
import android.content.res.Resources
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.basket.domain.model.BasketBlockers
import com.renmero.mobile.android.lib.basket.domain.usecase.LoadBasketUseCase
import com.renmero.mobile.android.lib.payment.usecase.ClearSavedCardsUseCase

class CheckoutBlockersProvider @Inject constructor(
    private val featureFlagChecker: IsFeatureEnabledUseCase,
    private val paymentMethodsUseCase: ClearSavedCardsUseCase,
    private val resources: Resources
) : LoadBasketUseCase {

    override suspend fun load(): Result<BasketBlockers, Throwable> {
        // The flag is checked first, so with the flag off nothing is fetched.
        if (!featureFlagChecker.isEnabled(FeatureFlag.FAILED_PAYMENTS_PREVENT_CHECKOUT)) {
            return Result.Success(getEmptyBlockers())
        }

        return when (val badCards = paymentMethodsUseCase() as Result<List<String>, Throwable>) {
            is Result.Success -> {
                // Despite its name, this holds the whole BasketBlockers, not a string.
                val message =
                    if (badCards.data.isEmpty()) {
                        getEmptyBlockers()
                    } else {
                        BasketBlockers(
                            failedPaymentIds = badCards.data,
                            message = resources.getString(
                                if (badCards.data.size == 1) {
                                    ResourceIds.FAILED_PAYMENT_MESSAGE_SINGLE
                                } else {
                                    ResourceIds.FAILED_PAYMENT_MESSAGE_MULTIPLE
                                },
                                resources.getString(ResourceIds.FAILED_PAYMENT_MESSAGE_ARGUMENT)
                            )
                        )
                    }
                Result.Success(message)
            }
            is Result.Failure -> badCards
        }
    }

    /**
     * Blockers with no payment ids and a blank message, used both when the flag is off and when
     * there are no failed cards.
     */
    fun getEmptyBlockers() = BasketBlockers(emptyList(), "")
}
