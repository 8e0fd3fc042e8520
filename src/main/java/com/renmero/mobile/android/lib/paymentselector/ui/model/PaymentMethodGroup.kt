/*
 * Models payment method groups as a sealed hierarchy, so a when over PaymentMethodGroup is
 * exhaustive once PayNow, Loyalty, Instalments and Other are covered. Each subclass overrides the
 * base properties and forwards them by position to the base constructor, so a group reads the same
 * through the base type or its own type. PayNow and Instalments fix their groupName, while Loyalty
 * and Other take it from the caller.
 */
package com.renmero.mobile.android.lib.paymentselector.ui.model

import com.renmero.mobile.android.core.common.datamodel.promoselector.FinancingProvider
import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroupName
import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroupType

/**
 * The super calls below pass arguments by position, so reordering these parameters would silently
 * shift values between fields of the same type, such as title and titleContentDescription.
 */
sealed class PaymentMethodGroup(
    open val groupName: PaymentMethodGroupName,
    open val groupType: PaymentMethodGroupType,
    open val title: Int,
    open val titleContentDescription: Int,
    open val bannerLabel: String? = null,
    open val icons: List<Int> = listOf(),
    open val promotionAvailable: Boolean,
    open val displayable: Boolean,
    open val paymentMethodGroupId: String? = null,
) {
    /**
     * groupName is always PAY_NOW; paymentMethodsUrl is nullable but has no default, so every
     * caller must pass it, even if only as null.
     */
    data class PayNow(
        override val title: Int,
        override val titleContentDescription: Int,
        override val bannerLabel: String?,
        override val icons: List<Int>,
        override val groupType: PaymentMethodGroupType,
        override val promotionAvailable: Boolean = false,
        override val displayable: Boolean = true,
        override val paymentMethodGroupId: String? = null,
        val paymentMethodsUrl: String?,
        ) : PaymentMethodGroup(
        PaymentMethodGroupName.PAY_NOW,
        groupType,
        title,
        titleContentDescription,
        bannerLabel,
        icons,
        promotionAvailable,
        displayable,
        paymentMethodGroupId,
    )

    /**
     * Every field, groupName and applicableType included, has no default and must be given by the
     * caller.
     */
    data class Loyalty(
        override val groupName: PaymentMethodGroupName,
        override val groupType: PaymentMethodGroupType,
        override val title: Int,
        override val titleContentDescription: Int,
        override val bannerLabel: String?,
        override val icons: List<Int>,
        override val promotionAvailable: Boolean,
        override val displayable: Boolean,
        override val paymentMethodGroupId: String?,
        val applicableType: String,
    ) : PaymentMethodGroup(
        groupName,
        groupType,
        title,
        titleContentDescription,
        bannerLabel,
        icons,
        promotionAvailable,
        displayable,
        paymentMethodGroupId,
    )

    /**
     * groupName is always PAYMENTS_INSTALMENTS and bannerLabel is passed up as null, so an
     * Instalments group never has a banner label; financingProvider defaults to an empty list.
     */
    data class Instalments(
        override val title: Int,
        override val titleContentDescription: Int,
        override val icons: List<Int>,
        override val groupType: PaymentMethodGroupType,
        override val promotionAvailable: Boolean = false,
        override val displayable: Boolean = true,
        override val paymentMethodGroupId: String? = null,
        val financingProvider: List<FinancingProvider> = listOf(), // Provider list
    ) : PaymentMethodGroup(
        PaymentMethodGroupName.PAYMENTS_INSTALMENTS,
        groupType,
        title,
        titleContentDescription,
        null,
        icons,
        promotionAvailable,
        displayable,
        paymentMethodGroupId,
    )

    /**
     * Takes any groupName from the caller, with the same defaults as PayNow but no URL field.
     */
    data class Other(
        override val groupName: PaymentMethodGroupName,
        override val groupType: PaymentMethodGroupType,
        override val title: Int,
        override val titleContentDescription: Int,
        override val bannerLabel: String?,
        override val icons: List<Int>,
        override val promotionAvailable: Boolean = false,
        override val displayable: Boolean = true,
        override val paymentMethodGroupId: String? = null,
    ) : PaymentMethodGroup(
        groupName,
        groupType,
        title,
        titleContentDescription,
        bannerLabel,
        icons,
        promotionAvailable,
        displayable,
        paymentMethodGroupId,
    )
}
