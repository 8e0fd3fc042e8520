/*
 * Builds the payment checks summary for checkout. Each applied simplified payment check is paired
 * with a label made from its amount, next to a flag that says whether the re-architected payment
 * checks flow applies. That flag is true only when a loyalty payment method is present, is
 * displayable, has the applicable type PAYMENT_CHECK, and the PAYMENT_CHECKS_REARCHITECTURE
 * feature is enabled.
 */
package com.renmero.mobile.android.feature.checkout.model

import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroup
import com.renmero.mobile.android.core.common.domain.model.checkout.SimplifiedPaymentChecks
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.checkout.ui.model.AppliedSimplePaymentCheckUI
import com.renmero.mobile.android.feature.checkout.ui.paymentchecks.PaymentChecksStrings
import com.renmero.mobile.android.feature.checkout.ui.summary.model.PaymentChecksPayment
import javax.inject.Inject

/**
 * Mapper that builds the payment checks summary for the checkout screen
 */
class CheckoutSummaryMapper @Inject constructor(
    private val featureFlags: IsFeatureEnabledUseCase,
    private val paymentChecksViewMapper: PaymentChecksStrings,
) {
    fun buildSummary(
        simplifiedPaymentChecks: SimplifiedPaymentChecks,
        paymentMethod: PaymentMethodGroup.Loyalty?,
    ): PaymentChecksPayment {
        // A null payment method makes isPaymentCheck return null, which counts as false here.
        val usePaymentChecksReArchitecture = isPaymentCheck(paymentMethod) ?: false

        // Keeps the order of the applied checks; an empty applied list gives an empty UI list.
        val simplifiedPaymentsUi = simplifiedPaymentChecks.applied.map { simplifiedPaymentCheck ->
            AppliedSimplePaymentCheckUI(
                paymentCheck = simplifiedPaymentCheck,
                label = paymentChecksViewMapper.getSelectedAmountText(simplifiedPaymentCheck.amount),
            )
        }

        return PaymentChecksPayment(usePaymentChecksReArchitecture, simplifiedPaymentChecks, simplifiedPaymentsUi)
    }

    private fun isPaymentCheck(paymentMethod: PaymentMethodGroup.Loyalty?): Boolean? {
        // displayable is compared with true, so a null value counts as not displayable. Because of
        // short-circuiting, the feature flag is read only when the method already qualifies.
        return if (paymentMethod != null) {
            (paymentMethod.displayable == true && paymentMethod.applicableType == "PAYMENT_CHECK") &&
                featureFlags.isEnabled(FeatureFlag.PAYMENT_CHECKS_REARCHITECTURE)
        } else {
            null
        }
    }

    companion object {
        /** Stability flag, the same 8 as its siblings' (SummaryModelUseCase.DEFAULT_FLAGS). */
        const val FLAGS = 8
    }
}
