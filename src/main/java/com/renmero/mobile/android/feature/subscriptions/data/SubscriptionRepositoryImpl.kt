/*
 * Fetches the delivery-pass subscription from the API, maps the response to one of three
 * SubscriptionPass states, and keeps the state in memory. loadState and refresh both check the
 * DELIVERY_PASS feature flag first and return from the cached state before calling the API. Only
 * refresh writes the cache, so loadState calls the API on every call until a refresh has stored a
 * state. dismiss clears the cache so the next call fetches again. Mapping throws when required
 * fields are missing: loadState turns that into a failed Result, while refresh stores null
 * instead.
 */
package com.renmero.mobile.android.feature.subscriptions.data

import com.renmero.mobile.android.core.common.ui.subscription.SubscriptionPass
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.core.util.DateTimeFormatter2.RelativeOption.NO
import com.renmero.mobile.android.core.util.DateTimeFormatter2.FormatStyle.PAST_SHORT
import com.renmero.mobile.android.core.util.DateTimeFormatter2.TimeMode.ABSOLUTE
import com.renmero.mobile.android.feature.subscriptions.data.network.SubscriptionService
import com.renmero.mobile.android.feature.subscriptions.data.network.dto.SubscriptionResponseDto
import com.renmero.mobile.android.lib.subscription.ui.SubscriptionView

import java.util.concurrent.CancellationException
import javax.inject.Inject

/**
 * Subscription repository implementation responsible for getting or refreshing subscription data from API and
 * keeping it in memory
 */
internal class SubscriptionRepositoryImpl @Inject constructor(
    private val api: SubscriptionService,
    private val dateFormatter: DateTimeFormatter2,
    private val featureFlags: IsFeatureEnabledUseCase,
) : SubscriptionView {

    /**
     * Set only by refresh once a response arrives and cleared by dismiss. loadState reads it but
     * never fills it.
     */
    private var currentState: SubscriptionPass? = null

    override suspend fun loadState(): Result<SubscriptionPass?> {
        if (!featureFlags.isEnabled(FeatureFlag.DELIVERY_PASS)) {
            return Result.failure(IllegalStateException("Feature flag DELIVERY_PASS is not enabled"))
        }
        // A cached state is returned as success without any network call.
        currentState?.let { return Result.success(it) }

        // Cancellation is rethrown so coroutine cancellation is not swallowed
        val response = try {
            Result.success(api.getActiveDeliverySubscription())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // mapCatching turns the IllegalStateException raised by the mappers' error() calls into a
        // failed Result, rather than letting it escape.
        return response.mapCatching { it.toState() }
    }

    override suspend fun refresh(): Boolean {
        if (!featureFlags.isEnabled(FeatureFlag.DELIVERY_PASS)) {
            return false
        }
        // With a cached state, the result is true for an auto-renewable or expiring pass and false
        // for NoPass. No API call is made.
        currentState?.let { return it !is SubscriptionPass.NoPass }
        val response = try {
            api.getActiveDeliverySubscription()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }
        // A failed call leaves currentState as it was, which is null here because a cached state
        // returns earlier. A response that fails mapping sets the cache to null.
        if (response != null) {
            currentState = runCatching { response.toState() }.getOrNull()
        }
        // Example: a response with a subscription, autoRenewalStatus false and every required
        // field present caches an ExpiringPass and returns true. An absent subscription caches a
        // NoPass and returns false.
        return currentState?.let { it !is SubscriptionPass.NoPass } ?: false
    }

    override fun dismiss() {
        currentState = null
    }

    /**
     * When SubscriptionResponseDto's subscription field is present and autoRenewalStatus is true then user is in active state with auto renew
     */
    private fun SubscriptionResponseDto.toAutoRenewableState(): SubscriptionPass? {
        val benefitName = subscription?.benefit?.name
        val benefitDescription = subscription?.benefit?.description
        val expiryDate = subscription?.expiry
        val manageSubscriptionLink = subscription?.manageSubscriptionLink
        val planPrice = subscription?.plan?.cost
        val planName = subscription?.plan?.name
        val marketingMessage = messages?.marketingMessage
        // All seven values must be non-null, or error() throws IllegalStateException.
        // planDescription is not part of this check.
        return if (benefitName == null || benefitDescription == null || expiryDate == null ||
            manageSubscriptionLink == null || planPrice == null || planName == null || marketingMessage == null
        ) {
            error(
                "Benefit name, benefit description, expiry, manageSubscriptionLink, plan cost," +
                    " plan name and marketingMessage are expected to be present in AutoRenewable state",
            )
        } else {
            // The !! on subscription and plan cannot throw here, because a non-null planPrice
            // already proves both exist. The expiry is formatted as an absolute short date with no
            // relative-day wording.
            SubscriptionPass.AutoRenewablePass(
                benefitName = benefitName,
                benefitDescription = benefitDescription,
                expiry = dateFormatter.formatDate(
                    date = expiryDate,
                    style = PAST_SHORT,
                    timeMode = ABSOLUTE,
                    relativeDay = NO,
                ),
                manageSubscriptionLink = manageSubscriptionLink,
                marketingMessage = marketingMessage,
                planName = planName,
                planDescription = subscription!!.plan!!.description,
                planCost = planPrice,
            )
        }
    }

    /**
     * When SubscriptionResponseDto's subscription field is present and autoRenewalStatus is false then user is in expiring state with auto renew off
     */
    private fun SubscriptionResponseDto.toExpiringState(): SubscriptionPass? {
        val benefitName = subscription?.benefit?.name
        val benefitDescription = subscription?.benefit?.description
        val expiryDate = subscription?.expiry
        val manageSubscriptionLink = subscription?.manageSubscriptionLink
        val planPrice = subscription?.plan?.cost
        val planName = subscription?.plan?.name
        val marketingMessage = messages?.marketingMessage
        return if (benefitName == null || benefitDescription == null || expiryDate == null ||
            manageSubscriptionLink == null || planPrice == null || planName == null || marketingMessage == null
        ) {
            error(
                "Benefit name, benefit description, expiry, manageSubscriptionLink, plan cost," +
                    " plan name and marketingMessage are expected to be present in Expiring state",
            )
        } else {
            // Uses the same required-field check, !! reasoning and expiry formatting as the
            // auto-renewable mapping. Only the resulting pass type differs.
            SubscriptionPass.ExpiringPass(
                benefitName = benefitName,
                benefitDescription = benefitDescription,
                expiry = dateFormatter.formatDate(
                    date = expiryDate,
                    style = PAST_SHORT,
                    timeMode = ABSOLUTE,
                    relativeDay = NO,
                ),
                manageSubscriptionLink = manageSubscriptionLink,
                marketingMessage = marketingMessage,
                planName = planName,
                planDescription = subscription!!.plan!!.description,
                planCost = planPrice,
            )
        }
    }

    /**
     * When SubscriptionResponseDto's subscription field is absent or its autoRenewalStatus is unknown then user is treated
     * as not having an active subscription
     */
    private fun SubscriptionResponseDto.toNoPassState(): SubscriptionPass? {
        val advertisingMessage = messages?.advertisingMessage
        val marketingMessage = messages?.marketingMessage
        // Copied into a local so the null check below can smart-cast the receiver's property to
        // non-null.
        val allSubscriptionsLink = allSubscriptionsLink
        return if (advertisingMessage == null || marketingMessage == null || allSubscriptionsLink == null) {
            error(
                "Advertising message, Marketing message and allSubscriptionsLink are expected to be present in No Pass state",
            )
        } else {
            // A missing isFreeTrial or customerHasAddress defaults to false instead of failing the
            // mapping. The free-trial flag is exposed as isEligible.
            val isFreeTrial = messages?.isFreeTrial ?: false
            val customerHasAddress = customerHasAddress ?: false
            SubscriptionPass.NoPass(
                advertisingMessage = advertisingMessage,
                marketingMessage = marketingMessage,
                allSubscriptionsLink = allSubscriptionsLink,
                isEligible = isFreeTrial,
                hasAddress = customerHasAddress,
            )
        }
    }

    private fun SubscriptionResponseDto.toState(): SubscriptionPass? {
        val hasActiveSubscription = subscription != null
        val hasAutoRenewalOn = subscription?.autoRenewalStatus

        // The branch depends on both subscription presence and autoRenewalStatus. For example, a
        // subscription with a null autoRenewalStatus falls to the else branch and is mapped as
        // NoPass. That branch then requires the advertising message, the marketing message and
        // allSubscriptionsLink, not the subscription fields.
        return when {
            hasActiveSubscription && hasAutoRenewalOn == true -> toAutoRenewableState()
            hasActiveSubscription && hasAutoRenewalOn == false -> toExpiringState()
            else -> toNoPassState()
        }
    }
}
