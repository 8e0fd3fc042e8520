/*
 * Chooses the checkout payment selection by trying sources in a fixed priority order. It first
 * returns a pay-now selection named "UNKNOWN" when neither the internal wallet nor loyalty is
 * available. Otherwise it tries, in turn, the mapped loyalty method, the wallet entry matching the
 * current selection, a B2B wallet entry and then a fallback wallet item, and returns null only
 * when all of these come up empty. findFallbackMethod narrows each list to wallet items before
 * matching on method name or loyalty type.
 */
package com.renmero.mobile.android.feature.checkout.domain.usecase

import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroup
import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroupType
import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentSelectorInfo
import com.renmero.mobile.android.feature.checkout.domain.mapper.PaymentSelectionMapper
import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroupType.LOYALTY
import com.renmero.mobile.android.feature.checkout.domain.model.CheckoutListFilters.filterStandard
import com.renmero.mobile.android.feature.checkout.domain.model.CheckoutListFilters.findB2B
import com.renmero.mobile.android.feature.checkout.domain.model.PaymentSelection as PaymentOption
import com.renmero.mobile.android.lib.paymentselector.domain.model.PaymentMethodDetails
import com.renmero.mobile.android.lib.paymentselector.domain.model.PaymentSelection
import com.renmero.mobile.android.lib.paymentselector.domain.model.isSameSelection
import javax.inject.Inject

class PaymentMethodSelector @Inject constructor(
    private val mapper: PaymentSelectionMapper,
) {
    fun selectPaymentMethod(
        selectorInfo: PaymentSelectorInfo,
        loyaltyMethod: PaymentMethodGroup.Loyalty?,
        isLoyaltyEnabled: Boolean,
        selectedMethodName: String?,
        walletList: List<PaymentOption>,
        fallbackList: List<PaymentOption>,
        extendedList: List<PaymentOption>,
        selectedPayment: PaymentSelection?,
    ): PaymentSelection? {
        if (!selectorInfo.isInternalWalletDisplayable && !isLoyaltyEnabled) {
            return PaymentSelection.OtherSelection(PaymentMethodDetails(PaymentMethodGroupType.PAY_NOW, "UNKNOWN"))
        }
        // The loyalty method is used only when it is non-null, enabled and mapped to a non-null
        // selection; otherwise control falls through to the wallet checks.
        loyaltyMethod?.takeIf { isLoyaltyEnabled }?.let { mapper.mapToPaymentSelection(it) }?.let {
            return it
        }
        // Keeps the previous choice as long as walletList still contains an equivalent selection.
        walletList.firstOrNull { it.selection.isSameSelection(selectedPayment) }?.let {
            return it.selection
        }
        findB2B(walletList)?.let {
            return it.selection
        }
        findFallbackMethod(selectedMethodName, walletList, extendedList, fallbackList)?.let {
            return it.selection
        }
        return null
    }

    fun findFallbackMethod(
        selectedMethodName: String?,
        walletList: List<PaymentOption>,
        extendedList: List<PaymentOption>,
        fallbackList: List<PaymentOption>,
    ): PaymentOption.WalletItem? {
        val walletItems = filterWalletItems(walletList)
        val extras = filterWalletItems(extendedList + fallbackList)
        val combined = walletItems + extras
        val preferred = combined.firstOrNull { it.item.methodType == selectedMethodName }
        // A requested name with no match yields null rather than the loyalty item or the first
        // wallet item; for example, a name "X" found in no list returns null.
        if (selectedMethodName != null && preferred == null) return null
        // With no name given, the first item of LOYALTY type is used, searching wallet items
        // before the extra lists.
        val fallback = preferred ?: combined.firstOrNull { it.item.type == LOYALTY }
        // A match found only among the extra lists is not offered
        if (fallback != null) {
            // contains compares by equality, so an item from walletList is also rejected when an
            // equal item appears in the extra lists.
            return fallback.takeIf { !extras.contains(it) }
        }
        // Reached only when no name was given and no loyalty item exists; an empty walletList
        // gives null.
        return walletItems.firstOrNull()
    }

    /**
     * The result of filterStandard is cast to wallet items without checking each element.
     */
    @Suppress("UNCHECKED_CAST")
    private fun filterWalletItems(list: List<PaymentOption>) = filterStandard(list) as List<PaymentOption.WalletItem>

    companion object {
        /** Stability flag, the same 0 as PaymentSelectionMapper.DEFAULT_VALUE (SelectorStateFactory.REQUIRED_FLAGS). */
        const val DEFAULT_MAPPER_ID = 0
    }
}
