/*
 * Lists the ways a promotion can be presented: singletons with fixed icons, variants carrying a
 * caller-chosen icon, a stepper variant with progress fields, and Blank and Hidden. Every variant
 * exposes icon, which is null unless overridden.
 */
package com.renmero.mobile.android.lib.product.ui.model

import com.renmero.mobile.android.core.DrawableIds
import com.renmero.mobile.android.core.common.domain.model.PromotionType
import com.renmero.mobile.android.core.ui.salt.legacy.progressstepper.StepperSize

sealed interface PromotionPresentationMode {
    val icon: Int? get() = null

    object Promotional : PromotionPresentationMode {
        /**
         * Read once when the object initializes; the icon getter returns this stored value.
         */
        private val ICON = DrawableIds.ic_vector_discount_24

        override val icon: Int? get() = ICON
    }

    // Uses the coupon promotion type's icon
    object Coupon : PromotionPresentationMode {
        private val COUPON_ICON = PromotionType.COUPON.iconRes

        override val icon: Int? get() = COUPON_ICON
    }

    data class Default(
        override val icon: Int?,
    ) : PromotionPresentationMode

    data class Muted(
        override val icon: Int?,
    ) : PromotionPresentationMode

    /**
     * currentStep and numberOfSteps are stored as given, with no range check between them.
     */
    data class Progression(
        override val icon: Int?,
        val size: StepperSize,
        val currentStep: Int,
        val numberOfSteps: Int,
    ) : PromotionPresentationMode

    object Blank : PromotionPresentationMode

    object Hidden : PromotionPresentationMode
}
