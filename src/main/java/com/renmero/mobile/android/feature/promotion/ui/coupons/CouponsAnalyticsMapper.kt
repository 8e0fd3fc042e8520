/*
 * Builds analytics event objects for the coupons screen, each tied to a page view through the
 * pageViewId passed in. The mapper holds no state, so its methods can be called in any order. Most
 * forward their arguments straight to a dedicated event constructor, while the coupon-count and
 * empty-page cases assemble generic page events with fixed types.
 */
package com.renmero.mobile.android.feature.promotion.ui.coupons

import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.feature.promotion.analytics.CouponClickEvent
import com.renmero.mobile.android.feature.promotion.analytics.CouponImpressionEvent
import com.renmero.mobile.android.feature.promotion.analytics.OnboardingCardClosedEvent
import com.renmero.mobile.android.feature.promotion.analytics.OnboardingCardImpressionEvent
import com.renmero.mobile.android.feature.promotion.analytics.OnboardingLearnMoreImpressionEvent
import com.renmero.mobile.android.feature.promotion.domain.OnboardingCardType
import com.renmero.mobile.android.lib.promotion.domain.Coupon
import com.renmero.mobile.android.service.analytics.events.PageAttributesEvent
import java.util.UUID

class CouponsAnalyticsMapper {

    /**
     * The count is sent as a one-element list holding its decimal string, so 3 becomes listOf("3")
     * under the COUPONS_AVAILABLE attribute type.
     */
    fun createCouponsAvailableEvent(pageViewId: UUID, couponCount: Int): PageAttributesEvent =
        PageAttributesEvent(
            pageViewId = pageViewId,
            attributes = listOf(
                PageAttributesEvent.Attribute(
                    type = PageAttributesEvent.Attribute.Type.COUPONS_AVAILABLE,
                    value = listOf(couponCount.toString())
                )
            )
        )

    /**
     * sequence is passed through unchanged; this mapper does not check its range.
     */
    fun createCouponClickEvent(pageViewId: UUID, coupon: Coupon, sequence: Int): CouponClickEvent =
        CouponClickEvent(pageViewId, coupon, sequence)

    fun createCouponImpressionEvent(pageViewId: UUID, coupon: Coupon, sequence: Int): CouponImpressionEvent =
        CouponImpressionEvent(pageViewId, coupon, sequence)

    /**
     * Uses a generic PageEvent with a fixed name and description instead of a dedicated event
     * type, so every call sends the same strings.
     */
    fun createEmptyCouponsPromoClickEvent(pageViewId: UUID): PageEvent =
        PageEvent(
            pageViewId = pageViewId,
            type = PageEvent.Type(
                name = "EMPTY_COUPONS_PROMO_BUTTON_CLICKED",
                description = "After encountering an empty coupon page, the customer clicked the promotions button."
            )
        )

    fun createOnboardingLearnMoreImpressionEvent(pageViewId: UUID, tutorialCard: OnboardingCardType): OnboardingLearnMoreImpressionEvent =
        OnboardingLearnMoreImpressionEvent(pageViewId, tutorialCard)

    fun createOnboardingCardImpressionEvent(pageViewId: UUID, tutorialCard: OnboardingCardType): OnboardingCardImpressionEvent =
        OnboardingCardImpressionEvent(pageViewId, tutorialCard)

    fun createOnboardingCardClosedEvent(pageViewId: UUID, onboardingCardType: OnboardingCardType): OnboardingCardClosedEvent =
        OnboardingCardClosedEvent(pageViewId, onboardingCardType)
}
