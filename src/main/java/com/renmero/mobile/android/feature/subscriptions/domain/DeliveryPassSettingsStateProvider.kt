/*
 * Turns the subscription pass loaded through SubscriptionView into a PassScreenMessage for the
 * delivery pass settings screen, wrapped in a Result. loadScreenState checks the DELIVERY_PASS
 * feature flag, then loads the pass. NoPass results are sorted by eligibility and address, and
 * other passes go through toScreenMessage, which builds text and CardDetails from string resources
 * and MoneyFormatter. Load failures become a failed Result holding a string resource id from
 * ErrorMessageProvider, and no state is kept between calls.
 */
package com.renmero.mobile.android.feature.subscriptions.domain

import javax.inject.Inject
import android.content.res.Resources
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter
import com.renmero.mobile.android.core.common.ui.subscription.SubscriptionPass
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.ErrorMessageProvider
import com.renmero.mobile.android.feature.subscriptions.model.CardDetails
import com.renmero.mobile.android.lib.subscription.ui.SubscriptionView
import org.joda.money.Money

class DeliveryPassSettingsStateProvider @Inject constructor(
    private val subscriptionInteractor: SubscriptionView,
    private val featureEnabledUseCase: IsFeatureEnabledUseCase,
    private val resources: Resources,
    private val moneyFormatter: MoneyFormatter,
    private val errorMapper: ErrorMessageProvider
) {

    /**
     * Failure causes returned by loadScreenState: GenericPassError when the feature flag is off,
     * and SpecificPassError with the string resource id from errorMapper when the load itself
     * fails.
     */
    sealed class PassLoadException : Exception() {

        class GenericPassError : PassLoadException()
        data class SpecificPassError(val errorMessage: Int) : PassLoadException() {
            override fun toString() = "Specific(errorMessage=$errorMessage)"
        }
    }

    /**
     * Every variant carries display text and a link. The two card variants come from an active
     * pass and add CardDetails, while the other four come from a NoPass and hold its marketing
     * message and all-subscriptions link.
     */
    sealed class PassScreenMessage(val message: String, val manageSubscriptionLink: String) {

        class PassWithCardDetailsState(
            messageText: String,
            deepLink: String,
            val cardDetails: CardDetails
        ) : PassScreenMessage(messageText, deepLink)

        class RecurringPassWithCardState(
            messageText: String,
            deepLink: String,
            val cardDetails: CardDetails
        ) : PassScreenMessage(messageText, deepLink)

        class EligibleUserMessage(message: String, link: String) : PassScreenMessage(message, link)

        class ExpiringUserMessage(message: String, link: String) : PassScreenMessage(message, link)

        class NonEligibleUserMessage(message: String, link: String) : PassScreenMessage(message, link)

        class NonEligibleNoAddressMessage(message: String, link: String) : PassScreenMessage(message, link)
    }

    /**
     * Fills the charge resource with the plan name, which may be null, and with the cost formatted
     * plain by moneyFormatter.
     */
    fun formatPriceMessage(planName: String?, planCost: Money) =
        resources.getString(ResourceIds.planLengthAndChargeMessage, planName, moneyFormatter.formatMoneyPlain(planCost))

    fun formatPlanLengthMessage(benefitName: String, planName: String, expiry: String?) =
        resources.getString(ResourceIds.autoRenewablePassMessage, benefitName, planName, expiry)

    fun formatBenefitMessage(benefitName: String, planName: String?, expiry: String?) =
        resources.getString(ResourceIds.expiringPassMessage, benefitName, planName, expiry)

    /**
     * Returns a failure without loading when DELIVERY_PASS is off. fold does not catch exceptions
     * thrown while building the success value, such as from the non-null assertion on
     * toScreenMessage, so they reach the caller instead of becoming a failed Result.
     */
    suspend fun loadScreenState(): Result<PassScreenMessage> {
        if (!featureEnabledUseCase.isEnabled(FeatureFlag.DELIVERY_PASS)) {
            return Result.failure(PassLoadException.GenericPassError())
        }
        return subscriptionInteractor.loadState()
            .fold(
                onSuccess = {
                    Result.success<PassScreenMessage>(
                        when (it) {
                            is SubscriptionPass.NoPass -> {
                                // Eligible with an address maps to EligibleUserMessage, and
                                // eligible without one maps to ExpiringUserMessage. The else
                                // branch does the same split for the two NonEligible variants.
                                if (it.isEligible) {
                                    if (it.hasAddress) {
                                        PassScreenMessage.EligibleUserMessage(it.marketingMessage, it.allSubscriptionsLink)
                                    } else {
                                        PassScreenMessage.ExpiringUserMessage(it.marketingMessage, it.allSubscriptionsLink)
                                    }
                                } else {
                                    if (it.hasAddress) {
                                        PassScreenMessage.NonEligibleUserMessage(it.marketingMessage, it.allSubscriptionsLink)
                                    } else {
                                        PassScreenMessage.NonEligibleNoAddressMessage(
                                            it.marketingMessage,
                                            it.allSubscriptionsLink
                                        )
                                    }
                                }
                            }
                            else -> it.toScreenMessage()!!
                        }
                    )
                },
                onFailure = {
                    Result.failure<PassScreenMessage>(PassLoadException.SpecificPassError(errorMapper.errorStringId(it)))
                }
            )
    }

    /**
     * Picks the variant from the index that SubscriptionResultIndexes returns for this pass, with
     * 0 as the second argument. The casts below throw ClassCastException if the pass is not the
     * type the index implies.
     */
    fun SubscriptionPass.toScreenMessage(): PassScreenMessage? {
        // Index 0: auto-renewable pass, index 1: expiring pass.
        return when (SubscriptionResultIndexes.getIndex(this@toScreenMessage, 0)) {
            0 -> {
                this as SubscriptionPass.AutoRenewablePass
                // Both card branches build the headline from benefitName, benefitDescription and
                // expiry, and build the card from formatPriceMessage. They differ only in the
                // headline resource and the variant.
                PassScreenMessage.PassWithCardDetailsState(
                    formatPlanLengthMessage(benefitName, benefitDescription, expiry),
                    manageSubscriptionLink,
                    CardDetails(
                        formatPriceMessage(planName, planCost),
                        benefitDescription,
                        planDescription
                    )
                )
            }
            1 -> {
                this as SubscriptionPass.ExpiringPass
                PassScreenMessage.RecurringPassWithCardState(
                    formatBenefitMessage(benefitName, benefitDescription, expiry),
                    manageSubscriptionLink,
                    (CardDetails(
                        formatPriceMessage(planName, planCost),
                        benefitDescription,
                        planDescription
                    ))
                )
            }
            else -> {
                // A null here makes the non-null assertion in loadScreenState throw.
                return null
            }
        }
    }
}
