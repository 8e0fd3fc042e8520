/*
 * Builds the loyalty payment section of the checkout summary from the user's loyalty amount and
 * the loyalty promo group. Visibility depends on the loyalty-user check and the promo. Points and
 * message come from the amount only when it is available, the text comes from the loyalty strings,
 * and isRestricted comes from the PBPM eligibility check on the same promo.
 */
package com.renmero.mobile.android.feature.checkout.domain.usecase

import com.renmero.mobile.android.core.common.datamodel.loyalty.LoyaltyAmount
import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroup
import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData
import com.renmero.mobile.android.core.util.isAvailable
import com.renmero.mobile.android.lib.loyalty.domain.LoyaltyStrings
import com.renmero.mobile.android.lib.loyalty.domain.usecase.IsLoyaltyUserCheck
import com.renmero.mobile.android.lib.loyalty.ui.LoyaltyStringFormatter
import javax.inject.Inject

internal class LoyaltyCheckoutMapper @Inject constructor(
    private val loyaltyRepository: LoyaltyStrings,
    private val loyaltyFormatter: LoyaltyStringFormatter,
    private val loyaltyMapper: PbpmPromoEligibility,
    private val loyaltyFlagUseCase: IsLoyaltyUserCheck,
) {
    fun buildCheckoutLoyalty(userLoyaltyAmount: LoyaltyAmount?, promo: PaymentMethodGroup.Loyalty?): CheckoutSummaryData.LoyaltyPayment {
        val isVisible = isPromoValid(loyaltyFlagUseCase(), promo)
        return CheckoutSummaryData.LoyaltyPayment(
            show = isVisible,
            appliedPoints = getLoyaltyPoints(userLoyaltyAmount),
            message = getLoyaltyCode(userLoyaltyAmount),
            header = loyaltyRepository.getTitle(),
            accessibilityHeader = null,
            editLabel = loyaltyRepository.getButtonText(),
            editAccessibilityLabel = loyaltyRepository.getButtonText(),
            loyaltyPaymentMethod = null,
            isRestricted = loyaltyMapper.isPbpmEligible(promo),
            subtitle = loyaltyRepository.getSubtitle(),
            errorText = loyaltyRepository.getErrorMessage(),
        )
    }

    /**
     * Points and message share the same availability test, so a null or unavailable amount leaves
     * both of them null together.
     */
    private fun getLoyaltyPoints(userLoyaltyAmount: LoyaltyAmount?): Int? =
        userLoyaltyAmount?.takeIf { it.isAvailable() }?.units

    private fun getLoyaltyCode(userLoyaltyAmount: LoyaltyAmount?): String? =
        userLoyaltyAmount?.takeIf { it.isAvailable() }?.let { loyaltyFormatter.formatStatus(it) }

    /**
     * A true displayable test implies promo is non-null, which lets applicableType be read without
     * a safe call. For example, a displayable promo of type PAYMENT_CHECK stays hidden even for a
     * loyalty user.
     */
    private fun isPromoValid(isLoyaltyUser: Boolean, promo: PaymentMethodGroup.Loyalty?) =
        isLoyaltyUser && (promo?.displayable == true) && promo.applicableType != "PAYMENT_CHECK"

    companion object {
        /** Stability flag, the same 8 as its siblings' (SummaryModelUseCase.DEFAULT_FLAGS). */
        const val MODULE_ID = 8
    }
}
