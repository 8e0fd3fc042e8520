/*
 * Holds the immutable UI state for the coupon list, and each transition returns a copy. withError
 * drops any coupons and withCoupons clears any error, and both end loading. updateCoupons
 * recomputes the image blur flags on the current coupons, and EMPTY is the starting state, shown
 * as loading.
 */
package com.renmero.mobile.android.feature.promotion.ui.coupons

import com.renmero.mobile.android.lib.promotion.domain.Coupon

data class CouponsViewState(
    val loading: Boolean = false,
    val error: Throwable? = null,
    val coupons: List<Coupon> = emptyList(),
    val onboardingDismissed: Boolean = false,
    val promotionsEnabled: Boolean = false,
    val showOnboardingBottomSheet: Boolean = false,
) {

    fun withError(error: Throwable) = copy(
        loading = false,
        error = error,
        coupons = emptyList()
    )

    fun withCoupons(
        coupons: List<Coupon>,
        onboardingDismissed: Boolean,
        promotionsEnabled: Boolean
    ) = copy(
        loading = false,
        error = null,
        coupons = coupons,
        onboardingDismissed = onboardingDismissed,
        promotionsEnabled = promotionsEnabled
    )

    /**
     * An image is blurred only when it requires age verification and has not been unlocked. With
     * requiresAgeVerification = true and unlocked = false, shouldBlur is true, and every other
     * field is kept.
     */
    fun updateCoupons(unlockedForAgeVerification: Boolean) = copy(
        coupons = coupons.map { coupon ->
            coupon.copy(
                imageIds = coupon.imageIds.map { imageId ->
                    imageId.copy(
                        shouldBlur = imageId.requiresAgeVerification && !unlockedForAgeVerification,
                    )
                }
            )
        }
    )

    companion object {

        // The initial state shows loading until withCoupons or withError replaces it.
        val EMPTY = CouponsViewState(loading = true)
    }
}
