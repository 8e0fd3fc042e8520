/*
 * Sealed hierarchy of checkout effects: restrictions that block checkout, errors that stop an
 * order from being placed, and PlaceOrder with the chosen wallet method. Because the restriction
 * and error groups are sealed interfaces themselves, a when over CheckoutEffect can match either
 * group as a whole or each case inside it.
 */
package com.renmero.mobile.android.feature.checkout.domain.model

import com.renmero.mobile.android.core.common.domain.model.wallet.WalletDetails
import com.renmero.mobile.android.lib.checkout.domain.model.ExtendedTermsAndConditions

sealed interface CheckoutEffect {

    /**
     * Restrictions that block checkout; LegalLimitation carries the missing confirmations, Payment
     * the restriction codes as plain strings.
     */
    sealed interface CheckoutRestriction : CheckoutEffect {
        data object Cart : CheckoutRestriction
        data object BillingAddress : CheckoutRestriction
        data class LegalLimitation(val legalChecks: List<ErrorType>) : CheckoutRestriction
        data class Payment(val paymentRestrictions: List<String>) : CheckoutRestriction
    }

    /**
     * Each error is a data object with no payload, so a branch only has to identify which case it
     * is.
     */
    sealed interface PlaceOrderError : CheckoutEffect {
        data object NoPaymentMethodSelected : PlaceOrderError
        data object MissingPaymentGroup : PlaceOrderError
        data object MissingInternalPaymentMethod : PlaceOrderError
        data object DefaultMethodExpired : PlaceOrderError
        data object MissingInstallment : PlaceOrderError
    }

    /**
     * Only method is required; the terms, group name, group type and billing address id may each
     * be null.
     */
    data class PlaceOrder(
        val method: WalletDetails,
        val extendedTermsAndConditions: ExtendedTermsAndConditions?,
        val checkoutGroupName: String?,
        val checkoutGroupType: String?,
        val billingAddressId: String?
    ) : CheckoutEffect
}
