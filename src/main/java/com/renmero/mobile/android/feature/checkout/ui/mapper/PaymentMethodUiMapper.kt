/*
 * Converts the checkout's available, expired and unavailable payment selections into one internal
 * selector UI model. Each list goes through mapWithPrefix, which numbers its entries and hands
 * each one to mapPaymentMethod. Localized labels come from the injected Resources. The selector's
 * displayability is passed in by the caller rather than derived from the lists.
 */
package com.renmero.mobile.android.feature.checkout.ui.mapper

import android.content.res.Resources
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.domain.model.wallet.WalletDetails
import com.renmero.mobile.android.feature.checkout.domain.model.PaymentSelection as CheckoutPaymentMethod
import com.renmero.mobile.android.feature.checkout.domain.model.PaymentSelectionLists as PaymentMethods
import com.renmero.mobile.android.feature.checkout.ui.summary.model.InternalUiItem
import com.renmero.mobile.android.feature.checkout.ui.summary.model.PaymentUIVariant
import javax.inject.Inject

class PaymentMethodUiMapper @Inject constructor(
    private val resources: Resources,
) {

    /**
     * isDisplayable copies hasExternal as given; it does not depend on whether any of the three
     * lists has entries.
     */
    fun mapPaymentMethods(method: PaymentMethods, hasExternal: Boolean): PaymentUIVariant.InternalSelectorUI = PaymentUIVariant.InternalSelectorUI(
        available = mapWithPrefix(
            paymentMethods = method.available,
            prefix = "payment-method-",
        ),
        expired = mapWithPrefix(
            paymentMethods = method.expired,
            prefix = "expired-payment-method-",
        ),
        unavailable = mapWithPrefix(
            paymentMethods = method.unavailable,
            prefix = "unavailable-payment-method-",
        ),
        groupAccessibility = resources.getString(ResourceIds.paymentMethodsTitle),
        isDisplayable = hasExternal,
    )

    /**
     * Keys are the prefix plus the item's position, e.g. the third expired method gets
     * "expired-payment-method-2". Indexes restart at 0 for each list, so only the distinct
     * prefixes keep keys apart across the three lists.
     */
    fun mapWithPrefix(paymentMethods: List<CheckoutPaymentMethod>, prefix: String): List<InternalUiItem> = paymentMethods.mapIndexed { i, it ->
        mapPaymentMethod(
            paymentMethod = it,
            idPrefix = "$prefix$i",
        )
    }

    /**
     * Wallet items take their label, icon, default flag and alternative label from the wallet
     * entry. B2B entries always use the invoice string and invoice brand icon and leave the
     * remaining fields at InternalUiItem's defaults. contentDescription is null in both branches.
     */
    fun mapPaymentMethod(
        paymentMethod: CheckoutPaymentMethod,
        idPrefix: String,
    ): InternalUiItem = when (paymentMethod) {
        is CheckoutPaymentMethod.WalletItem -> InternalUiItem(
            label = paymentMethod.item.walletItemDesc,
            iconRes = paymentMethod.item.brand.iconRes,
            impressionKey = idPrefix,
            contentDescription = null,
            selection = paymentMethod.selection,
            isDefault = paymentMethod.item.isSetDefault,
            altLabel = paymentMethod.item.altDesc,
        )
        is CheckoutPaymentMethod.B2B -> InternalUiItem(
            label = resources.getString(ResourceIds.invoicePaymentName),
            iconRes = WalletDetails.Brand.INVOICE.iconRes,
            impressionKey = idPrefix,
            contentDescription = null,
            selection = paymentMethod.selection,
        )
    }

    companion object {
        /** Stability flag (SelectorStateFactory.REQUIRED_FLAGS); 8 like the other Resources holders'. */
        const val defaultCount = 8
    }
}
