/*
 * Decides whether checkout should offer an in-app review and returns the decision wrapped in a
 * Result. checkStatus first checks the IN_APP_REVIEWS flag and whether a review was already
 * launched, and stops with NotEligible if either rules it out. Only after that does it fetch past
 * orders and pass them to toReviewStatus, which applies the order-count threshold. A failure from
 * the order repository is passed through as it is, not turned into a status.
 */
package com.renmero.mobile.android.feature.checkout.inappreview.domain.usecase

import javax.inject.Inject
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.asSuccess
import com.renmero.mobile.android.core.util.logBreadcrumb
import com.renmero.mobile.android.feature.checkout.inappreview.domain.InAppReviewRepository
import com.renmero.mobile.android.lib.order.history.domain.OrderHistoryRepository
import com.renmero.mobile.android.lib.order.history.domain.model.OrderHistory
import timber.log.Timber

class InAppReviewStatusUseCase @Inject constructor(
    private val featureFlags: IsFeatureEnabledUseCase,
    private val orderHistoryRepository: OrderHistoryRepository,
    private val inAppReviewRepository: InAppReviewRepository,
) {

    /**
     * Needs more than three past orders: a history of 3 gives NotEligible and a history of 4 gives
     * Eligible.
     */
    fun toReviewStatus(orderHistory: OrderHistory): ReviewStatus {
        return if (orderHistory.count() > 3) {
            ReviewStatus.Eligible
        } else {
            ReviewStatus.NotEligible
        }
    }

    suspend fun checkStatus(): Result<ReviewStatus, Throwable> {
        Timber.logBreadcrumb("checkout: in-app review check started")

        val eligibleForFeature = featureFlags.isEnabled(FeatureFlag.IN_APP_REVIEWS)

        // The launch state is only queried when the feature is enabled
        if (!eligibleForFeature || inAppReviewRepository.isReviewLaunched()) {
            Timber.logBreadcrumb("checkout: in-app review not eligible")
            return ReviewStatus.NotEligible.asSuccess()
        }

        // On failure the caller gets the repository's error, not NotEligible, so callers must
        // handle the failure case themselves.
        return when (val result = orderHistoryRepository.getPastOrders()) {
            is Result.Success -> {
                val status = toReviewStatus(result.data)

                Timber.logBreadcrumb("checkout: in-app review status determined - $status")

                status.asSuccess()
            }
            is Result.Failure -> result
        }
    }

    sealed class ReviewStatus {
        object Eligible : ReviewStatus()
        object NotEligible : ReviewStatus()
    }

    companion object
}
