/*
 * Models the payment-method groups as a closed hierarchy. Each subclass either fixes the group's
 * PaymentMethodGroupType or takes it from a name argument, and overrides the shared properties.
 * PayNow, Installments and Loyalty add fields of their own. The base class keeps only type and
 * derives isPaymentsInstalments and isLoyalty from it, so callers can branch without matching on
 * subclasses.
 */
package com.renmero.mobile.android.core.common.datamodel.promoselector

/**
 * type is the only non-open property, so its value is whatever each subclass passes here. Reads of
 * the open properties go to the subclass overrides.
 */
sealed class PaymentMethodGroup(
    val type: PaymentMethodGroupType,
    open val groupType: PaymentGroupType,
    open val available: Boolean,
    open val iconAssetsNames: List<String>,
    open val note: String,
    open val promotionAvailable: Boolean,
    open val displayable: Boolean? = null,
    open val paymentMethodGroupId: String? = null,
) {

    /**
     * Always reports B2B_DEFERRED_PAYMENT. displayable and paymentMethodGroupId are not passed to
     * the base constructor, but reads still return these values through the overrides.
     */
    data class PayByInvoice(
        override val groupType: PaymentGroupType,
        override val available: Boolean,
        override val iconAssetsNames: List<String>,
        override val note: String,
        override val promotionAvailable: Boolean,
        override val displayable: Boolean?,
        override val paymentMethodGroupId: String?,
    ) : PaymentMethodGroup(
        type = PaymentMethodGroupType.B2B_DEFERRED_PAYMENT,
        groupType = groupType,
        available = available,
        iconAssetsNames = iconAssetsNames,
        note = note,
        promotionAvailable = promotionAvailable,
    )

    /**
     * Always reports CASH_ON_DELIVERY.
     */
    data class PayOnDelivery(
        override val groupType: PaymentGroupType,
        override val available: Boolean,
        override val iconAssetsNames: List<String>,
        override val note: String,
        override val promotionAvailable: Boolean,
        override val displayable: Boolean?,
        override val paymentMethodGroupId: String?,
    ) : PaymentMethodGroup(
        type = PaymentMethodGroupType.CASH_ON_DELIVERY,
        groupType = groupType,
        available = available,
        iconAssetsNames = iconAssetsNames,
        note = note,
        promotionAvailable = promotionAvailable,
    )

    /**
     * Always reports PAY_NOW. viewAllPaymentMethodsUrl may be null and exists only on this
     * subclass.
     */
    data class PayNow(
        override val groupType: PaymentGroupType,
        override val available: Boolean,
        override val iconAssetsNames: List<String>,
        override val note: String,
        override val promotionAvailable: Boolean,
        override val displayable: Boolean?,
        override val paymentMethodGroupId: String?,
        val viewAllPaymentMethodsUrl: String?,
    ) : PaymentMethodGroup(
        type = PaymentMethodGroupType.PAY_NOW,
        groupType = groupType,
        available = available,
        iconAssetsNames = iconAssetsNames,
        note = note,
        promotionAvailable = promotionAvailable,
    )

    /**
     * Always reports PAYMENTS_INSTALMENTS, which makes isPaymentsInstalments true.
     */
    data class Installments(
        override val groupType: PaymentGroupType,
        override val available: Boolean,
        override val iconAssetsNames: List<String>,
        val financingProviders: List<FinancingProvider>,
        override val note: String,
        override val promotionAvailable: Boolean,
        override val displayable: Boolean?,
        override val paymentMethodGroupId: String?,
    ) : PaymentMethodGroup(
        type = PaymentMethodGroupType.PAYMENTS_INSTALMENTS,
        groupType = groupType,
        available = available,
        iconAssetsNames = iconAssetsNames,
        note = note,
        promotionAvailable = promotionAvailable,
    )

    /**
     * Type comes from name, so isLoyalty is true only when name is LOYALTY. A Loyalty built with
     * any other type reports false.
     */
    data class Loyalty(
        val name: PaymentMethodGroupType,
        override val groupType: PaymentGroupType,
        override val available: Boolean,
        override val iconAssetsNames: List<String>,
        override val note: String,
        override val promotionAvailable: Boolean,
        override val displayable: Boolean?,
        override val paymentMethodGroupId: String?,
        val applicableType: String,
    ) : PaymentMethodGroup(
        type = name,
        groupType = groupType,
        available = available,
        iconAssetsNames = iconAssetsNames,
        note = note,
        promotionAvailable = promotionAvailable,
    )

    /**
     * Type is whatever name holds. If name is LOYALTY, isLoyalty turns true even though the
     * instance is not a Loyalty.
     */
    data class Other(
        val name: PaymentMethodGroupType,
        override val groupType: PaymentGroupType,
        override val available: Boolean,
        override val iconAssetsNames: List<String>,
        override val note: String,
        override val promotionAvailable: Boolean,
        override val displayable: Boolean?,
        override val paymentMethodGroupId: String?,
    ) : PaymentMethodGroup(
        type = name,
        groupType = groupType,
        available = available,
        iconAssetsNames = iconAssetsNames,
        note = note,
        promotionAvailable = promotionAvailable,
    )

    /**
     * Compares the type value rather than checking the subclass.
     */
    val isPaymentsInstalments: Boolean
        get() = type == PaymentMethodGroupType.PAYMENTS_INSTALMENTS

    val isLoyalty: Boolean
        get() = type == PaymentMethodGroupType.LOYALTY
}
